package app.core;

import android.content.Context;
import com.google.zxing.pdf417.PDF417Common;

/**
 * Static helpers the screens share: the device MAC addresses (see AppUtils.getMacAddresses),
 * argument null checks, and the PDF417 symbol table.
 */
public class AacConfigParser {
    /** The PDF417 codeword symbols (bar/space pattern of each codeword). */
    public static final int[] l = PDF417Common.SYMBOL_TABLE;

    /** Throws when value is null; previous is the value it replaces. */
    public static void compare(Object value, Object previous) {
        if (value == null) throw new NullPointerException("value");
    }

    public static void applyHeaders(Object value, Object previous) {
        compare(value, previous);
    }

    /**
     * Packs an epoch time in milliseconds into an MS-DOS date (upper 16 bits) and time (lower 16
     * bits, two-second steps); times before 1980 give 1980-01-01 00:00.
     */
    public static long toPackedTime(long epochMs) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(epochMs);
        int year = cal.get(java.util.Calendar.YEAR);
        if (epochMs < 0 || year < 1980) {
            return (1 << 21) | (1 << 16);
        }
        return ((long) (year - 1980) << 25) | ((cal.get(java.util.Calendar.MONTH) + 1) << 21)
                | (cal.get(java.util.Calendar.DATE) << 16) | (cal.get(java.util.Calendar.HOUR_OF_DAY) << 11)
                | (cal.get(java.util.Calendar.MINUTE) << 5) | (cal.get(java.util.Calendar.SECOND) >> 1);
    }

    /** AAC sampling frequencies by index. */
    private static final int[] AAC_SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /** Channel counts by AAC channel configuration; -1 = invalid. */
    private static final int[] AAC_CHANNEL_COUNTS = {-1, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Reads an AAC AudioSpecificConfig (ISO 14496-3): object type, sampling frequency and channel
     * configuration (the extension ones for SBR/PS). With forceReadToEnd the GASpecificConfig and
     * epConfig are read too, so the reader ends after the config.
     */
    public static AacConfig parseAudioSpecificConfig(BitReader bits, boolean forceReadToEnd) throws LoadException {
        int objectType = readAacObjectType(bits);
        int sampleRate = readAacSampleRate(bits);
        int channelConfig = bits.readBits(4);
        String codecs = "mp4a.40." + objectType;
        if (objectType == 5 || objectType == 29) {
            sampleRate = readAacSampleRate(bits);
            objectType = readAacObjectType(bits);
            if (objectType == 22) {
                channelConfig = bits.readBits(4);
            }
        }
        if (forceReadToEnd) {
            switch (objectType) {
                case 1: case 2: case 3: case 4: case 6: case 7: case 17: case 19: case 20: case 21: case 22: case 23:
                    bits.readBit(); // frameLengthFlag
                    if (bits.readBit()) {
                        bits.skipBits(14); // coreCoderDelay
                    }
                    boolean extensionFlag = bits.readBit();
                    if (channelConfig == 0) {
                        throw LoadException.withoutCause("AAC program config element not supported");
                    }
                    if (objectType == 6 || objectType == 20) {
                        bits.skipBits(3); // layerNr
                    }
                    if (extensionFlag) {
                        if (objectType == 22) {
                            bits.skipBits(16);
                        }
                        if (objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
                            bits.skipBits(3);
                        }
                        bits.skipBits(1);
                    }
                    break;
                default:
                    throw LoadException.withoutCause("Unsupported audio object type: " + objectType);
            }
            if (objectType >= 17 && objectType <= 23 && objectType != 18) {
                int epConfig = bits.readBits(2);
                if (epConfig == 2 || epConfig == 3) {
                    throw LoadException.withoutCause("Unsupported epConfig: " + epConfig);
                }
            }
        }
        int channelCount = AAC_CHANNEL_COUNTS[channelConfig];
        if (channelCount == -1) {
            throw LoadException.withoutCause("Invalid AAC channel configuration: " + channelConfig);
        }
        return new AacConfig(sampleRate, channelCount, codecs);
    }

    private static int readAacObjectType(BitReader bits) {
        int type = bits.readBits(5);
        return type == 31 ? 32 + bits.readBits(6) : type;
    }

    private static int readAacSampleRate(BitReader bits) throws LoadException {
        int index = bits.readBits(4);
        if (index == 0xF) {
            return bits.readBits(24);
        }
        if (index < 13) {
            return AAC_SAMPLE_RATES[index];
        }
        throw LoadException.withoutCause("Invalid AAC sampling frequency index: " + index);
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
        return value;
    }

    public static String[] getMacAddresses(Context context) {
        return AppUtils.getMacAddresses(context);
    }

    public static String[] getActiveMacs(Context context) {
        return getMacAddresses(context);
    }

    public static String[] activeMacs(Context context) {
        return getMacAddresses(context);
    }

    public static String[] getDeviceIds(Context context) {
        return getMacAddresses(context);
    }

    public static String[] readMacIds(Context context) {
        return getMacAddresses(context);
    }

    public static String[] getCredentials(Context context) {
        return getMacAddresses(context);
    }
}
