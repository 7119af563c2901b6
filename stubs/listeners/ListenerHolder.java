package listeners;

/** Stands in for the analytics service's listener holder (part of the analytics stand-in): the listener events go to. */
public class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
