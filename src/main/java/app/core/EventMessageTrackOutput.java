/*
 * Collects event-message samples into a SampleQueue and, each time a sample's metadata arrives,
 * reads every ready sample, decodes it through the player's decoder and posts date-time events to
 * the player's handler. Only the first entry of a decoded stream is examined, and only scheme
 * "urn:mpeg:dash:event:2012" with value "1", "2" or "3" is acted on. Its message data is parsed as
 * a date-time and sent as an EventNotice with what code 1. All queued samples are then discarded,
 * so nothing is kept between calls. The format, data and DRM calls are forwarded unchanged to the
 * queue.
 */
package app.core;

import android.os.Handler;

import java.io.IOException;

public final class EventMessageTrackOutput implements TrackOutput {

  public final DashPlayer player;
  public final SampleQueue  sampleQueue;
  public final FormatHolder     formatHolder;
  public final DecoderInputBuffer      buffer;

  /**
   * Starts at -9223372036854775807, the same value the metadata loop uses to mean "no presentation
   * time parsed".
   */
  public long sampleOffsetUs;

    public EventMessageTrackOutput(DashPlayer player, Allocator allocator) {
    this.player = player;
    sampleQueue = new SampleQueue(allocator, null, null);
    formatHolder = new FormatHolder(17, 0);
    buffer = new DecoderInputBuffer();
    sampleOffsetUs = -9223372036854775807L;
  }
  @Override
  public final void sampleMetadata(long timestampUs, int flags, int size, int offset, CryptoData cryptoData) {
    sampleQueue.sampleMetadata(timestampUs, flags, size, offset, cryptoData);
    // Drains the queue one sample at a time; each read reuses the single shared buffer.
    while (sampleQueue.isReady(false)) {
      DecoderInputBuffer currentEvent = getFrontBuffer();
      if (currentEvent == null) {
        continue;
      }
      long eventTimeUs = currentEvent.timeUs;
      EventStream manifestEvent =
              player.decoder
                      .decode(currentEvent);
      if (manifestEvent == null) {
        continue;
      }

      EventMessage messageForPresentationTime =
              (EventMessage) manifestEvent.entries[0];
      String schemeIdUri = messageForPresentationTime.schemeIdUri;
      String value = messageForPresentationTime.value;
      if ("urn:mpeg:dash:event:2012".equals(schemeIdUri)) {
        boolean eventStreamAllowed =
                "1".equals(value) || "2".equals(value) || "3".equals(value);
        if (eventStreamAllowed) {
          // Stays at the sentinel if decoding or parsing throws LoadException, so the check below
          // drops that event.
          long presentationTimeUs = -9223372036854775807L;
          try {
            String eventObjectText = BuildInfo.fromUtf8Bytes(messageForPresentationTime.messageData);
            presentationTimeUs = BuildInfo.parseDateTime(eventObjectText);
          } catch (LoadException ignored) {
          }
          if (presentationTimeUs == -9223372036854775807L) {
            continue;
          }
          // Pairs the sample's own timestamp with the wall-clock time parsed from its payload.
          EventNotice message = new EventNotice(eventTimeUs, presentationTimeUs);
          Handler handler = player.handler;
          handler.sendMessage(handler
                  .obtainMessage(1, message));
        }
      }
    }
    // Drop all queued sample metadata and release the matching sample data.
    SampleQueue queue = sampleQueue;
    SampleDataQueue dataQueue = queue.sampleDataQueue;
    long discardPosition;
    // The length is read and the discard is done under the queue's lock so both see the same
    // samples; an empty queue yields -1 for the data-queue discard.
    synchronized (queue) {
      int length = queue.length;
      if (length == 0) {
        discardPosition = -1L;
      } else {
        discardPosition = queue.discardSamples(length);
      }
    }
    dataQueue.discardDownstreamTo(discardPosition);
  }
  @Override
  public final void format(LoadListener format) {
    sampleQueue.format(format);
  }
  @Override
  public final int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
    return sampleQueue.sampleData(input, length, allowEndOfInput);
  }
  @Override
  public final void setDrmInitData(int trackId, ByteBuffer2 drmInitData) {
    sampleQueue.appendData(trackId, drmInitData);
  }

  /**
   * Only a read result of -4 counts as a filled sample, which is flipped for reading; any other
   * result gives null. The returned buffer is overwritten by the next call.
   */
  private DecoderInputBuffer getFrontBuffer() {
    buffer.clear();
    int result = sampleQueue.read(formatHolder, buffer, 0, false);
    if (result == -4) {
      buffer.flip();
      return buffer;
    }
    return null;
  }
}
