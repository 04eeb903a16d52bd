/*
 * Builds a signed multipart upload for common/uploadFile from a display name and a local file
 * path, both read from the parent parameter map.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.io.File;
import java.util.Date;
import java.util.Map;

import app.net.RequestSigner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 上传文件: common/uploadFile, a multipart post of the file at the uploadFile path under its
 * fileName.
 */
public class UploadFileCmd extends BaseHttpCmdJava {

    public UploadFileCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        String ts = String.valueOf(new Date().getTime() / 1000);
        // Both "fileName" and "uploadFile" must be present; a missing path makes new File(null)
        // throw NullPointerException before any call exists.
        Map<String, String> params = getParams().getParentParams();
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), params.get("fileName"));
        // OkHttp reads this file only when the request is written, so the file must still exist at
        // that point.
        RequestBody content = RequestBody.create(MediaType.parse("application/octet-stream"), new File(params.get("uploadFile")));
        // The name is sent twice: as its own text part and as this part's filename.
        MultipartBody.Part file = MultipartBody.Part.createFormData("uploadFile", params.get("fileName"), content);
        return getApiService().uploadFile(fileName, file,
                RequestSigner.sign("common", "uploadFile", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
