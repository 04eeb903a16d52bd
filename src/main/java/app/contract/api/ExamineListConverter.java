package app.contract.api;

import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;
import com.belsabex.android.data.contract.ExamineListData;

/**
 * Wraps the examine list rows of an ExamineListResult in ExamineListData.
 */
public class ExamineListConverter {

    private ExamineListResult result;

    public ExamineListConverter(ExamineListResult result) {
        this.result = result;
    }

    /**
     * Returns null when the result is absent; the rows are handed on unchanged.
     */
    public ExamineListData toData() {
        if (result == null) {
            return null;
        }
        ExamineListData data = new ExamineListData();
        data.setData(result.getData());
        return data;
    }
}
