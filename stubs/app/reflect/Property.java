package app.reflect;

/** Stands in for kotlin.reflect.KProperty under a made-up name: a ua.n_2. */
public interface Property extends ua.n_2 {
}
