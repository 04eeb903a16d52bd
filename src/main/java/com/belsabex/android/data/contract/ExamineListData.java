/*
 * Holds a list of ExamineListResult.DataBean items; the setter keeps the caller's list reference,
 * so later changes to that list show through getData.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;

import java.io.Serializable;
import java.util.List;

public class ExamineListData implements Serializable {

    private List<ExamineListResult.DataBean> data;

    public List<ExamineListResult.DataBean> getData() {
        return data;
    }

    public void setData(List<ExamineListResult.DataBean> data) {
        this.data = data;
    }

}
