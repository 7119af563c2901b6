/*
 * Converts a d_2 into an Android LocaleList, either wrapped in a LocaleSpan or set as a paint's
 * text locales.
 */
package app.locale

import android.os.LocaleList
import android.text.style.LocaleSpan

import androidx.compose.ui.text.intl.AndroidLocale

import paint.PlatformTextPaint

import v1.d_2

/**
 * Helper utils for setting [LocaleSpan] on Android.
 */
internal object LocaleSpanHelper {
    internal fun toLocaleSpan(localeList: d_2): Any =
        LocaleSpan(LocaleList(*localeList.map { (it.a as AndroidLocale).a }.toTypedArray()))

    internal fun applyTextLocales(textPaint: PlatformTextPaint, localeList: d_2) {
        // Each element's a must be an AndroidLocale, or the cast throws ClassCastException.
        textPaint.textLocales = LocaleList(*localeList.map { (it.a as AndroidLocale).a }.toTypedArray())
    }
}
