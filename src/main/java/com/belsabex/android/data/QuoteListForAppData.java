/*
 * Wraps one QuoteListForAppResult.DataBeanX for serialization. The accessors pass that reference
 * through, and it stays null until set.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;

import java.io.Serializable;

public class QuoteListForAppData implements Serializable {

    private QuoteListForAppResult.DataBeanX data;

    public QuoteListForAppResult.DataBeanX getData() {
        return data;
    }

    public void setData(QuoteListForAppResult.DataBeanX data) {
        this.data = data;
    }

}
