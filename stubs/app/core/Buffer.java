// Stands in for the shrunk build's merged class that, built with kind 24, is zip4j's NoEncrypter: bytes pass unchanged.
package app.core;

public class Buffer implements Result {
    /** The merged class's kind; SwitchingWriter builds kind 24 (no encryption). */
    public final int kind;

    public Buffer(int kind) {
        this.kind = kind;
    }

    @Override
    public int encryptData(byte[] buff, int start, int len) {
        return len;
    }
}
