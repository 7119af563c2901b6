@file:JvmName("AndroidViews")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package interop

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

/*
 * Stand-in (stubs/): hands on to Compose ui's AndroidComposeView, which is internal to that library and whose class
 * file javac cannot read here, for app.dispatch2.SwitchLambda's kind 3 (AndroidViewHolder's detach lambda) and
 * animation.ActionLambda's kind 12 (its attach lambda).
 */

/** The owner when it is an AndroidComposeView, else null. */
fun asComposeView(owner: Owner): Owner? = owner as? AndroidComposeView

/** AndroidComposeView.removeAndroidView: the view stops being drawn and laid out by the compose view. */
fun removeAndroidView(view: Owner, holder: AndroidViewHolder) = (view as AndroidComposeView).removeAndroidView(holder)

/** AndroidComposeView.addAndroidView: the compose view lays out and draws the holder for the layout node. */
fun addAndroidView(view: Owner, holder: AndroidViewHolder, layoutNode: LayoutNode) =
    (view as AndroidComposeView).addAndroidView(holder, layoutNode)
