// Stands in for the missing type token ConstructorFactory reads: a type and its raw class.
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeInfo {
    public final Type type;
    public final Class rawType;

    public TypeInfo(Type type) {
        this.type = type;
        this.rawType = type instanceof ParameterizedType
                ? (Class) ((ParameterizedType) type).getRawType() : (Class) type;
    }
}
