// Stands in for the missing object-constructor interface ConstructorFactory hands out: each call builds a new instance.
package app.core;

public interface ObjectFactory {
    Object construct();
}
