/*
 * Keeps in SharedPreferences the last heartbeat timestamp stored under each key, and reports
 * whether a new timestamp falls on a different day from the stored one.
 */
package app.registry;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStorage {
    public static HeartBeatStorage instance;
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /**
     * Days are compared by formatting both timestamps as dd/MM/yyyy plus zone. So 09:00 and 18:00
     * on one day return false and write nothing, while a missing key or a new day stores the
     * timestamp and returns true.
     */
    public final synchronized boolean isNewHeartBeat(String dateStr, long heartbeatTimestamp) {
        if (this.preferences.contains(dateStr)) {
            long oldTimestamp = this.preferences.getLong(dateStr, -1L);
            Date oldDate = new Date(oldTimestamp);
            Date newDate = new Date(heartbeatTimestamp);
            if (!DATE_FORMAT.format(oldDate).equals(DATE_FORMAT.format(newDate))) {
                this.preferences.edit().putLong(dateStr, heartbeatTimestamp).apply();
                return true;
            }
            return false;
        }
        this.preferences.edit().putLong(dateStr, heartbeatTimestamp).apply();
        return true;
    }
}
