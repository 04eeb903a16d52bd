/*
 * Maps a company response model onto the app's CompanyData bean. convert copies scalar fields one
 * by one and joins the province, city and area into one address text. It puts the logo path after
 * the image base URL and splits the product and operation scope maps into parallel id and name
 * lists through copyMapToLists. No state is kept besides the wrapped result.
 */
package app.api;

import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.belsabex.android.data.user.CompanyData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyConverter {

    /**
     * Response being converted; it may be null, which convert handles by returning null.
     */
    private CompanyResult result;

    public CompanyConverter(CompanyResult result) {
        this.result = result;
    }

    /**
     * Appends each map entry's key to keys and its value to values, so position i in both lists
     * describes the same entry. A null map adds nothing and leaves both lists empty.
     */
    private void copyMapToLists(Map map, List<String> keys, List<String> values) {
        if (map != null) {
            // 将Map转换成JSONObject
            JSONObject jsonObject = new JSONObject(map);
            // 取得JSONObject中的所有key
            Iterator iter = jsonObject.keys();

            // 循环遍历

            while (iter.hasNext()) {
                String key = String.valueOf(iter.next());
                String value = null;
                try {
                    // If the value cannot be read as a string, value stays null but is still added
                    // with its key, which keeps the two lists the same length.
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                keys.add(key);
                values.add(value);
            }
        }

    }

    public CompanyData convert() {
        CompanyData data = new CompanyData();

        // Returns null, not an empty bean, when the response or its data part is missing, so
        // callers must check for null.
        if (result == null || result.getData() == null) {
            return null;
        }

        //基本信息
        data.setBusiness_volume(result.getData().getBusiness_volume());
        data.setCompanyId(result.getData().getCompany_id());
        data.setComPantSize(result.getData().getSize());
        // For example, province A, city B and area C give the address A-B-C.
        data.setCompany_address(result.getData().getProvince() + "-"
                                        + result.getData().getCity() + "-"
                                        + result.getData().getArea());
        data.setCompany_phone(result.getData().getCompany_phone());
        data.setCompany_type(result.getData().getCompany_type());
        data.setComPanyName(result.getData().getCompany_name());
        data.setDetail_address(result.getData().getDetail_address());
        data.setAudit_code(result.getData().getAudit_code());
        data.setBack_reason(result.getData().getBack_reason());
        data.setAdd_time(result.getData().getAdd_time());
        data.setFunds(result.getData().getFunds());
        // The logo value is appended to the image base URL from ServerAddress to form the full
        // logo address.
        data.setLogoUrl(ServerAddress.getImageUrl() + result.getData().getLogo());
        data.setAdd_user_id(result.getData().getAdd_user_id());
        data.setRole_data(result.getData().getRole_data());
        data.setBusiness_licence_src(result.getData().getBusiness_licence_src());

        List<String> scopeOperationList = new ArrayList<>();
        List<String> scopeProduceList = new ArrayList<>();
        List<String> scopeOperationIdList = new ArrayList<>();
        List<String> scopeProducIdtList = new ArrayList<>();

        data.setIs_supplier(result.getData().getIs_supplier());
        data.setIs_buyer(result.getData().getIs_buyer());

        // Map keys become the id lists and map values the name lists; a product scope of {7:
        // Steel} puts 7 into scopeProducIdtList and Steel into scopeProduceList.
        copyMapToLists(result.getData().getScope_product(), scopeProducIdtList, scopeProduceList);
        copyMapToLists(result.getData().getScope_operation(), scopeOperationIdList, scopeOperationList);

        data.setScopeProducId(scopeProducIdtList);
        data.setScopeProduc(scopeProduceList);
        data.setScopeOperationId(scopeOperationIdList);
        data.setScope_operation(scopeOperationList);

        data.setSize(result.getData().getSize());
        data.setBusiness_licence_src(result.getData().getBusiness_licence_src());
        data.setQualifications_src(result.getData().getQualifications_src());
        data.setBank_permit_src(result.getData().getBank_permit_src());
        data.setAuthorization_src(result.getData().getAuthorization_src());
        data.setLegal_front(result.getData().getLegal_front());
        data.setLegal_back(result.getData().getLegal_back());
        data.setOperator_front(result.getData().getOperator_front());
        data.setOperator_back(result.getData().getOperator_back());
        data.setInvoice_type(result.getData().getInvoice_type());
        data.setTaxpayer_type(result.getData().getTaxpayer_type());
        data.setProvince(result.getData().getProvince());
        data.setCity(result.getData().getCity());
        data.setArea(result.getData().getArea());
        data.setProvince_code(result.getData().getProvince_code());
        data.setCity_code(result.getData().getCity_code());
        data.setArea_code(result.getData().getArea_code());
        data.setCredit_code(result.getData().getCredit_code());


        return data;
    }
}
