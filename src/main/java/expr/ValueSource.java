/*
 * Defines an abstract source that yields values per modality. Subclasses evaluate a value as a
 * Kotlin suspending call given a ResultCache. They also report a length per modality, whether they
 * are ready, and a description for a storage type. cachedResult is a Value slot that all
 * subclasses share.
 */
package expr;

import app.cache.ResultCache;

/**
 * A source from which a value is obtained.
 */
public abstract class ValueSource {
    public Value cachedResult;

    public abstract Object evaluate(NamedModality modality, ResultCache resultCache, kotlin.coroutines.Continuation continuation);

    public abstract long lengthOf(NamedModality modality);

    public abstract boolean isReady();

    public abstract String describe(StorageType modality);
}
