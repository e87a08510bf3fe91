/*
 * Verifies TLS host names by handing each check to the platform's default HostnameVerifier, and
 * rejects every host if that default was null.
 */
package app.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier platformVerifier;

    public AllowAllHostnameVerifier(int i) {
        // The default is read once here, so a default set later through HttpsURLConnection is not
        // picked up by this instance.
        this.platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        return this.platformVerifier != null && this.platformVerifier.verify(str, sSLSession);
    }
}
