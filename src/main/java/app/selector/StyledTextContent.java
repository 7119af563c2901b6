/*
 * Turns a stored set of text properties into one ChartUtils.StyledText call: C casts the composer,
 * unboxes changed without using its value, and forwards every field in constructor order.
 */
package app.selector;

import app.colorpicker.ChartUtils;

public final class StyledTextContent extends na.j_2 implements ma.n_2 {
   public final String text;
   public final p0.l_2 modifier;
   public final long color;
   public final t1.c0_2 textStyle;
   public final t1.i0_2 onTextLayout;
   public final t1.u_2 fontFamily;
   public final boolean softWrap;
   public final long fontSize;
   public final long letterSpacing;
   public final ma.a_2 onClick;
   public final long backgroundColor;
   public final long borderColor;
   public final int maxLines;
   public final int minLines;
   public final int flags;

   public StyledTextContent(
      String text,
      p0.l_2 modifier,
      long color,
      t1.c0_2 textStyle,
      t1.i0_2 onTextLayout,
      t1.u_2 fontFamily,
      boolean softWrap,
      long fontSize,
      long letterSpacing,
      ma.a_2 onClick,
      long backgroundColor,
      long borderColor,
      int maxLines,
      int minLines,
      int flags
   ) {
      super(2);
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.textStyle = textStyle;
      this.onTextLayout = onTextLayout;
      this.fontFamily = fontFamily;
      this.softWrap = softWrap;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.onClick = onClick;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.flags = flags;
   }

   public Object C(Object composer, Object changed) {
      e0.i_2 composerArg = (e0.i_2) composer;
      ((Number) changed).intValue();
      // The last three arguments are handled differently: maxLines is ORed with 1 and passed
      // through g5.g_2.n1, minLines goes through g5.g_2.n1 unchanged, and flags is passed as is,
      // all after the composer.
      ChartUtils.StyledText(
         this.text,
         this.modifier,
         this.color,
         this.textStyle,
         this.onTextLayout,
         this.fontFamily,
         this.softWrap,
         this.fontSize,
         this.letterSpacing,
         this.onClick,
         this.backgroundColor,
         this.borderColor,
         composerArg,
         g5.g_2.n1(this.maxLines | 1),
         g5.g_2.n1(this.minLines),
         this.flags
      );
      return kotlin.Unit.INSTANCE;
   }
}
