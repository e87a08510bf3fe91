/*
 * A multipurpose holder whose two fields, value and size, change meaning with the constructor
 * used. The roles are: a growable long array with its count, a list with a read cursor, a
 * bottom-sheet behavior with a target state, a lazily loaded codec array with the codec-list kind,
 * a byte buffer with a count of varint bytes read, a bitmap format with a quality, or the movie
 * activity with an index. Each method casts value to its own role's type, so calling a method from
 * another role fails at runtime.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class MultiHolder implements StringCallback, Transcoder, CodecListSource, ViewPredicate {
    /**
     * Role-dependent payload; its runtime type must match the role chosen at construction, because
     * every method casts it without checking.
     */
    public Object value;
	/**
	 * Role-dependent integer: element count, list cursor, sheet state, codec-list kind, bytes
	 * consumed, compression quality or item index, depending on the role.
	 */
	public int size;

	/**
	 * The default role is the growable long array, starting with room for 32 values and a count of
	 * 0.
	 */
	public MultiHolder() { initLongArray(); }

    /**
     * Moves the bottom sheet held in value to the state stored in size, and always reports the
     * view as handled.
     */
    @Override
	public boolean test(View v) {
		((BottomSheetBehavior) this.value).setState(this.size);
		return true;
	}

    /**
     * Amortized append: when the array is full its length doubles before the write. After 32
     * appends, the next call grows the array from 32 to 64 slots and stores the value at index 32.
     */
    public void append(long element) {
        int count = this.size;
        Object value = this.value;
        if (count == ((long[]) value).length) {
            this.value = Arrays.copyOf((long[]) value, count * 2);
        }
        long[] values = (long[]) this.value;
        int index = this.size;
        this.size = index + 1;
        values[index] = element;
    }

    @Override
	public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
		return codecCapabilities.isFeatureRequired(str);
	}

    /**
     * The codec list is built once, on first use, with size passed as the MediaCodecList kind, and
     * then cached in value. getCodecInfo shares this cache, so either method may trigger the load.
     */
    @Override
	public int getCodecCount() {
		if (((MediaCodecInfo[]) this.value) == null) {
			this.value = new MediaCodecList(this.size).getCodecInfos();
		}
		return ((MediaCodecInfo[]) this.value).length;
	}

    /**
     * Bounds are checked against the count, not the array length, so spare-capacity slots beyond
     * size are rejected even though they exist.
     */
    public long getValueAt(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
        }
        return ((long[]) this.value)[index];
    }

    /**
     * Iterator role: size is the index of the next list element. A list given to the constructor
     * starts at 0, and iteration is single-pass because the cursor is never reset.
     */
    public boolean hasNext() {
        return this.size < ((List) this.value).size();
    }

    /**
     * Returns the element at the cursor and then advances it; an exhausted list throws
     * NoSuchElementException rather than an index error.
     */
    public ListItem next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        List<ListItem> list = (List<ListItem>) this.value;
        int i = this.size;
        this.size = i + 1;
        return list.get(i);
    }

    private void initLongArray() {
        this.value = new long[32];
    }

    /**
     * Handles a movie-details JSON response: copies the "info" fields onto the activity held in
     * value, then opens the detail screen with those fields plus the stream fields from
     * "movie_data".
     */
    @Override
    public void onResult(String response) {
        try {
            Log.d("MoviesMobileActivity", "onResponse: " + response);
            JSONObject root = new JSONObject(response);
            // Any failure while reading "info", including its absence, resets every detail field
            // to its placeholder, so the detail screen still opens. Fields copied before the
            // failure are overwritten as well.
            try {
                JSONObject info = root.getJSONObject("info");
                // Each optional field falls back to the text "n/a" when its key is missing.
                if (info.has("youtube_trailer")) {
                    ((MoviesMobileActivity) this.value).youtubeTrailer = info.getString("youtube_trailer");
                } else {
                    ((MoviesMobileActivity) this.value).youtubeTrailer = "n/a";
                }
                if (info.has("movie_image")) {
                    ((MoviesMobileActivity) this.value).movieImage = info.getString("movie_image");
                } else {
                    ((MoviesMobileActivity) this.value).movieImage = "n/a";
                }
                if (info.has("genre")) {
                    ((MoviesMobileActivity) this.value).movieGenre = info.getString("genre");
                } else {
                    ((MoviesMobileActivity) this.value).movieGenre = "n/a";
                }
                if (info.has("plot")) {
                    ((MoviesMobileActivity) this.value).moviePlot = info.getString("plot");
                } else {
                    ((MoviesMobileActivity) this.value).moviePlot = "n/a";
                }
                if (info.has("cast")) {
                    ((MoviesMobileActivity) this.value).movieCast = info.getString("cast");
                } else {
                    ((MoviesMobileActivity) this.value).movieCast = "n/a";
                }
                if (info.has("rating")) {
                    ((MoviesMobileActivity) this.value).movieRating = info.getString("rating");
                } else {
                    ((MoviesMobileActivity) this.value).movieRating = "n/a";
                }
                if (info.has("director")) {
                    ((MoviesMobileActivity) this.value).movieDirector = info.getString("director");
                } else {
                    ((MoviesMobileActivity) this.value).movieDirector = "n/a";
                }
                if (info.has("releasedate")) {
                    ((MoviesMobileActivity) this.value).releaseDate = info.getString("releasedate");
                } else {
                    ((MoviesMobileActivity) this.value).releaseDate = "n/a";
                }
                if (info.has("duration")) {
                    ((MoviesMobileActivity) this.value).duration = info.getString("duration");
                } else {
                    ((MoviesMobileActivity) this.value).duration = "n/a";
                }
                // The backdrop is the first element of the "backdrop_path" array. A missing key,
                // an empty array or a non-string element falls back to the text "null" without
                // aborting the later tmdb_id step.
                try {
                    if (info.has("backdrop_path")) {
                        ((MoviesMobileActivity) this.value).coverBack = (String) info.getJSONArray("backdrop_path").get(0);
                    } else {
                        ((MoviesMobileActivity) this.value).coverBack = "null";
                    }
                } catch (Exception e) {
                    ((MoviesMobileActivity) this.value).coverBack = "null";
                    e.printStackTrace();
                }
                ((MoviesMobileActivity) this.value).tmdbId = info.has("tmdb_id") ? info.getString("tmdb_id") : "";
            } catch (Exception e) {
                MoviesMobileActivity activity = (MoviesMobileActivity) this.value;
                activity.youtubeTrailer = "n/a";
                activity.movieImage = "n/a";
                activity.movieGenre = "n/a";
                activity.moviePlot = "n/a";
                activity.movieCast = "n/a";
                activity.movieRating = "n/a";
                activity.movieDirector = "n/a";
                activity.releaseDate = "n/a";
                activity.duration = "n/a";
                activity.coverBack = "null";
                activity.tmdbId = "";
                e.printStackTrace();
            }
            // Unlike the info fields, stream_id, name and container_extension are required. If any
            // is missing, the outer catch only logs and no detail screen is started.
            JSONObject movieData = root.getJSONObject("movie_data");
            String streamId = movieData.getString("stream_id");
            String name = movieData.getString("name");
            String streamExt = movieData.getString("container_extension");
            Intent intent = new Intent((MoviesMobileActivity) this.value, MoviesM3uDetailActivity.class);
            intent.putExtra("movieImage", ((MoviesMobileActivity) this.value).movieImage);
            intent.putExtra("movieGenre", ((MoviesMobileActivity) this.value).movieGenre);
            intent.putExtra("moviePlot", ((MoviesMobileActivity) this.value).moviePlot);
            intent.putExtra("movieCast", ((MoviesMobileActivity) this.value).movieCast);
            intent.putExtra("movieRating", ((MoviesMobileActivity) this.value).movieRating);
            intent.putExtra("movieDirector", ((MoviesMobileActivity) this.value).movieDirector);
            intent.putExtra("releaseDate", ((MoviesMobileActivity) this.value).releaseDate);
            intent.putExtra("duration", ((MoviesMobileActivity) this.value).duration);
            intent.putExtra("coverback", ((MoviesMobileActivity) this.value).coverBack);
            intent.putExtra("youtube", ((MoviesMobileActivity) this.value).youtubeTrailer);
            intent.putExtra("tmdb_id", ((MoviesMobileActivity) this.value).tmdbId);
            intent.putExtra("streamId", streamId);
            intent.putExtra("name", name);
            intent.putExtra("streamExt", streamExt);
            intent.putExtra("isFav", ((MoviesMobileActivity) this.value).isFav);
            // In this role, size is sent as the "mIndex" extra; the activity's selectedCategory
            // goes alongside it as "catIndex".
            intent.putExtra("mIndex", this.size);
            intent.putExtra("catIndex", ((MoviesMobileActivity) this.value).selectedCategory);
            ((MoviesMobileActivity) this.value).startActivityForResult(intent, 7274);
            ((MoviesMobileActivity) this.value).overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lazily built cache as getCodecCount; an out-of-range index throws from the
     * array access.
     */
    @Override
    public MediaCodecInfo getCodecInfo(int i2) {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value)[i2];
    }

    // Reads an unsigned variable-length integer whose byte count is given by the
    // leading zero bits of the first byte.
    public long readVarint(InputSource input) throws IOException {
        // The buffer in value must hold at least 8 bytes, as the type-3 constructor provides: one
        // first byte plus up to 7 more.
        byte[] data = ((ParsableBytes) this.value).data;
        int i = 0;
        input.readBytes(data, 0, 1, false);
        int first = ((ParsableBytes) this.value).data[0] & 0xff;
        // A zero first byte has no marker bit and therefore no length. Long.MIN_VALUE is returned
        // as a sentinel, and size is left unchanged.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        // Counts the leading zero bits. For a first byte of 0x40 the mask shifts once to 0x40, so
        // length is 1 and one more byte follows.
        int mask = 128;
        int length = 0;
        while ((first & mask) == 0) {
            mask >>= 1;
            length++;
        }
        // The marker bit is cleared and the remaining bits become the high part. For bytes 0x40
        // 0x7F, the result starts at 0 and becomes 0x7F after one step, giving 127.
        int result = first & ~mask;
        input.readBytes(((ParsableBytes) this.value).data, 1, length, false);
        while (i < length) {
            byte[] bytes = ((ParsableBytes) this.value).data;
            i++;
            result = (bytes[i] & 0xff) + (result << 8);
        }
        // size accumulates the bytes consumed across calls: length plus the first byte, so the
        // example above adds 2.
        this.size = length + 1 + this.size;
        return result;
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    /**
     * Always reports the source as seekable.
     */
    @Override
    public boolean isSeekable() {
        return true;
    }

    /**
     * Encodes the bitmap with the format held in value at quality size (JPEG at 100 for the
     * default type), calls refresh on the source, and returns the encoded bytes as a new source.
     */
    @Override
    public ViewHolderSource compress(ViewHolderSource viewHolderSource, DecodeOptions decodeOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) viewHolderSource.getItem()).compress((Bitmap.CompressFormat) this.value, this.size, byteArrayOutputStream);
        viewHolderSource.refresh();
        return new ByteArraySource(byteArrayOutputStream.toByteArray());
    }

    public MultiHolder(int type) {
        initForType(type);
    }

    public MultiHolder(int size, Object obj) {
        initWith(size, obj);
    }

    /**
     * Wraps the single segment in a one-element array.
     */
    public MultiHolder(int size, Segment segment) {
        this.size = size;
        this.value = new Segment[]{segment};
    }

    public MultiHolder(int size, Object[] values) {
        this.size = size;
        this.value = values;
    }

    public MultiHolder(ArrayList list) {
        this.value = list;
    }

    public MultiHolder(Segment first, Segment second) {
        this.size = 62;
        this.value = new Segment[]{first, second};
    }

    /**
     * size becomes 1 when either flag is set and 0 only when both are false; value stays null.
     */
    public MultiHolder(boolean first, boolean second) {
        this.size = !first && !second ? 0 : 1;
    }

    /**
     * Maps a type number to a role: 3 gives the varint buffer, 5 the long array, 8
     * InputMode.NUMERIC with size 0, and any other number JPEG compression at quality 100.
     */
    private void initForType(int type) {
        if (type != 3) {
            if (type != 5) {
                if (type != 8) {
                    initWith(100, Bitmap.CompressFormat.JPEG);
                    return;
                }
                this.size = 0;
                this.value = InputMode.NUMERIC;
                return;
            }
            initLongArray();
            return;
        }
        // Eight bytes cover the longest varint readVarint can decode.
        this.value = new ParsableBytes(8);
    }

    private void initWith(int size, Object obj) {
        this.value = obj;
        this.size = size;
    }
}
