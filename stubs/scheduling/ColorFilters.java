package scheduling;

/**
 * Stands in for kotlinx.coroutines.BuildersKt under a made-up name (a launching.ColorFilters):
 * enqueueUpload(block) is runBlocking(block), so the caller goes on once the upload has run.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ColorFilters extends launching.ColorFilters {
    private ColorFilters() {
    }

    public static Object enqueueUpload(kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }
}
