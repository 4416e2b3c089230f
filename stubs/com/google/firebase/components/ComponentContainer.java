// Stand-in for Firebase's ComponentContainer: where a factory finds the instances it depends on.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** Every instance provided under the interface. */
    <T> Set<T> d(Class<T> anInterface);
}
