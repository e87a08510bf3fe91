/*
 * Writer whose behaviour is fixed by the mode each constructor sets. In mode 0 createEncoder
 * returns a Buffer of 24. In mode 1 it builds a CipherFrame, writes its header to the sink and
 * returns it. In mode 1, single-byte and whole-array writes are routed to the ranged write; in
 * both modes the ranged write goes to the base class.
 */
package app.core;

import java.io.IOException;

public final class SwitchingWriter extends WriterBase {

	public final int mode;

	public SwitchingWriter(OutputStreamSink s, WriterConfig writerConfig) throws IOException {
		super(s, writerConfig, null, true);
		// the mode is set before start() because start() calls createEncoder
		this.mode = 0;
		start();
	}

	@Override
	public final Result createEncoder(WriterConfig buffer, char[] chunk, boolean frame) throws IOException {
		switch (this.mode) {
			case 0:
				return new Buffer(24);
			default: {
				long div;
				if (buffer.useTime) {
					// With useTime, the packed time is masked to its low 16 bits and shifted into
					// bits 16 to 31; otherwise the checksum is used. Example: a packed value of
					// 0x12345 gives 0x23450000.
					div = ((AacConfigParser.toPackedTime(buffer.time)) & 65535L) << 16;
				} else {
					div = buffer.checksum;
				}

				CipherFrame frame2 = new CipherFrame(chunk, div, frame);
				byte[] header = frame2.header;
				OutputStreamSink os = this.sink;
				// The header reaches the sink before the frame is returned, so it comes ahead of
				// anything written through the frame.
				os.write(header, 0, header.length);
				return frame2;
			}
		}
	}

	@Override
	public final void write(int b) throws IOException {
		switch(this.mode) {
			case 1:
				this.write(new byte[]{(byte)b});
				break;
			default:
				super.write(b);
		}

	}

	public SwitchingWriter(OutputStreamSink stream, WriterConfig writerConfig, char[] builder, boolean mutable) throws IOException {
		super(stream, writerConfig, builder, mutable);
		// Set before start() for the same reason as in the first constructor.
		this.mode = 1;
		start();
	}

	@Override
	public final void write(byte[] cbuf) throws IOException {
		switch(this.mode) {
			case 1:
				this.write(cbuf, 0, cbuf.length);
				break;
			default:
				super.write(cbuf);
		}

	}

	@Override
	public final void write(byte[] cbuf, int off, int len) throws IOException {
		switch(this.mode) {
			case 0: super.write(cbuf, off, len);
				break;
			default: super.write(cbuf, off, len);
		}

	}
}
