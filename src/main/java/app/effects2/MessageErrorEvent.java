/*
 * An ErrorEvent that carries only a message string, handed to the parent together with an empty
 * collection.
 */
package app.effects2;

import checks.RuntimeChecks;
import collections.EmptyCollections;
import bus.ErrorEvent;

public final class MessageErrorEvent extends ErrorEvent {
    public MessageErrorEvent(String str) {
        super(str, EmptyCollections.INSTANCE);
        RuntimeChecks.checkParameter(str, "msg");
    }
}
