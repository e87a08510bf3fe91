/*
 * Writes per-sample auxiliary blocks to a sample output while tracking a position inside groups of
 * blocks. The constructor passes the header format to the output and resets the counters.
 * findBlock picks the current block, advance moves the offsets, and writeBlock emits a size byte,
 * the block data and, when needed, extra data. The state, the three buffers and the counters are
 * shared by these calls, so reset clears them between uses.
 */
package app.core;

public final class FrameEncoder {
    public final SampleOutput encoder;
    public final State state;
    public SampleTable params;
    public Config config;
    public final ByteBuffer2 buffer;
    public final ByteBuffer2 headerBuffer;
    public final ByteBuffer2 tempBuffer;
    public boolean hasBlocks;
    public int blockOffset;
    public int nextBlock;
    public int blockIndex;
    public int frameCount;
    public FrameEncoder(SampleOutput output, SampleTable params, Config config) {
        super();
        this.encoder = output;
        this.params = params;
        this.config = config;
        this.state = new State();
        this.buffer = new ByteBuffer2();
        this.headerBuffer = new ByteBuffer2(1);
        this.tempBuffer = new ByteBuffer2();
        this.params = params;
        this.config = config;
        output.setFormat(params.header.format);
        this.reset();
    }

    /**
     * Returns null unless hasBlocks is set. A block stored in the state wins over the header
     * table; otherwise the table entry at the state config's index is used. A disabled block also
     * yields null.
     */
    public final Block findBlock() {
        if(hasBlocks) {
            Config config = state.config;
            int sdk = BuildInfo.sdkInt;
            int index = config.index;
            Block block = state.block;
            if(block == null) {
                Block[] blocks = params.header.blocks;
                if(blocks == null){
                    block = null;
                }else{
                    block = blocks[index];
                }
            }
            return block != null ? (block.enabled ? block : null) : (Block)null;
        }else{
            return (Block)null;
        }

    }

    /**
     * Moves blockOffset on by one on every call. With blocks, blockIndex counts through the
     * current group; when it reaches that group's size in groupSizes, the group index moves on,
     * blockIndex goes back to 0 and false is returned. Example: a group size of 2 gives true, then
     * false. Without blocks the result is true.
     */
    public final boolean advance() {
        ++blockOffset;

        boolean f1;
label47: {
            State a = state;
            if (this.hasBlocks) {
                ++blockIndex;
                a = state;
                if (blockIndex == a.groupSizes[nextBlock]) {
                    ++nextBlock;
                    f1 = false;
                    this.blockIndex = 0;
                    break label47;
                }
            }

            f1 = true;
        }

        return f1;
    }




    /**
     * Returns the number of bytes written, or 0 when there is no enabled block.
     */
    public final int writeBlock(int timeUs, int flags) {
        ByteBuffer2 data;
        Block block;
        int f;
        if ((block = this.findBlock()) == null) {
            return 0;
        }
        State input = this.state;
        // A nonzero dataSize means the bytes come from the state's aux buffer. Otherwise the
        // block's default bytes are wrapped in tempBuffer and their length becomes the size.
        if ((f = block.dataSize) != 0) {
            data = input.auxData;
        } else {
            int sdk = BuildInfo.sdkInt;
            byte[] data1 = block.defaultData;
            int length = data1.length;
            data = this.tempBuffer;
            data.wrap(length, data1);
            f = data1.length;
        }
        int offset = this.blockOffset;
        // Extra data follows when this sample is marked as having subsamples or when flags is
        // nonzero.
        boolean f2 = input.hasSubsamples && input.subsampleFlags[offset];
        boolean f1 = f2 || flags != 0;

        // the high bit of the size byte marks that extra data follows
        ByteBuffer2 header = this.headerBuffer;
        // The size is ORed into the same byte as that bit, so it must stay below 128 for the bit
        // to carry only that meaning.
        header.data[0] = (byte) ((f1 ? 128 : 0) | f);
        header.setPosition(0);
        SampleOutput output = this.encoder;
        output.writeData(1, header);
        output.writeData(f, data);
        // Without extra data the total is the size plus the one header byte.
        if (!f1) {
            return f + 1;
        }
        ByteBuffer2 buffer = this.buffer;
        // Without subsamples an 8-byte record is written: 0 and 1, flags as two big-endian bytes,
        // then timeUs as four big-endian bytes. Example: flags 3 and timeUs 256 give 00 01 00 03
        // 00 00 01 00, for a total of size + 9.
        if (!f2) {
            buffer.resize(8);

            byte[] data2 = buffer.data;
            data2[0] = 0;
            data2[1] = 1;
            data2[2] = ((byte) (flags >> 8 & 255));
            data2[3] = ((byte) (flags & 255));
            data2[4] = ((byte) (timeUs >> 24 & 255));
            data2[5] = ((byte) (timeUs >> 16 & 255));
            data2[6] = ((byte) (timeUs >> 8 & 255));
            data2[7] = ((byte) (timeUs & 255));

            output.writeData(8, buffer);
            return f + 1 + 8;
        }
        ByteBuffer2 subsamples = input.auxData;
        // The subsample count is peeked as an unsigned short and the position moved back, so the
        // count stays in the copied data. Each subsample takes 6 bytes, plus 2 for the count.
        // Example: 3 subsamples give 20 bytes.
        int f7 = subsamples.readUnsignedShort();
        subsamples.skip(-2);
        int f4 = f7 * 6 + 2;
        // With flags, the data is copied and flags is added to the big-endian value in bytes 2 and
        // 3, the first two bytes after the count. Example: 00 10 plus flags 4 gives 00 14. Without
        // flags the aux buffer is written as it stands.
        if (flags != 0) {
            buffer.resize(f4);
            byte[] data3 = buffer.data;
            subsamples.read(data3, 0, f4);
            int i = ((data3[2] & 255) << 8 | data3[3] & 255) + flags;
            data3[2] = ((byte) (i >> 8 & 255));
            data3[3] = ((byte) (i & 255));
        } else {
            buffer = subsamples;
        }
        output.writeData(f4, buffer);
        return f + 1 + f4;
    }


    /**
     * Clears the state's count, timestamp, subsample and pending marks and its stored block. It
     * also zeroes the offsets and frame count and clears hasBlocks, so findBlock returns null
     * until hasBlocks is set again.
     */
    public final void reset() {
        State a = this.state;
        a.count = 0;
        a.timestamp = 0L;
        a.timestampSet = false;
        a.hasSubsamples = false;
        a.pending = false;
        a.block = null;
        blockOffset = 0;
        this.nextBlock = 0;
        this.blockIndex = 0;
        this.frameCount = 0;
        this.hasBlocks = false;
    }




}
