/*
 * Wraps the inner list of a ProjectItemTenderListResult in a new ProjectItemTenderListData.
 * convert checks three levels (the result, its data and the inner data) and returns null if any of
 * them is null, so an absent list is never wrapped.
 */
package app.api;

import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;
import com.belsabex.android.data.user.ProjectItemTenderListData;

public class ProjectItemTenderListConverter {
    private ProjectItemTenderListResult result;

    public ProjectItemTenderListConverter(ProjectItemTenderListResult result) {
        this.result = result;
    }

    public ProjectItemTenderListData convert() {
        if (result != null && result.getData() != null && result.getData().getData() != null) {
            ProjectItemTenderListData projectItemTenderListData = new ProjectItemTenderListData();
            projectItemTenderListData.setData(result.getData().getData());
            return projectItemTenderListData;
        }
        return null;
    }
}
