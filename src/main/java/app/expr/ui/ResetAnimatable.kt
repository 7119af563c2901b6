/*
 * Asks the requester to bring its whole element into view, with no rectangle.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.expr.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun ResetAnimatable(animatable: BringIntoViewRequester) {
    animatable.bringIntoView()
}
