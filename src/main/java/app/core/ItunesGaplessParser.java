/*
 * Reads encoder delay and padding sample counts from a gapless-playback tag whose text is a space,
 * an 8-digit hex word, then two more 8-digit hex words. findGaplessInfo walks the metadata entries
 * in order and passes the text of each matching comment or freeform frame to parseSmpb. parseSmpb
 * writes the two public fields, so they keep their earlier values (-1 at first) until some entry
 * yields a usable pair.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ItunesGaplessParser {
   /**
    * Anchored at the start, so the text must begin with the space. The first hex word is matched
    * but not captured; the second becomes the delay and the third the padding.
    */
   public static final Pattern SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
   public int delaySamples = -1;
   public int paddingSamples = -1;

   /**
    * Returns true and stores both values only when at least one of them is positive. For example,
    * " 00000000 00000840 000001CA" gives a delay of 2112 and padding of 458. A word above 7FFFFFFF
    * overflows Integer.parseInt, is caught, and yields false.
    */
   public final boolean parseSmpb(String value) {
      Matcher matcher = SMPB_PATTERN.matcher(value);
      if (matcher.find()) {
         try {
            String delayHex = matcher.group(1);
            int flags = BuildInfo.flags;
            int delay = Integer.parseInt(delayHex, 16);
            int padding = Integer.parseInt(matcher.group(2), 16);
            if (delay > 0 || padding > 0) {
               this.delaySamples = delay;
               this.paddingSamples = padding;
               return true;
            }
         } catch (NumberFormatException e) {
         }
      }

      return false;
   }

   public final void findGaplessInfo(Metadata metadata) {
      int index = 0;

      while(true) {
         MetadataEntry[] entries = metadata.entries;
         if (index >= entries.length) {
            return;
         }

         MetadataEntry entry = entries[index];
         if (entry instanceof CommentFrame) {
            CommentFrame commentFrame = (CommentFrame)entry;
            // The loop stops at the first entry that parses, so later tags never overwrite an
            // accepted pair.
            if ("iTunSMPB".equals(commentFrame.description) && this.parseSmpb(commentFrame.text)) {
               break;
            }
         } else if (entry instanceof FreeformFrame) {
            FreeformFrame freeformFrame = (FreeformFrame)entry;
            if ("com.apple.iTunes".equals(freeformFrame.owner) && "iTunSMPB".equals(freeformFrame.description) && this.parseSmpb(freeformFrame.value)) {
               break;
            }
         }

         ++index;
      }

   }
}
