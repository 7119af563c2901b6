package app.actions;

/**
 * Both flag values give the same result, activity.f(), so the flag only tells instances apart.
 */
public final class StateProvider extends na.j_2 implements ma.a_2 {
    public final int $flag;
    public final androidx.activity.n_2 $this_viewModels;

    public StateProvider(androidx.activity.n_2 activity, int i) {
        super(0);
        this.$flag = i;
        this.$this_viewModels = activity;
    }

    public final p3.b_2 getCreationExtras() {
        int i = this.$flag;
        androidx.activity.n_2 activity = this.$this_viewModels;
        switch (i) {
            case 0:
                return activity.f();
            default:
                return activity.f();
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
