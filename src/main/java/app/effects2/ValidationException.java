/*
 * Error event that carries only a message and an empty list.
 */
package app.effects2;

import kotlin.collections.EmptyList;
import bus.ErrorEvent;
import intrinsics.Intrinsics;

public final class ValidationException extends ErrorEvent {
    public ValidationException(String str) {
        super(str, EmptyList.INSTANCE);
        Intrinsics.checkNotNullParameter(str, "msg");
    }
}
