package ua;

/** Stands in for kotlin.reflect.KProperty under a made-up name: an n_2. */
public interface Property extends n_2 {
}
