package app.state;

public interface StateObserver {
    void attach(StateRecord stateRecord);

    StateRecord getParent();

    /**
     * Returns null unless an implementation overrides it.
     */
    default StateRecord merge(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        return null;
    }
}
