// Stand-in for appcompat's options menu model (shrunk MenuBuilder, not served under this name).
package app.core;

public class MenuBuilder2 {
}
