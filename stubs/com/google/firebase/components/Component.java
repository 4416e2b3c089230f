// Stand-in for Firebase's Component: an interface that it provides and the factory that makes it.
package com.google.firebase.components;

public class Component<T> {
    final Class<T> providedInterface;
    final ComponentFactory<T> factory;

    private Component(Class<T> providedInterface, ComponentFactory<T> factory) {
        this.providedInterface = providedInterface;
        this.factory = factory;
    }

    /** A component that provides the given value. */
    public static <T> Component<T> a(T value, Class<T> providedInterface) {
        return new Component<>(providedInterface, container -> value);
    }

    /** A builder of a component that provides the given interface. */
    public static <T> Builder<T> a(Class<T> providedInterface) {
        return new Builder<>(providedInterface);
    }

    public static class Builder<T> {
        private final Class<T> providedInterface;
        private ComponentFactory<T> factory;

        private Builder(Class<T> providedInterface) {
            this.providedInterface = providedInterface;
        }

        /** Kept nowhere: the runtime resolves the set when the factory asks for it. */
        public Builder<T> add(Dependency dependency) {
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        /** Builds the component. */
        public Component<T> b() {
            // No check that a factory was set, unlike Firebase, whose build fails without one.
            return new Component<>(providedInterface, factory);
        }
    }
}
