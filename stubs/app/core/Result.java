// Stands in for the shrunk build's renamed copy of zip4j's Encrypter: encrypts an entry's bytes in place before they are written.
package app.core;

public interface Result {
    /** Encrypts len bytes of buff from start, in place; returns len. */
    int encryptData(byte[] buff, int start, int len);
}
