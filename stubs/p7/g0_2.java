package p7;

/** Stands in for androidx.lifecycle.ViewModelKt under its shrunk name: E is viewModelScope. */
public final class g0_2 {
    private g0_2() {
    }

    /** ViewModelKt.getViewModelScope(viewModel). */
    public static kotlinx.coroutines.CoroutineScope E(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
