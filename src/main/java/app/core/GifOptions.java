package app.core;

/**
 * Two Glide load options under their string keys, defaulting to the default decode format and to
 * animation not disabled.
 */
public abstract class GifOptions {
    public static final LoadOption DECODE_FORMAT = LoadOption.of(com.bumptech.glide.load.DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final LoadOption DISABLE_ANIMATION = LoadOption.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
