/*
 * Takes the download URL from the download response and puts it in the app's data object; it
 * returns null when the response or its data is missing, so the caller never gets a partial
 * object.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.DownloadResult;
import com.belsabex.android.data.ztbiao.DownloadData;

public class DownloadMapper {
    private DownloadResult result;

    public DownloadMapper(DownloadResult result) {
        this.result = result;
    }

    public DownloadData convert() {
        if ( result == null || result.getData() == null ) {
            return null;
        }

        DownloadData data = new DownloadData();
        data.setUrl(result.getData().getUrl());
        return data;
    }
}
