/*
 * Supplies TLS pieces for an HTTP client: a socket factory and a trust manager, both built from
 * the platform's default trust store, and a hostname verifier that defers to the default one. Each
 * call builds a fresh trust manager factory, and socketFactory also builds a fresh SSLContext.
 */
package app.net;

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
            public boolean verify(String hostname, SSLSession session) {
                // The default verifier is looked up on every call, so a later
                // setDefaultHostnameVerifier also takes effect here.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public static SSLSocketFactory socketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key manager array means no client certificate is offered, and any setup
            // failure is rethrown as a RuntimeException.
            sslContext.init(null, trustManagers(), new java.security.SecureRandom());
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
            // Takes the first manager that the default factory returns and casts it to
            // X509TrustManager.
            return (X509TrustManager) trustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    // Trust managers backed by the platform's default trust store
    private static TrustManager[] trustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

}
