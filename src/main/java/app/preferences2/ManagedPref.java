/*
 * Adds each new instance to its manager's managedPrefs list during construction.
 */
package app.preferences2;

import intrinsics.Intrinsics;

public abstract class ManagedPref {
    public ManagedPref(PrefManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        manager.managedPrefs.add(this);
    }
}
