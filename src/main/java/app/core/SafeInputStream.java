/*
 * Wraps another InputStream so that read and skip never throw. An IOException is stored in
 * lastError and reported as end of stream (-1) or as zero bytes skipped. available, close, mark,
 * markSupported and reset forward directly and can still throw. source must be assigned before any
 * call.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class SafeInputStream extends InputStream {
   public InputStream source;
   /**
    * Holds only the latest failure and is never cleared here. After a -1, callers must check it to
    * tell a real end of stream from an error.
    */
   public IOException lastError;
   public static final ArrayDeque pool = new ArrayDeque<>(0);


   @Override
   public final int available() throws IOException {
      return this.source.available();
   }

   @Override
   public final void close() throws IOException {
      this.source.close();
   }

   @Override
   public final void mark(int readLimit) {
      this.source.mark(readLimit);
   }

   @Override
   public final boolean markSupported() {
      return this.source.markSupported();
   }

   @Override
   public final int read() {
      try {
         return this.source.read();
      } catch (IOException iOException) {
         this.lastError = iOException;
         return -1;
      }
   }

   @Override
   public final synchronized void reset() throws IOException {
      this.source.reset();
   }

   /**
    * A failed skip reports 0, the same result as skipping nothing.
    */
   @Override
   public final long skip(long n) {
      try {
         return this.source.skip(n);
      } catch (IOException iOException) {
         this.lastError = iOException;
         return 0L;
      }
   }

   @Override
   public final int read(byte[] b) {
      try {
         return this.source.read(b);
      } catch (IOException iOException) {
         this.lastError = iOException;
         return -1;
      }
   }

   @Override
   public final int read(byte[] b, int off, int len) {
      try {
         return this.source.read(b, off, len);
      } catch (IOException iOException) {
         this.lastError = iOException;
         return -1;
      }
   }
}
