package app.media

import android.content.Context

/** The app's texts for the screens that name them: a string resource looked up by its name. */
class ModelContext(val context: Context) {
    fun getString(name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))
}
