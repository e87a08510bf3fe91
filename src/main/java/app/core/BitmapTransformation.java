/*
 * Applies a bitmap transformation to an animated drawable by transforming only its first frame.
 * The delegate and the transformed frame are handed to the drawable's frame loader, and the
 * original holder is returned. Equality, hash and digest all come from the delegate, so two
 * wrappers of equal delegates count as the same transformation.
 */
package app.core;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformation implements ImageTransformer {

	public final ImageTransformer delegate;

	public BitmapTransformation(ImageTransformer delegate) {
		Checks.checkNotNull(delegate);
		this.delegate = delegate;
	}

	@Override
	public final void updateDigest(MessageDigest digest) {
		this.delegate.updateDigest(digest);
	}

	@Override
	public final ViewHolderSource transform(android.content.Context pool, ViewHolderSource viewHolder, int outWidth, int outHeight) {
		FrameDrawable gifDrawable = (FrameDrawable) viewHolder.getItem();
		BitmapSource bitmapCache = com.bumptech.glide.a.b(pool).p;
		Bitmap firstFrame = gifDrawable.state.loader.firstFrame;
		BitmapHolder frameResource = new BitmapHolder(firstFrame, bitmapCache);
		ImageTransformer imageTransformer = this.delegate;
		ViewHolderSource frameSequenceTransformation = imageTransformer.transform(pool, frameResource, outWidth, outHeight);
		// The delegate may return the very holder it was given. Only when it returns a different
		// one is the temporary first-frame holder released.
		if (!frameResource.equals(frameSequenceTransformation)) {
			frameResource.release();
		}

		Bitmap bitmap = (Bitmap)frameSequenceTransformation.getItem();
		// The loader keeps both the delegate and the transformed first frame. The drawable holder
		// itself goes back unchanged.
		gifDrawable.state.loader.setTransformation(imageTransformer, bitmap);
		return viewHolder;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof BitmapTransformation) {
			BitmapTransformation that = (BitmapTransformation)o;
			return this.delegate.equals(that.delegate);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		return this.delegate.hashCode();
	}
}
