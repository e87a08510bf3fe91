package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * A single shared instance, reached through INSTANCE.
 */
public final class TrustingHostnameVerifier implements ConscryptHostnameVerifier {
  public static final TrustingHostnameVerifier INSTANCE = new TrustingHostnameVerifier();
}
