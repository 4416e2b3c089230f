// Stand-in for Firebase's Dependency: what a component needs.
package com.google.firebase.components;

public class Dependency {
    private Dependency() {
    }

    /** A dependency on the set of every instance of the interface. */
    public static Dependency b(Class<?> anInterface) {
        return new Dependency();
    }
}
