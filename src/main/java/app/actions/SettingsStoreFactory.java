/*
 * ViewModelProvider factory that gives each create call a new EditorViewModel over the DataStore
 * supplied at construction, ignoring the requested class.
 */
package app.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.effects2.EditorViewModel;

public final class SettingsStoreFactory implements ViewModelProvider.Factory {
    /**
     * Shared by every EditorViewModel this factory creates.
     */
    public final androidx.datastore.core.DataStore settingsStore;

    public SettingsStoreFactory(androidx.datastore.core.DataStore store) {
        this.settingsStore = store;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        return new EditorViewModel(this.settingsStore);
    }
}
