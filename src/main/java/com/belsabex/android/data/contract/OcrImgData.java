/*
 * Wraps a list of ocrImgResult.RetBean entries in a Serializable object; the list reference is
 * stored and returned as it is, and is null until set.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.ocrImgResult;

import java.io.Serializable;
import java.util.List;

public class OcrImgData implements Serializable {

    private List<ocrImgResult.RetBean> ret;

    public List<ocrImgResult.RetBean> getRet() {
        return ret;
    }

    public void setRet(List<ocrImgResult.RetBean> ret) {
        this.ret = ret;
    }
}
