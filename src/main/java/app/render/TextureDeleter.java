/*
 * A coroutine body that shrinks a TextureManager's cache toward a target size with a single call
 * to trimSizeTo. create copies the manager and the target into a new instance bound to the given
 * continuation. invoke runs that instance's body at once and returns Unit.
 */
package app.render;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import ha.SuspendLambda;
import ma.Function2;

public final class TextureDeleter extends SuspendLambda implements Function2
{
    public final TextureManager manager;
    /**
     * Passed unchanged to trimSizeTo.
     */
    public final long targetSize;

    public TextureDeleter(final TextureManager manager, final long targetSize, final Continuation<? super TextureDeleter> continuation) {
        super(2, (Continuation)continuation);
        this.manager = manager;
        this.targetSize = targetSize;
    }

    public Object invoke(Object scope, Object completion) {
        return ((TextureDeleter)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation<?> completion) {
        return new TextureDeleter(this.manager, this.targetSize, (Continuation)completion);
    }

    public final Object invokeSuspend(Object result) {
        n6.b_2.L0(result);
        this.manager.cache.trimSizeTo(this.targetSize);
        return Unit.INSTANCE;
    }
}
