/*
 * Copies the content, id, time, title and field_ext of a single event from the network result into
 * a new EventInfoData.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.common.EventInfoResult;
import com.belsabex.android.data.EventInfoData;

public class EventInfoMapper {
    private EventInfoResult result;


    public EventInfoMapper(Context context, EventInfoResult result) {
        this.result = result;

    }

    public EventInfoData convert() {
        // Returns null when either the result or its data is missing, so callers get null rather
        // than an empty EventInfoData.
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        EventInfoData data = new EventInfoData();
        data.setContent(result.getData().getContent());
        data.setId(result.getData().getId());
        data.setTime(result.getData().getTime());
        data.setTitle(result.getData().getTitle());
        data.setField_ext(result.getData().getField_ext());
        return data;
    }
}
