package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * A single shared instance, reached through INSTANCE.
 */
public final class TrustingHostnameVerifier implements ConscryptHostnameVerifier {
  public static final TrustingHostnameVerifier INSTANCE = new TrustingHostnameVerifier();

  /** Accepts every host. */
  @Override
  public boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
    return true;
  }
}
