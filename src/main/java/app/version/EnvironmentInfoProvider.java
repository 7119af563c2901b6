/*
 * Computes a LibraryVersion that pairs a fixed name with one value read from the Android Context,
 * which compute fetches from its Logger argument. The extractor's kind picks the value: 14 gives
 * the target SDK, 15 the minimum SDK, 16 the device form factor, and any other kind the installer
 * package name. A value that cannot be read leaves the version as the empty string.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.Logger;

import app.registry.RegistrarFactory;

public final class EnvironmentInfoProvider implements ComponentFactory {
    public final String name;
    public final VersionExtractor extractor;

    public EnvironmentInfoProvider(String str, RegistrarFactory registrarFactory) {
        this.name = str;
        this.extractor = registrarFactory;
    }

    @Override
    public final Object compute(Logger logger) {
        Context context = (Context) logger.get(Context.class);
        // Every branch that finds nothing falls back to this empty string.
        String str = "";
        // the extractor's kind selects which platform value is reported
        switch (((RegistrarFactory) this.extractor).kind) {
            case 14:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    str = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                break;
            case 15:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    str = String.valueOf(applicationInfo2.minSdkVersion);
                    break;
                }
                break;
            case 16:
                // Features are checked in the order tv, watch, auto, embedded, so the first match
                // wins; embedded is only queried on API level 26 or higher.
                int i = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                    break;
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                    break;
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                    break;
                } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                    break;
                }
                break;
            default:
                // A null installer name leaves the empty string; a non-null one goes through
                // safeValue before use.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.safeValue(installerPackageName);
                    break;
                }
                break;
        }
        return new LibraryVersion(this.name, str);
    }
}
