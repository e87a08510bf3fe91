// Stands in for the shrunk service settings a ServicePair holds; the code calls none of its members.
package app.core;

public class ServiceConfig {
}
