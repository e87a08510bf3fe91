/*
 * Reads an AAC LATM stream byte by byte through a four-state machine. It hunts for a 0x56 sync
 * byte, checks a header byte whose top three bits are all set, reads a 13-bit frame length, then
 * gathers that many bytes into an array shared by buffer and bitReader. Each complete frame either
 * embeds a mux config, which readStreamMuxConfig parses to set the format and layout fields, or
 * reuses the last one. The payload then goes to the TrackOutput with a time that advances by one
 * frame duration. createTracks must run before consume, and state carries over between consume
 * calls, so a frame may span several input chunks.
 */
package app.core;

import java.util.Collections;

public final class AacLatmReader implements StreamReader {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_LENGTH = 2;
    private static final int STATE_READING_SAMPLE = 3;
    /**
     * Sentinel for "no time known". While timeUs holds it, no sample metadata is written, and seek
     * never stores it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Count of frame bytes copied so far for the current frame, so filling can resume on the next
     * consume call.
     */
    public int bytesRead;
    /**
     * Given buffer.data at construction and again after each resize in consume, so frame bytes
     * copied through it are the bytes buffer later hands to output.
     */
    public final BitReader bitReader;
    public final ByteBuffer2 buffer;
    public int channelCount;
    /**
     * Microseconds per frame. It is set only when a new format is emitted and is added to timeUs
     * after each sample.
     */
    public long frameDurationUs;
    /**
     * 13-bit length from the header, so at most 8191 bytes.
     */
    public int frameLength;
    /**
     * Set from the mux config. consume throws for any frame where this, otherDataFlag or
     * bufferType is non-zero.
     */
    public int frameLengthType;
    /**
     * Last format passed to output.format. A parsed config equal to it is not emitted again, and
     * reset leaves it in place.
     */
    public TrackFormat format;
    /**
     * Kept between states because its low five bits are the high bits of the frame length.
     */
    public int headerByte;
    /**
     * When set, consume skips timestampBits bits after writing the payload; both values come from
     * the last parsed config.
     */
    public boolean hasTimestamp;
    public String language;
    public String codecName;
    public TrackOutput output;
    public int otherDataFlag;
    public int bufferType;
    public int sampleRate;
    /**
     * One of the four STATE_ constants; consume throws IllegalStateException for any other value.
     */
    public int state;
    public final String trackId;
    /**
     * Time of the next sample in microseconds, or TIME_UNSET until seek supplies a real time.
     */
    public long timeUs;
    public long timestampBits;
    /**
     * Lets frames without an embedded config be used; until a config has been parsed, such frames
     * are dropped.
     */
    public boolean configSeen;

    public AacLatmReader(String trackId) {
        this.trackId = trackId;
        // Starts at 1024 bytes; consume grows it when a frame is longer.
        buffer = new ByteBuffer2(1024);
        bitReader = new BitReader(buffer.data, 2);
        timeUs = TIME_UNSET;
    }

    @Override
    public void reset() {
        // Returns to sync search and forgets time and config, but keeps format, so a repeat of the
        // same config emits no new format.
        state = STATE_FINDING_SYNC;
        timeUs = TIME_UNSET;
        configSeen = false;
    }


    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackSetup trackSetup) {
        trackSetup.generateNewId();
        trackSetup.checkInitialized();
        // The track is registered with type 1, and output is what consume checks for null.
        output = extractorOutput.track(trackSetup.id, 1);
        trackSetup.checkInitialized();
        this.language = trackSetup.language;
    }

    @Override
    public void seek(final int offset, final long timeUs) {
        // The offset is ignored. Only a real time replaces timeUs, so a seek with TIME_UNSET keeps
        // the running clock.
        if (timeUs != TIME_UNSET) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void consume(ByteBuffer2 data) throws LoadException {
        Checks.checkNotNull(output);
        // Every state either consumes bytes or changes state, so the loop ends once the chunk is
        // used up. A partial frame resumes in STATE_READING_SAMPLE on the next call.
        while (data.limit - data.position > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    findNextSync(data);
                    break;
                case STATE_READING_HEADER:
                    readNextHeader(data);
                    break;
                case STATE_READING_LENGTH:
                    // The low bits of the header byte and the next byte hold the frame length
                    frameLength = (headerByte & ~0xE0) << 8 | data.readUnsignedByte();
                    // Grows the array when the frame won't fit, and points bitReader at the new
                    // array, because the copy below writes into bitReader.data.
                    if (frameLength > buffer.data.length) {
                        buffer.reset(frameLength);
                        byte[] newData = buffer.data;
                        bitReader.reset(newData.length, newData);
                    }
                    bytesRead = 0;
                    state = STATE_READING_SAMPLE;
                    break;
                case STATE_READING_SAMPLE:
                    int remaining = data.limit - data.position;
                    // Takes only what this frame still needs, so later bytes stay in data for the
                    // next sync search.
                    int toRead = Math.min(remaining, frameLength - bytesRead);
                    data.readBytes(bitReader.data, bytesRead, toRead);
                    bytesRead += toRead;
                    if (bytesRead != frameLength) {
                        break;
                    }
                    // Rewinds to the frame start. A leading 0 bit means a config is embedded; 1
                    // means the previous config applies.
                    bitReader.setPosition(0);
                    if (!bitReader.readBit()) {
                        readStreamMuxConfig(bitReader);
                    } else if (!configSeen) {
                        // A frame that relies on a config never seen, such as one right after
                        // reset, is dropped.
                        state = STATE_FINDING_SYNC;
                        break;
                    }

                    // Only the layout with all three of these fields zero is handled; any other
                    // value throws LoadException.
                    if (otherDataFlag != 0) {
                        throw LoadException.wrapRuntime(null, null);
                    }

                    if (frameLengthType != 0) {
                        throw LoadException.wrapRuntime(null, null);
                    }

                    if (bufferType != 0) {
                        throw LoadException.wrapRuntime(null, null);
                    }

                    // Payload length is a run of bytes summed until one is not 0xFF
                    int sampleSize = 0;
                    int muxLengthByte;
                    // Example: the bytes 0xFF then 0x10 give 255 + 16 = 271 bytes, while a single
                    // 0x00 gives an empty payload.
                    do {
                        muxLengthByte = bitReader.readBits(8);
                        sampleSize += muxLengthByte;
                    } while (muxLengthByte == 0xFF);

                    int bitsRead = bitReader.getPosition();
                    // Compared in long so the bit counts cannot overflow int. The payload must fit
                    // in the bits left in the frame after the length run.
                    if ((long) sampleSize * 8 > (long) frameLength * 8 - bitsRead) {
                        throw LoadException.wrapRuntime(null, null);
                    }
                    // On a byte boundary, the payload is used in place by positioning buffer at
                    // byte bitsRead / 8. Otherwise its bits are copied to the start of
                    // buffer.data, so it begins at offset 0.
                    if ((bitsRead & 7) == 0) {
                        buffer.setPosition(bitsRead >> 3);
                    } else {
                        bitReader.readBitsToArray(this.buffer.data, sampleSize * 8);
                        buffer.setPosition(0);
                    }

                    output.sampleData(sampleSize, buffer);

                    // Metadata is written only after seek has given a time. From then on each
                    // frame advances it, e.g. by 21333 µs at 48000 Hz.
                    if (timeUs != TIME_UNSET) {
                        output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
                        timeUs += frameDurationUs;
                    }

                    if (hasTimestamp) {
                        bitReader.skipBits((int) timestampBits);
                    }
                    // After each written frame, the reader goes back to hunting for the next 0x56.
                    state = STATE_FINDING_SYNC;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {
    }

    private void findNextSync(ByteBuffer2 data) {
        while (data.limit - data.position > 0) {
            // Discards bytes up to and including the 0x56 sync byte.
            if (data.readUnsignedByte() == 0x56) {
                state = STATE_READING_HEADER;
                break;
            }
        }
    }

    private void readNextHeader(ByteBuffer2 data) {
        int header = data.readUnsignedByte();
        // A valid header has its top three bits all set. Another 0x56 keeps the reader in header
        // state as a new sync candidate, and any other byte restarts the search.
        if ((header & 0xE0) == 0xE0) {
            headerByte = header;
            state = STATE_READING_LENGTH;
        } else if (header != 0x56) {
            state = STATE_FINDING_SYNC;
        }
    }

    private void readStreamMuxConfig(BitReader bitReader) throws LoadException {
        int muxInfoLength;
        int otherDataLengthBits;
        int bitsBefore;

        TrackFormatBuilder formatBuilder;
        TrackFormat formatChanged;

        // Set before any check, so a config that later throws still counts as seen.
        this.configSeen = true;

        // When this first bit is set, a second bit is read into otherDataFlag, and a set flag
        // throws.
        boolean useSameStreamMux = bitReader.readBits(1) == 1;
        otherDataFlag = useSameStreamMux && bitReader.readBits(1) == 1
                ? 1
                : 0;

        if (otherDataFlag != 0) {
            throw LoadException.wrapRuntime(null, null);
        } else {
            if (useSameStreamMux) {
                // Discards a field of 1 to 4 bytes whose byte count is held in the next two bits.
                int otherDataLenBytes = bitReader.readBits(2) + 1;
                bitReader.readBits(8 * otherDataLenBytes);
            }

            // The next bit must be 1, or the config is rejected.
            if (!bitReader.readBit()) {
                throw LoadException.wrapRuntime(null, null);
            } else {
                frameLengthType = bitReader.readBits(6);
                muxInfoLength = bitReader.readBits(4);
                otherDataLengthBits = bitReader.readBits(3);
                // Only a zero muxInfoLength with a zero otherDataLengthBits is handled. Both
                // locals are then reused as scratch for the config length.
                if (muxInfoLength == 0 && otherDataLengthBits == 0) {
                    if (!useSameStreamMux) {
                        // Parses the AudioSpecificConfig once to learn codec, channels, rate and
                        // how many bits it spans, then rewinds and copies exactly those bits out
                        // as the format's initialization data.
                        bitsBefore = bitReader.getPosition();
                        int blc = bitReader.bitsLeft();
                        AacConfig audioSpecificConfigParams = AacConfigParser.parseAudioSpecificConfig(bitReader, true);
                        this.codecName = audioSpecificConfigParams.codecName;
                        channelCount = audioSpecificConfigParams.channelCount;
                        this.sampleRate = audioSpecificConfigParams.sampleRate;
                        otherDataLengthBits = blc - bitReader.bitsLeft();
                        bitReader.setPosition(bitsBefore);
                        // Rounds bits up to whole bytes; for example, 13 bits need (13 + 7) / 8 =
                        // 2 bytes.
                        muxInfoLength = (otherDataLengthBits + 7) / 8;
                        byte[] ascBytes = new byte[muxInfoLength];
                        bitReader.readBitsToArray(ascBytes, otherDataLengthBits);

                        formatBuilder = new TrackFormatBuilder();
                        formatBuilder.language = language;
                        formatBuilder.mimeType = "audio/mp4a-latm";
                        formatBuilder.codecs = codecName;
                        formatBuilder.sampleRate = sampleRate;
                        formatBuilder.channelCount = channelCount;
                        formatBuilder.initializationData = Collections.singletonList(ascBytes);
                        formatBuilder.trackId = trackId;

                        formatChanged = new TrackFormat(formatBuilder);
                        // Only a format that differs from the last emitted one is sent, and only
                        // then is the frame duration recalculated.
                        if (!formatChanged.equals(format)) {
                            this.format = formatChanged;
                            // 1024 samples per frame in microseconds; for example, 44100 Hz gives
                            // 1024000000 / 44100 = 23219. A sample rate of 0 would throw
                            // ArithmeticException here.
                            this.frameDurationUs = 1024000000L / formatChanged.sampleRate;
                            output.format(formatChanged);
                        }
                    } else {
                        // Reads a declared config length 8, 16, 24 or 32 bits wide, parses the
                        // config, then skips whatever part of that length the parser left unread.
                        // This path updates the codec fields but emits no format.
                        int ascLengthBits = bitReader.readBits((bitReader.readBits(2) + 1) * 8);
                        bitsBefore = bitReader.bitsLeft();
                        AacConfig asc = AacConfigParser.parseAudioSpecificConfig(bitReader, true);
                        this.codecName = asc.codecName;
                        this.channelCount = asc.channelCount;
                        this.sampleRate = asc.sampleRate;

                        int remainingBits = ascLengthBits - (bitsBefore - bitReader.bitsLeft());
                        bitReader.skipBits(remainingBits);
                    }

                    // Reads a 3-bit type and skips the field that follows it: 0 skips 8 bits, 1
                    // skips 9, 3 to 5 skip 6, and 6 or 7 skip 1, while 2 throws
                    // IllegalStateException. consume later requires the stored value to be 0.
                    bitsBefore = bitReader.readBits(3);
                    bufferType = bitsBefore;
                    switch (bitsBefore) {
                        case 1:
                            bitReader.skipBits(9);
                            break;
                        default:
                            if (bitsBefore == 3 || bitsBefore == 4 || bitsBefore == 5) {
                                bitReader.skipBits(6);
                            } else if (bitsBefore == 6 || bitsBefore == 7) {
                                bitReader.skipBits(1);
                            } else {
                                throw new IllegalStateException();
                            }
                            break;
                        case 0:
                            bitReader.skipBits(8);
                    }

                    // When set, a value follows. If the first mux bit was set, it is a field of 8
                    // to 32 bits; otherwise it is built from 8-bit groups, each preceded by a bit
                    // saying whether another group follows.
                    this.hasTimestamp = bitReader.readBit();
                    this.timestampBits = 0L;
                    if (this.hasTimestamp) {
                        if (useSameStreamMux) {
                            otherDataLengthBits = (bitReader.readBits(2) + 1) * 8;
                            this.timestampBits = bitReader.readBits(otherDataLengthBits);
                        } else {
                            boolean moreBytes;
                            do {
                                moreBytes = bitReader.readBit();
                                // Example: bit 1, byte 0x01, bit 0, byte 0x02 give (0x01 << 8) +
                                // 0x02 = 258.
                                this.timestampBits = (this.timestampBits << 8) + bitReader.readBits(8);
                            } while (moreBytes);
                        }
                    }

                    // An optional trailing byte, flagged by one bit, is skipped.
                    if (bitReader.readBit()) {
                        bitReader.skipBits(8);
                    }

                } else {
                    throw LoadException.wrapRuntime(null, null);
                }
            }
        }
    }
}
