/*
 * Wraps one ExportTaskAppResult.DataBean in a Serializable holder; the getter returns the
 * reference the setter stored, or null before any set.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.common.ExportTaskAppResult;

import java.io.Serializable;

public class ExportTaskAppData implements Serializable {

    private ExportTaskAppResult.DataBean data;

    public ExportTaskAppResult.DataBean getData() {
        return data;
    }

    public void setData(ExportTaskAppResult.DataBean data) {
        this.data = data;
    }
}
