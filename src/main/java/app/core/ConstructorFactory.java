package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;

/**
 * Creation order is a creator registered for the type, the type's no-argument constructor, then a
 * default collection or map, else FallbackFactory.
 */
public final class ConstructorFactory {
	public final Map	instances;
	public final int	kind;

	public ConstructorFactory() {
		this.kind = 1;
		this.instances = new HashMap();
	}

	public final ObjectFactory constructorFor(TypeInfo info) {
		Frame creator;
		ProgressCalculator calculator;
		Type type;
		Class raw;

		type = info.type;
		raw = info.rawType;
		// A creator registered for the type in the given map comes first.
		ObjectFactory registered = (ObjectFactory) this.instances.get(type);
		if (registered != null) {
			return registered;
		}

		// Find a no-argument constructor for the type.
		creator = null;
		try {
			AccessibleObject declaredConstructor = raw.getDeclaredConstructor();
			if (!declaredConstructor.isAccessible()) {
				// Making the constructor accessible lets non-public no-argument constructors be
				// used too.
				declaredConstructor.setAccessible(true);
			}
			creator = new Frame(this, declaredConstructor, 4);
		} catch (NoSuchMethodException ignored) {
		}
		if (creator != null) {
			return creator;
		}

		calculator = null;

		// Fall back to a default implementation for collection and map types.
		if (Collection.class.isAssignableFrom(raw)) {
			// SortedSet is tested before Set, and Set and Queue before plain Collection, because
			// each is also the broader type.
			if (SortedSet.class.isAssignableFrom(raw)) {
				calculator = new ProgressCalculator(0);
			} else if (Set.class.isAssignableFrom(raw)) {
				calculator = new ProgressCalculator(1);
			} else if (Queue.class.isAssignableFrom(raw)) {
				calculator = new ProgressCalculator(2);
			} else {
				calculator = new ProgressCalculator(3);
			}
		} else if (Map.class.isAssignableFrom(raw)) {
			calculator = new ProgressCalculator(4);
		}
		if (calculator != null) {
			return calculator;
		}


		// Reached by interfaces and by classes without a no-argument constructor that are neither
		// a collection nor a map.
		return new FallbackFactory(this, raw, type);
	}

	@Override
	public String toString() {
		// Only kind 2, built from a given map, prints the map.
		switch (this.kind) {
			case 2: return this.instances.toString();
			default: return super.toString();
		}
	}

	public ConstructorFactory(Map map) {
		this.kind = 2;
		this.instances = map;
	}
}
