/*
 * Passes a quote-list result's data object into a new QuoteListForAppData. It returns null when
 * the result or its data is absent, and the listener then receives that null.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;
import com.belsabex.android.data.QuoteListForAppData;

public class QuoteListForAppMapper {
    private QuoteListForAppResult result;


    public QuoteListForAppMapper(QuoteListForAppResult result) {
        this.result = result;

    }

    public QuoteListForAppData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        QuoteListForAppData data = new QuoteListForAppData();
        data.setData(this.result.getData());
        return data;
    }
}
