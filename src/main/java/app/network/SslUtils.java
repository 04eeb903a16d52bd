/*
 * Builds the TLS pieces the HTTP client uses, all from platform defaults: a socket factory and
 * trust manager backed by the system trust store, and a hostname verifier that defers to the
 * HttpsURLConnection default.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    public static HostnameVerifier hostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Looks up the default verifier on each check, so a default set later through
                // setDefaultHostnameVerifier applies.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null KeyManager array means no client certificate is offered; checked failures are
            // rethrown unchecked, so they surface when the client is built.
            sslContext.init(null, defaultTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The default trust manager, given to OkHttp beside the socket factory: OkHttp cannot read it
     * out of the factory on JDK 9 and later.
     */
    public static X509TrustManager trustManager() {
        try {
            // Takes the first manager from a fresh default factory, separate from the one inside
            // the socket factory, and expects it to be an X509 manager.
            return (X509TrustManager) defaultTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    // 使用系统默认的证书校验
    private static TrustManager[] defaultTrustManagers() throws GeneralSecurityException {
        // Initializing with a null KeyStore loads the platform's default trusted certificates.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }
}
