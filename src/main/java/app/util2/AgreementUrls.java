package app.util2;

import android.content.Context;

public class AgreementUrls {
    /**
     * Returns a fixed address. The context argument is not used.
     */
    public static String getAgreementUrl(Context context) {
        return "https://www.appvendor.example/agreement/privateWap.html?agent=wap";
    }
}
