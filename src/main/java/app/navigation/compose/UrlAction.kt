package app.navigation.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The link rows of the settings' About section (AboutContent): kind 2 opens Instagram, kind 3 writes a mail
 * to the address that the row shows. The app's own Instagram page is nowhere in the tree, so kind 2 opens
 * Instagram's start page.
 */
class UrlAction(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = when (kind) {
            2 -> Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"))
            3 -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:developer@mail.example"))
            else -> return
        }
        context.startActivity(intent)
    }
}
