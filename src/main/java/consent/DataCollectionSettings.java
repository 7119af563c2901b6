/*
 * Decides once, at construction, whether data collection is enabled for the given name suffix. It
 * reads a private preferences file first and the app manifest meta-data second.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import common.Sentinel;

import util.ContextUtils;

public final class DataCollectionSettings {

  public final boolean enabled;

  public DataCollectionSettings(Context context, String s) {
    Object sentinel = Sentinel.VALUE;
    Context appContext = ContextUtils.getApplicationContext(context);
    // Mode 0 opens the preferences file as private to the app, and the suffix s gives each name
    // its own file.
    SharedPreferences prefs = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + s, 0);
    // A stored preference wins over the manifest meta-data; both default to enabled.
    boolean enabled = true;
    if(prefs.contains("firebase_data_collection_default_enabled")) {
      enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
    }
    else {
      try {
        PackageManager packageManager = appContext.getPackageManager();
        if(packageManager != null) {
          // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
          if(applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            if(metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      }
      catch(PackageManager.NameNotFoundException ignored) {
      }
    }
    // If the package lookup throws NameNotFoundException, the exception is swallowed and enabled
    // keeps its default of true.
    this.enabled = enabled;
  }
}
