/*
 * Turns an AreaAllResult from the network layer into the app's AreaAllData bean by rebuilding a
 * three-level province, city and area tree. toData walks each level with nested index loops. It
 * creates a new bean for every node, carrying only that node's codeX, name and child list. The
 * converter holds the result it was given and reads it only inside toData.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.AreaAllResult;
import com.belsabex.android.login.bean.AreaAllData;

import java.util.ArrayList;
import java.util.List;

public class AreaAllConverter {
    private AreaAllResult result;

    public AreaAllConverter(AreaAllResult result) {
        this.result = result;
    }
    public AreaAllData toData() {
        AreaAllData areaAllData = new AreaAllData();
        // If the top-level list is null or empty, the AreaAllData comes back without setData ever
        // being called, not with an empty list.
        if (result.getData()==null||result.getData().size()==0){
            return areaAllData;
        }
        List<AreaAllData.JsonBean> jsonBeans = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            List<AreaAllData.JsonBean.CityBean> cityBeans = new ArrayList<>();
            AreaAllData.JsonBean jsonBean = new AreaAllData.JsonBean();
            for (int j = 0; j < result.getData().get(i).getCity().size(); j++) {
                List<AreaAllData.JsonBean.CityBean.AreaBean> areaBeans = new ArrayList<>();
                AreaAllData.JsonBean.CityBean cityBean = new AreaAllData.JsonBean.CityBean();
                for (int k = 0; k < result.getData().get(i).getCity().get(j).getArea().size(); k++) {
                    AreaAllData.JsonBean.CityBean.AreaBean areaBean = new AreaAllData.JsonBean.CityBean.AreaBean();
                    areaBean.setCodeX(result.getData().get(i).getCity().get(j).getArea().get(k).getCodeX());
                    areaBean.setName(result.getData().get(i).getCity().get(j).getArea().get(k).getName());
                    areaBeans.add(areaBean);
                }
                cityBean.setCodeX(result.getData().get(i).getCity().get(j).getCodeX());
                cityBean.setName(result.getData().get(i).getCity().get(j).getName());
                cityBeans.add(cityBean);
                // Setting the area list after the add still takes effect, because cityBeans holds
                // a reference to this same cityBean.
                cityBean.setArea(areaBeans);
            }
            jsonBean.setCodeX(result.getData().get(i).getCodeX());
            jsonBean.setName(result.getData().get(i).getName());
            jsonBean.setCity(cityBeans);
            jsonBeans.add(jsonBean);
        }
        areaAllData.setData(jsonBeans);
        return areaAllData;
    }
}
