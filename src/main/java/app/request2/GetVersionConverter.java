/*
 * Copies each field of a VersionResult's data object onto a new GetVersionData, one setter per
 * getter. toData calls result.getData() for every field, so both the result and its data must be
 * non-null.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.VersionResult;
import com.belsabex.android.data.GetVersionData;

public class GetVersionConverter {
    private VersionResult result;

    public GetVersionConverter(VersionResult result) {
        this.result = result;
    }
    public GetVersionData toData() {
        GetVersionData getVersionData = new GetVersionData();
        getVersionData.setDesc(result.getData().getDesc());
        getVersionData.setUpdate(result.getData().getUpdate());
        getVersionData.setUrl(result.getData().getUrl());
        getVersionData.setVersion(result.getData().getVersion());
        getVersionData.setPrivacy(result.getData().getPrivacy());
        getVersionData.setStatus(result.getData().getStatus());
        getVersionData.setGray(result.getData().getGray());
        return getVersionData;
    }
}
