package scopes;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

/** Stands in for androidx.lifecycle.ViewModelKt under a made-up name: get, scopeOf and of are viewModelScope. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope get(ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return get(viewModel);
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return get(viewModel);
    }
}
