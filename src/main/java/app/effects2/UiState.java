/*
 * Holds three mutable state flows created per instance: isLoading and isVisible start false, and
 * items starts as EmptyCollections.INSTANCE.
 */
package app.effects2;

import app.state.StateFlows;
import app.util.EmptyCollections;

public final class UiState {
    public final kotlinx.coroutines.flow.e1_2 isLoading;
    public final kotlinx.coroutines.flow.e1_2 isVisible;
    public final kotlinx.coroutines.flow.e1_2 items;

    public UiState() {
        Boolean bool = Boolean.FALSE;
        this.isLoading = StateFlows.mutableStateFlow(bool);
        this.isVisible = StateFlows.mutableStateFlow(bool);
        this.items = StateFlows.mutableStateFlow(EmptyCollections.INSTANCE);
    }
}
