// Stands in for the shrunk result type that ResultCallback.onReady receives; the code calls none of its members.
package app.core;

public class ResultData {
}
