/*
 * Key that matches images by id and case-insensitive name, together with the requested width and
 * height.
 */
package app.core;

public final class ThumbnailKey {

	public final int height;
	public final MovieCategory image;
	public final int width;

	public ThumbnailKey(final MovieCategory image, final int width, final int height) {
		this.image = image;
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof ThumbnailKey) {
			final ThumbnailKey loadKey = (ThumbnailKey) obj;
			final MovieCategory image = loadKey.image;
			// Two keys whose images are both null count as equal whatever their sizes.
			if (image == null && this.image == null) {
				return true;
			}
			if (image != null && this.image != null) {
				if (image.id != this.image.id) {
					return false;
				}
				if (image.name.equalsIgnoreCase(this.image.name) && loadKey.width == this.width
						&& loadKey.height == this.height) {
					return true;
				}
			}
		}
		return false;
	}
}
