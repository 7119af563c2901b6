/*
 * Brings the requester's whole element into view, with the same body as ResetAnimatable.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.expr.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun StopAnimatable(animatable: BringIntoViewRequester) {
    animatable.bringIntoView()
}
