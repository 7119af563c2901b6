@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.jobs

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

suspend fun applyCell(painter: BringIntoViewRequester, layout: TextFieldValue, glyph: TextMeasurer, text: TextLayoutResult, shape: OffsetMapping) {
    val lineText = text

    // The mapped index can reach or exceed the text length.
    val index = shape.originalToTransformed(layout.selection.max)

    // past the end: use the previous character, or a default-sized line when the text is empty
    val rect = if (index >= lineText.layoutInput.text.length) {
        // For empty text the rect is 1 wide at the origin, with its height from measuring one line
        // of sample text.
        if (index == 0) Rect(
            0f, 0f, 1f, glyph.measure(
                TextSizeMeasurer.sampleText,
                lineText.layoutInput.style,
                maxLines = 1
            ).size.height.toFloat()
        ) else lineText.getBoundingBox(index - 1)
    } else lineText.getBoundingBox(index)

    painter.bringIntoView(rect)
}
