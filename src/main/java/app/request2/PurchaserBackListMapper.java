/*
 * Wraps a purchaser back-list result's data object into a new PurchaserBackListData. It returns
 * null if the result or its data is missing, so the listener receives null in that case.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;
import com.belsabex.android.data.PurchaserBackListData;

public class PurchaserBackListMapper {
    private PurchaserBackListResult result;


    public PurchaserBackListMapper(PurchaserBackListResult result) {
        this.result = result;

    }

    public PurchaserBackListData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        PurchaserBackListData data = new PurchaserBackListData();
        data.setData(this.result.getData());
        return data;
    }
}
