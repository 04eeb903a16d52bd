/*
 * Passes the data object of a ProjectInfoResult into a new ProjectInfoByIdData through
 * setDataBean. convert returns null when the result or its data is null.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.ztbiao.ProjectInfoResult;
import com.belsabex.android.data.ztbiao.ProjectInfoByIdData;

public class ProjectInfoConverter {

    private ProjectInfoResult result;

    public ProjectInfoConverter(ProjectInfoResult result) {
        this.result = result;
    }

    public ProjectInfoByIdData convert() {
        if (result != null && result.getData() != null) {
            ProjectInfoByIdData projectInfoByIdData = new ProjectInfoByIdData();
            projectInfoByIdData.setDataBean(result.getData());
            return projectInfoByIdData;
        }
        return null;
    }
}
