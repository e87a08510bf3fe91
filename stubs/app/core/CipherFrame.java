// Stands in for the shrunk build's renamed copy of zip4j's StandardEncrypter (traditional PKWARE
// "ZipCrypto"), which SwitchingWriter names Frame; stubs/app/core/Frame is another class of that name.
package app.core;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class CipherFrame implements Result {
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xEDB88320 : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    /** The 12-byte encryption header, already encrypted; it precedes the entry's data. */
    public final byte[] header;
    private int key0, key1, key2;

    /** key: the CRC-32 of the entry, or its packed time moved to the upper half; its top two bytes end the header. */
    public CipherFrame(char[] password, long key, boolean useUtf8) {
        if (password == null || password.length == 0) {
            throw new IllegalArgumentException("input password is null or empty, cannot initialize standard encrypter");
        }
        initKeys(password, useUtf8);
        byte[] bytes = new byte[12];
        new SecureRandom().nextBytes(bytes);
        bytes[11] = (byte) (key >>> 24);
        bytes[10] = (byte) (key >>> 16);
        encryptData(bytes, 0, bytes.length);
        this.header = bytes;
    }

    private void initKeys(char[] password, boolean useUtf8) {
        key0 = 0x12345678;
        key1 = 0x23456789;
        key2 = 0x34567890;
        byte[] bytes;
        if (useUtf8) {
            bytes = new String(password).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = new byte[password.length];
            for (int i = 0; i < password.length; i++) {
                bytes[i] = (byte) password[i];
            }
        }
        for (byte b : bytes) {
            updateKeys(b);
        }
    }

    private static int crc32(int crc, byte b) {
        return (crc >>> 8) ^ CRC_TABLE[(crc ^ b) & 0xff];
    }

    private void updateKeys(byte b) {
        key0 = crc32(key0, b);
        key1 = (key1 + (key0 & 0xff)) * 134775813 + 1;
        key2 = crc32(key2, (byte) (key1 >>> 24));
    }

    @Override
    public int encryptData(byte[] buff, int start, int len) {
        for (int i = start; i < start + len; i++) {
            int temp = (key2 | 2) & 0xffff;
            byte plain = buff[i];
            buff[i] = (byte) (plain ^ ((temp * (temp ^ 1)) >>> 8));
            updateKeys(plain);
        }
        return len;
    }
}
