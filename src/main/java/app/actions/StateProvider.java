/*
 * Supplies the captured activity's default view model creation extras when invoked. p calls
 * getCreationExtras, which asks the activity again on each call and keeps no copy.
 */
package app.actions;

/**
 * Both flag values give the same result, activity.getDefaultViewModelCreationExtras(), so the flag only tells instances apart.
 */
public final class StateProvider extends na.j_2 implements ma.a_2 {
    public final int $flag;
    /**
     * Held for the provider's whole life, so the activity stays reachable for as long as the
     * provider does.
     */
    public final androidx.activity.ComponentActivity $this_viewModels;

    public StateProvider(androidx.activity.ComponentActivity activity, int i) {
        super(0);
        this.$flag = i;
        this.$this_viewModels = activity;
    }

    public final androidx.lifecycle.viewmodel.CreationExtras getCreationExtras() {
        int i = this.$flag;
        androidx.activity.ComponentActivity activity = this.$this_viewModels;
        switch (i) {
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object p() {
        switch (this.$flag) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
