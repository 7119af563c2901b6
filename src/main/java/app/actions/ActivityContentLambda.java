/*
 * Holds two two-argument bodies bound to one MainActivity and picked by id. Id 0 is composable
 * content that calls AppScreensKt.ShowMainContent while the activity's ready flow reads true. Any
 * other id checks a permission and answers a callback. Both return kotlin.Unit.
 */
package app.actions;

import com.bravotec.cymevia.MainActivity;

public final class ActivityContentLambda extends na.j_2 implements ma.n_2 {
    public final int id;
    public final MainActivity activity;

    public ActivityContentLambda(MainActivity mainActivity, int i) {
        // super(2) matches the two arguments that C takes.
        super(2);
        this.id = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int id = this.id;
        MainActivity mainActivity = this.activity;
        switch (id) {
            case 0:
                {
                    e0.i_2 composer = (e0.i_2) obj;
                    // Nothing changed: let the composer skip this group
                    if ((((Number) obj2).intValue() & 0xb) == 2) {
                        e0.x_2 composerImpl = (e0.x_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.S();
                            return unit;
                        }
                    }
                    kotlinx.coroutines.flow.Flow stateFlow = mainActivity.getReadyFlow();
                    Boolean initial = Boolean.FALSE;
                    // Both flows go through g5.g_2.B with FALSE as the second argument.
                    // ShowMainContent is called only while the ready value is true, and the busy
                    // value becomes its third argument.
                    if ((Boolean) g5.g_2.B(stateFlow, initial, null, composer, 2).getValue()) {
                        AppScreensKt.ShowMainContent(mainActivity.getViewModel(), mainActivity.getEngineModel(),
                                (Boolean) g5.g_2.B(mainActivity.getViewModel().isBusy, initial, null, composer, 2).getValue(),
                                composer, 72, 0);
                    }
                    return unit;
                }
            default:
                {
                    String str = (String) obj;
                    ma.k_2 onPermissionRequestResult = (ma.k_2) obj2;
                    n6.b_2.B(str, "permission");
                    n6.b_2.B(onPermissionRequestResult, "onPermissionRequestResult");
                    // getClass() is called only for its side effect: it throws
                    // NullPointerException when the activity is null, before any handler is
                    // stored.
                    mainActivity.getClass();
                    // The handler is stored before the branch, so it is replaced even when the
                    // check below answers at once.
                    mainActivity.setActivityResultHandler((kotlin.jvm.functions.Function1) onPermissionRequestResult);
                    // A result of 0 reports true to the callback immediately. Any other result
                    // starts a request through permissionLauncher and leaves the answer to that path.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, str) == 0) {
                        onPermissionRequestResult.G(Boolean.TRUE);
                    } else {
                        mainActivity.getPermissionLauncher().launch(str);
                    }
                    return unit;
                }
        }
    }
}
