/*
 * Passes an export-task result's data object into a new ExportTaskAppData. It returns null when
 * the result or its data is absent.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.ExportTaskAppResult;
import com.belsabex.android.data.user.ExportTaskAppData;

public class ExportTaskAppMapper {
    private ExportTaskAppResult result;


    public ExportTaskAppMapper(ExportTaskAppResult result) {
        this.result = result;

    }

    public ExportTaskAppData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        ExportTaskAppData data = new ExportTaskAppData();
        data.setData(this.result.getData());
        return data;
    }
}
