@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import android.graphics.Typeface

// The font helper of ComposeHelpersKt, in its own part of the facade so that the text effects build without the
// screen helpers.

fun Context.loadFont(s: String): Typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/$s")
