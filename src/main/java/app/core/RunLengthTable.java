package app.core;

/**
 * Fills one 8-slot row for each of 2787 entries from AacConfigParser.l.
 */
public abstract class RunLengthTable {
    public static final float[][] table;

    static {
        table = new float[2787][8];
        int l = 2787;
        int i = 0;
        while (i < l) {
            int count = AacConfigParser.l[i];
            int j = 0;
            // Splits each value's bits, lowest first, into 8 runs of equal bits. Each run's length
            // divided by 17 is stored from the last slot backwards, so low bits ending in 0111 put
            // 3/17 into slot 7.
            int prevBit = count & 1;
            while (j < 8) {
                float length = 0.0F;
                int bit = count & 1;
                while (bit == prevBit) {
                    length += 1.0F;
                    count >>= 1;
                    bit = count & 1;
                }
                table[i][8 - j - 1] = length / 17.0F;
                j++;
                prevBit = bit;
            }
            i++;
        }
    }
}
