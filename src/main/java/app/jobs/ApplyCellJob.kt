package app.jobs

import b2.ColorUnpacker
import o1.Positions
import t.Painter
import t0.Rect2
import u1.Layout
import u1.Touch

suspend fun applyCell(painter: Painter, layout: Touch, glyph: CellHolder, text: LineHolder, shape: Layout) {
    val (cell, _, _, _) = glyph

    val (lineText, _, _, _, _) = text

    // The mapped index can reach or exceed the text length.
    val index = shape.mapIndex(Positions.indexOf(layout.range))

    // past the end: use the previous character, or a default-sized line when the text is empty
    val rect = if (index >= lineText.input.text.length) {
        // For empty text the rect is 1 wide at the origin, with its height unpacked from measuring
        // one line of sample text.
        if (index == 0) Rect2(
            0f, 0f, 1f, ColorUnpacker.unpack(
                TextSizeMeasurer.measureTextSize(
                    cell.style,
                    cell.density,
                    cell.fontResolver,
                    TextSizeMeasurer.sampleText,
                    1
                )
            ).toFloat()
        ) else lineText.rectAt(index - 1)
    } else lineText.rectAt(index)

    painter.paint(rect)
}
