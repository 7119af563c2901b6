package storage;

/**
 * Stands in for kotlin-reflect's LockBasedStorageManager under a made-up name (an rc.t_2, L's StorageManager).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class DefaultStorageManager implements rc.t_2 {
}
