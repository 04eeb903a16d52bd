/*
 * Puts the data of an UpFileInfoResult into a new UpFileInfoData as it is, and returns null
 * instead when the result or its data is null.
 */
package app.contract.api;

import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;
import com.belsabex.android.data.contract.UpFileInfoData;

/**
 * 描    述：数据转换
 */

public class UpFileInfoConverter {

    private UpFileInfoResult result;

    public UpFileInfoConverter(UpFileInfoResult result) {
        this.result = result;
    }


    public UpFileInfoData toData() {

        if (result == null || result.getData() == null) {
            return null;
        }

        UpFileInfoData data = new UpFileInfoData();
        data.setData(result.getData());
        return data;

    }
}
