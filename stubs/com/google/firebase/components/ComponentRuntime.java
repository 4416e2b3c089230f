// Stand-in for Firebase's component runtime, the host that resolves a list of components.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRuntime implements ComponentContainer {
    private final List<Component<?>> components;
    private final Map<Component<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<Component<?>> components) {
        this.components = components;
    }

    /** The first instance provided under the interface. */
    public <T> T get(Class<T> anInterface) {
        return d(anInterface).iterator().next();
    }

    @Override
    public synchronized <T> Set<T> d(Class<T> anInterface) {
        Set<T> all = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.providedInterface != anInterface) continue;
            // Makes each instance on first request, without the dependency and cycle checks that
            // Firebase's runtime runs when it is constructed.
            if (!instances.containsKey(component)) instances.put(component, component.factory.create(this));
            all.add(anInterface.cast(instances.get(component)));
        }
        return all;
    }
}
