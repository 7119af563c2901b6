/*
 * A suspend state machine in two phases: one delay of holdDuration, then a loop of onPress
 * followed by a delay of releaseDuration. label 0 is the first entry, 1 the resume after the hold
 * and 2 the resume after a repeat delay; both later labels fall through to the loop test, so
 * pressTime is checked again before each onPress.
 */
package app.selector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The repeat of a held button: after holdDuration, while pressTime still holds the time of this
 * press (a release sets it to 0, a new press to its own time), onPress runs again every
 * releaseDuration milliseconds.
 */
public final class PressGestureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long holdDuration;
    public final long pressedAt;
    public final ma.a_2 onPress;
    public final long releaseDuration;
    public final e0.b1_2 pressTime;
    public int label;

    public PressGestureLambda(long holdDuration, long pressedAt, ma.a_2 onPress, long releaseDuration,
            e0.b1_2 pressTime, Continuation completion) {
        super(2, completion);
        this.holdDuration = holdDuration;
        this.pressedAt = pressedAt;
        this.onPress = onPress;
        this.releaseDuration = releaseDuration;
        this.pressTime = pressTime;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation completion) {
        return new PressGestureLambda(holdDuration, pressedAt, onPress, releaseDuration, pressTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PressGestureLambda) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the delay so that the resume lands in case 1; a delay that does not
                // suspend falls straight through to the loop.
                label = 1;
                if (DelayKt.delay(holdDuration, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
            case 2:
                // A cancelled delay resumes with a failure, which this rethrows, ending the
                // repeat.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With holdDuration 500 and releaseDuration 100, onPress runs about 500, 600 and 700 ms
        // after the press until pressTime changes; a release within the first 500 ms means it
        // never runs.
        while (((Number) pressTime.getValue()).longValue() == pressedAt) {
            onPress.p();
            label = 2;
            if (DelayKt.delay(releaseDuration, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
