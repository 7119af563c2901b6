/*
 * Requests that a rectangle anchored at the origin, with width target and a fixed height of ten,
 * be brought into view.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.expr.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

internal suspend fun AnimateToTarget(animatable: BringIntoViewRequester, target: Float) {
    animatable.bringIntoView(Rect(Offset(0f, 0f), Size(target, 10f)))
}
