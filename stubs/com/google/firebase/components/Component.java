package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the analytics/crash service's component registration (not rebuilt, not served on
 * Maven Central): a value that is provided as a member of the set registered under an interface.
 */
public final class Component<T> {
    private final T value;
    private final Set<Class<? super T>> providedInterfaces;

    private Component(T value, Set<Class<? super T>> providedInterfaces) {
        this.value = value;
        this.providedInterfaces = providedInterfaces;
    }

    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return new Component<T>(value, Collections.<Class<? super T>>singleton(anInterface));
    }

    public T getValue() {
        return value;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }
}
