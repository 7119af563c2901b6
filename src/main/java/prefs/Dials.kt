package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Device dials: switches kept in the shared preferences file "dials". A dial never grants a tier;
 * licence and purchase checks do not read them.
 */
class Dials(context: Context) {
    val store: SharedPreferences = context.getSharedPreferences("dials", Context.MODE_PRIVATE)

    companion object {
        /** Whether the tablet layout and its extra tools are shown on any screen size; off by default. */
        @JvmStatic
        fun isShowTablet(dials: Dials): Boolean = dials.store.getBoolean("show_tablet", false)
    }
}
