/*
 * One suspend lambda class serves six error handlers, picked by caseIndex. Each logs the exception
 * under the tag "Model" and posts an ErrorEvent to ModelEvents.errors whose message names the
 * operation that failed. Case 0 is loading bookmarks, 1 loading custom effects, 2 deleting
 * bookmarks, 3 deleting a custom effect, 4 saving bookmarks, and any other value saving a custom
 * effect. A call runs invoke, then create, which builds a fresh instance with the same case,
 * stores the exception and runs invokeSuspend at once.
 */
package app.effects2;

import animation.AnimationHelpers;
import app.bitmap.ErrorMessage;
import app.cache2.AppLogger;
import checks.RuntimeChecks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import bus.ErrorEvent;
import functions.ResolutionContentFn;
import lambdas.SuspendLambda;

public final class ErrorLogLambda extends SuspendLambda implements ResolutionContentFn {
    public final int caseIndex;
    /**
     * Set by create just before invokeSuspend reads it; it starts out null.
     */
    public Exception error;

    public ErrorLogLambda(int n8, Continuation continuation) {
        // The arity is 3, matching the scope, exception and continuation that invoke takes.
        super(3, continuation);
        this.caseIndex = n8;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Every branch does the same thing: the scope is ignored, and the exception and
        // continuation go to create, which keeps this instance's case.
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) object;
                return this.create((Exception) object2, (Continuation) object3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                // Each case checks the resume value first; create passes Unit here. The log text
                // is built lazily from the ErrorMessage, while the posted event joins the
                // operation prefix with the exception through AnimationHelpers.messageWith.
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger.INSTANCE.errorLazy("Model", new ErrorMessage(exception, 5));
                // For case 0, the posted message starts with "Error while loading bookmarks: ",
                // followed by what messageWith adds for the exception.
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while loading bookmarks: ", exception)));
                return unit;
            }
            case 1: {
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger.INSTANCE.errorLazy("Model", new ErrorMessage(exception, 6));
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while loading custom_effects: ", exception)));
                return unit;
            }
            case 2: {
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger appLogger = AppLogger.INSTANCE;
                int i1 = 4 << 7;
                appLogger.errorLazy("Model", new ErrorMessage(exception, 7));
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while deleting bookmarks: ", exception)));
                return unit;
            }
            case 3: {
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger.INSTANCE.errorLazy("Model", new ErrorMessage(exception, 8));
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while deleting custom effect: ", exception)));
                return unit;
            }
            case 4: {
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger.INSTANCE.errorLazy("Model", new ErrorMessage(exception, 9));
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while saving bookmarks: ", exception)));
                return unit;
            }
            // Reached by any caseIndex other than 0 to 4.
            default: {
                RuntimeChecks.throwOnFailure(object);
                Exception exception = this.error;
                AppLogger.INSTANCE.errorLazy("Model", new ErrorMessage(exception, 10));
                ModelEvents.errors.post(new ErrorEvent(AnimationHelpers.messageWith("Error while saving custom effect: ", exception)));
                return unit;
            }
        }
    }

    /**
     * Runs the handler straight away on the calling thread without suspending, discards what
     * invokeSuspend returns and gives back Unit. The default branch builds case 5, so a caseIndex
     * of 5, above 5 or negative still lands on the "saving custom effect" handler.
     */
    public final Unit create(Exception exception, Continuation<?> continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(0, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(1, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(2, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(3, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(4, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorLogLambda errorLogLambda = new ErrorLogLambda(5, continuation);
                errorLogLambda.error = exception;
                errorLogLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
