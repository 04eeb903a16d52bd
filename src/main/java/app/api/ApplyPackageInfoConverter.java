/*
 * Wraps the data part of an ApplyPackageInfoResult in an ApplyackageInfoData, returning null when
 * the result or its data is missing.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;
import com.belsabex.android.data.ztbiao.ApplyackageInfoData;

public class ApplyPackageInfoConverter {
    private ApplyPackageInfoResult result;

    public ApplyPackageInfoConverter(ApplyPackageInfoResult result){
        this.result = result;
    }

    public ApplyackageInfoData convert (){
        // Either null gives a null return, so callers must check the returned value.
        if(result == null || result.getData() == null){
            return null;
        }
        ApplyackageInfoData data = new ApplyackageInfoData();
        data.setDataBean(result.getData());
        return data;
    }
}
