package app.expr.ui;

/** Stands in for androidx.lifecycle's viewModelScope under a made-up name: hands on to ViewModelKt. */
public final class EditorScopes {
    private EditorScopes() {
    }

    public static kotlinx.coroutines.CoroutineScope scopeFor(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
