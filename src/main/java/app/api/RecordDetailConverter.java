/*
 * Wraps the data part of a record detail response into RecordDetailData. It returns null when the
 * response or that data part is missing, so callers must check for null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.belsabex.android.data.ztbiao.RecordDetailData;

public class RecordDetailConverter {

    private RecordDetailResult result;

    public RecordDetailConverter(RecordDetailResult result) {
        this.result = result;
    }

    public RecordDetailData convert() {

        if (result == null || result.getData() == null) {
            return null;
        }

        RecordDetailData data = new RecordDetailData();
        data.setDataBean(result.getData());

        return data;
    }
}
