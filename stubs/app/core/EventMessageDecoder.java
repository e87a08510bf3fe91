// Stands in for the shrunk build's renamed copy of ExoPlayer's EventMessageDecoder: reads an emsg sample
// (scheme id and value as NUL-ended strings, duration and id as 8-byte numbers, then the message bytes).
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class EventMessageDecoder {
    /** The event in the buffer's bytes, or null when they are not a whole event. */
    public EventStream decode(DecoderInputBuffer buffer) {
        ByteBuffer data = buffer.data;
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        int end1 = indexOfZero(bytes, 0);
        int end2 = end1 < 0 ? -1 : indexOfZero(bytes, end1 + 1);
        if (end2 < 0 || bytes.length < end2 + 17) {
            return null;
        }
        String schemeIdUri = new String(bytes, 0, end1, StandardCharsets.UTF_8);
        String value = new String(bytes, end1 + 1, end2 - end1 - 1, StandardCharsets.UTF_8);
        ByteBuffer numbers = ByteBuffer.wrap(bytes, end2 + 1, 16);
        long durationMs = numbers.getLong();
        long id = numbers.getLong();
        byte[] messageData = new byte[bytes.length - end2 - 17];
        System.arraycopy(bytes, end2 + 17, messageData, 0, messageData.length);
        return new EventStream(new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }

    private static int indexOfZero(byte[] bytes, int from) {
        for (int i = from; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
