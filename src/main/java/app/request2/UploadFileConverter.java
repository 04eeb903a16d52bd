/*
 * Builds an UpLoadFileData holding the path from an UploadFileResult's data; toData only delegates
 * to buildUploadData.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.UploadFileResult;
import com.belsabex.android.data.UpLoadFileData;

public class UploadFileConverter {

    private UploadFileResult result;

    public UploadFileConverter(UploadFileResult result) {
        this.result = result;
    }


    private UpLoadFileData buildUploadData() {
        UpLoadFileData uploadFileData = new UpLoadFileData();
        // A null result makes getData throw, which the catch turns into an empty path; when
        // getData returns null, setPath is not called at all.
        try {
            if (result.getData() != null)
                uploadFileData.setPath(result.getData().getPath());
        } catch (NullPointerException e) {
            uploadFileData.setPath("");
        }
        return uploadFileData;
    }

    public UpLoadFileData toData() {
        return buildUploadData();
    }
}
