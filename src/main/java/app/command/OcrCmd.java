package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.base.converter.JsonConverterFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * OCR识别: predict/ocr_general on the OCR host. The body is the JSON the request put under
 * spbill_create_ip.
 */
public class OcrCmd extends BaseHttpCmdJava {
    private static Retrofit ocrRetrofit;

    public OcrCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The OCR service has a host of its own, so this command builds its own Retrofit on it.
     */
    @Override
    public Retrofit getRetrofit(Context context) {
        if (ocrRetrofit == null) {
            ocrRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerAddress.BASE_OCR_URL_JAVA)
                    .addConverterFactory(JsonConverterFactory.create())
                    .build();
        }
        return ocrRetrofit;
    }

    @Override
    protected Call<?> getCall() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                getParams().getParentParams().get("spbill_create_ip"));
        return getApiService().recognizeOcr(body, "APPCODE OCR_APP_CODE_PLACEHOLDER");
    }
}
