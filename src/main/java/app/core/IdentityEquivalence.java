/*
 * Hashes objects by identity through System.identityHashCode, so distinct but equal objects
 * usually get different hashes. INSTANCE is a shared singleton.
 */
package app.core;

import java.io.Serializable;

/**
 * Equivalence strategy that hashes objects by identity.
 */
@SuppressWarnings("serial")
public final class IdentityEquivalence extends EquivalenceStrategy implements Serializable  {

  public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

  @Override
  public final boolean equivalent(Object a, Object b) {
    return false;
  }

  @Override
  public final int hash(Object o) {
    return System.identityHashCode(o);
  }

}
