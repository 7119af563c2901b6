// Stands in for the priority of Google's event transport SDK, which Maven Central does not serve:
// how urgently an event is to be sent.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
