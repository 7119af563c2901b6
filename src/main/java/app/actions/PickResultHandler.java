/*
 * Handles activity results for MainActivity, with kind choosing the result's shape. Kind 0 takes
 * an ActivityResult, keeps access to the picked URI and hands it, with its MIME type, to the view
 * model's onRetainedUri. Any other kind takes a Boolean and forwards it through
 * getActivityResultHandler after logging.
 */
package app.actions;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.f1_2;

import com.bravotec.cymevia.MainActivity;

import app.cache2.AppLogger;

public final class PickResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public PickResultHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                n6.b_2.B(activityResult, "result");
                // -1 is Activity.RESULT_OK. Any other code, a null intent or a null data URI ends
                // the callback without calling the view model.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (!(intent == null)) {
                        Uri data = intent.getData();
                        if (!(data == null)) {
                            try {
                                ContentResolver contentResolver = mainActivity.getApplicationContext().getContentResolver();
                                // Flags 3 combine the read (1) and write (2) URI grant flags, so
                                // both kinds of access are requested as persistable.
                                contentResolver.takePersistableUriPermission(data, 3);
                                String type = contentResolver.getType(data);
                                mainActivity.getViewModel().onRetainedUri(mainActivity, data, type);
                            } catch (SecurityException unused) {
                                // When the grant is refused, the URI and its type are still passed
                                // on, so the view model gets the same arguments on both paths.
                                String type2 = mainActivity.getApplicationContext().getContentResolver().getType(data);
                                mainActivity.getViewModel().onRetainedUri(mainActivity, data, type2);
                            }
                        }
                    }
                }
                break;
            default:
                // Both outcomes log and then go to the activity's result handler.
                if (((Boolean) obj).booleanValue()) {
                    AppLogger appLogger = AppLogger.INSTANCE;
                    appLogger.debugLazy("MainActivity", f1_2.W);
                    mainActivity.getActivityResultHandler().invoke(Boolean.TRUE);
                    return;
                }
                AppLogger appLogger2 = AppLogger.INSTANCE;
                appLogger2.debugLazy("MainActivity", f1_2.X);
                mainActivity.getActivityResultHandler().invoke(Boolean.FALSE);
                break;
        }
    }
}
