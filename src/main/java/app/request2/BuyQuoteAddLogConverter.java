/*
 * Turns a BuyQuoteAddLogResult into a BuyQuoteAddLogData holding only the id of the added log
 * entry, or null when the result or its data is missing.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.BuyQuoteAddLogResult;
import com.belsabex.android.data.BuyQuoteAddLogData;

public class BuyQuoteAddLogConverter {

    private BuyQuoteAddLogResult result;

    public BuyQuoteAddLogConverter(BuyQuoteAddLogResult result) {
        this.result = result;
    }

    public BuyQuoteAddLogData toData() {
        if (result == null || result.getData() == null)
            return null;
        BuyQuoteAddLogData data = new BuyQuoteAddLogData();
        data.setLogId(result.getData().getId());
        return data;
    }
}
