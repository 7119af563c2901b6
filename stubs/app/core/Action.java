package app.core;

/** Stand-in (stubs/) for kotlin.jvm.functions.Function2 under a made-up name (a composable content lambda a restart holder keeps); every Action is a real Function2. */
public interface Action extends ma.n_2 {
}
