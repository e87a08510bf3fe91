// Stand-in for appcompat's decor toolbar interface (shrunk DecorToolbar, not served under this name).
package app.core;

public interface ToolbarDecor {
}
