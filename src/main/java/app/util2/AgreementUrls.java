package app.util2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.ServerAddress;

public class AgreementUrls {
    /**
     * Returns a fixed address, mapped by the server setting. The context argument is not used.
     */
    public static String getAgreementUrl(Context context) {
        return ServerAddress.mapAddress("https://www.appvendor.example/agreement/privateWap.html?agent=wap");
    }
}
