package app.core;

/** A sample whose holders count their references to it. */
public interface RetainableSample {
    void retain();
}
