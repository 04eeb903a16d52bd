/*
 * Wraps the data part of a record list response into RecordListData; a missing response or data
 * part gives null instead of an empty bean.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;
import com.belsabex.android.data.ztbiao.RecordListData;

public class RecordListConverter {

    private RecordListResult result;

    public RecordListConverter(RecordListResult result) {
        this.result = result;
    }

    public RecordListData convert() {

        if (result == null || result.getData() == null) {
            return null;
        }

        RecordListData data = new RecordListData();
        data.setDataBean(result.getData());

        return data;
    }
}
