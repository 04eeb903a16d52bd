/*
 * Passes a quote-times result's data object into a new QuoteTimesData. It returns null when the
 * result or its data is missing.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.QuoteTimesResult;
import com.belsabex.android.data.QuoteTimesData;

public class QuoteTimesMapper {
    private QuoteTimesResult result;


    public QuoteTimesMapper(QuoteTimesResult result) {
        this.result = result;

    }

    public QuoteTimesData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        QuoteTimesData data = new QuoteTimesData();
        data.setData(this.result.getData());
        return data;
    }
}
