package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the analytics/crash service's component registration (not rebuilt, not served on
 * Maven Central): a value that is provided as a member of the set registered under an interface, either
 * given or made by a factory from the app's Context (the one dependency such components declare).
 */
public final class Component<T> {
    private final T value;
    private final Set<Class<? super T>> providedInterfaces;
    private final Function<android.content.Context, T> factory;

    private Component(T value, Set<Class<? super T>> providedInterfaces, Function<android.content.Context, T> factory) {
        this.value = value;
        this.providedInterfaces = providedInterfaces;
        this.factory = factory;
    }

    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return new Component<T>(value, Collections.<Class<? super T>>singleton(anInterface), null);
    }

    public static <T> Component<T> intoSetFromContext(Class<T> anInterface, Function<android.content.Context, T> factory) {
        return new Component<T>(null, Collections.<Class<? super T>>singleton(anInterface), factory);
    }

    public T getValue() {
        return value;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }
}
