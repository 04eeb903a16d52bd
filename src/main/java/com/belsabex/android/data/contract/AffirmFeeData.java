/*
 * Wraps one AffirmFeeResult.DataBean reference so it can travel as a single Serializable object;
 * the getter returns exactly what the setter stored, or null before that.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.AffirmFeeResult;

import java.io.Serializable;

public class AffirmFeeData implements Serializable {

    private AffirmFeeResult.DataBean data;

    public AffirmFeeResult.DataBean getData() {
        return data;
    }

    public void setData(AffirmFeeResult.DataBean data) {
        this.data = data;
    }
}
