// Stand-in (stubs/): Compose's TextPainter.paint and TextStyle.resolveDefaults under made-up names of the StyleOptions
// facade. paintText draws each paragraph's platform layout at its top on the canvas (the stand-in canvas holds no
// platform canvas: nothing drawn); resolveDefaults fills the unset weight, style and synthesis with Compose's defaults
// (an unset family is the default one).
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

fun resolveDefaults(style: textstyle.TextStyle, layoutDirection: units.LayoutDirection): textstyle.TextStyle {
    val span = style.spanStyle
    return textstyle.TextStyle(
        textstyle.SpanStyle(
            span.fontFamily,
            span.fontWeight ?: t1.i0_2.D,
            span.fontStyle ?: t1.c0_2(0),
            span.fontSynthesis ?: t1.d0_2(1)
        )
    )
}
