// Stands in for the shrunk build's renamed copy of ExoPlayer's Allocator (the memory a sample queue keeps its
// bytes in); the stand-in SampleQueue keeps its own bytes, so nothing is called on it.
package app.core;

public interface Allocator {
}
