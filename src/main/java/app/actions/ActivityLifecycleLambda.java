/*
 * Holds two no-argument bodies bound to one MainActivity and picked by id. Id 0 rebuilds the
 * renderer and returns kotlin.Unit. Any other id returns a new RetainedModelFactory for that
 * activity.
 */
package app.actions;

import com.bravotec.cymevia.MainActivity;

public final class ActivityLifecycleLambda extends na.j_2 implements ma.a_2 {
    public final int id;
    public final MainActivity activity;

    public ActivityLifecycleLambda(MainActivity mainActivity, int i) {
        // super(0) matches p taking no arguments.
        super(0);
        this.id = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object p() {
        int i = this.id;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Rebuild the renderer between a stop and a start of the activity
                mainActivity.onStop();
                mainActivity.releaseRenderer();
                mainActivity.setupRenderer();
                mainActivity.onStart();
                return kotlin.Unit.INSTANCE;
            // Each call builds a fresh factory; none is kept here.
            default:
                return new RetainedModelFactory(mainActivity);
        }
    }
}
