// Stand-in (stubs/): Compose's TextPainter.paint under a made-up name of the StyleOptions facade: draws each
// paragraph's platform layout at its top on the canvas (the stand-in canvas holds no platform canvas: nothing drawn).
@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

fun paintText(canvas: app.graphics.Canvas, textLayoutResult: app.text.TextLayoutResult) {
    val target = canvas.internalCanvas ?: return
    for (info in textLayoutResult.multiParagraph.paragraphInfoList) {
        val paragraph = (info as app.text.ParagraphInfo).paragraph
        target.save()
        target.translate(0f, info.top + paragraph.layout.topPadding)
        paragraph.layout.textLayout.draw(target)
        target.restore()
    }
}
