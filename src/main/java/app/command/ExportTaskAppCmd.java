/*
 * Supplies the Retrofit call that asks for the inquiry task Excel export. The parent parameter map
 * is sent through the service's exportInquiryTask method, signed for the inquiry/exportTaskApp
 * action with a seconds timestamp.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 询价批量下载Excel: inquiry/exportTaskApp.
 */
public class ExportTaskAppCmd extends BaseHttpCmdJava {

    public ExportTaskAppCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The clock is read once; passing one ts string to both sign and the call keeps them equal
        // even if a second ticks over between them.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().exportInquiryTask(getParams().getParentParams(),
                RequestSigner.sign("inquiry", "exportTaskApp", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
