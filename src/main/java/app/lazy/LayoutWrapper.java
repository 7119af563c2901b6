/*
 * Captures every argument of one dd.z.g call so the call can be replayed later. The constructor
 * only stores the sixteen values. Each C call forwards them unchanged to dd.z.g, along with its
 * first argument cast to e0.i_2. The width and height fields pass through g5.g_2.n1 on each
 * replay, while flags goes in as stored. The result is always kotlin.Unit.
 */
package app.lazy;

import p0.a_2;
import p0.b_2;

public final class LayoutWrapper extends na.j_2 implements ma.n_2
{
    public final p0.l_2 value;
    public final o0_2 style;
    public final q.o0_2 textStyle;
    public final boolean enabled;
    public final boolean readOnly;
    public final o.j_2 keyboardOptions;
    public final boolean singleLine;
    public final int maxLines;
    public final a_2 decorationBox;
    public final q.h_2 colors;
    public final b_2 tint;
    public final q.g_2 fontFamily;
    public final ma.k_2 onValueChange;
    public final int width;
    public final int height;
    public final int flags;
    
    public LayoutWrapper(final p0.l_2 value, final o0_2 style, final q.o0_2 textStyle, final boolean enabled, 
    					 final boolean readOnly, final o.j_2 keyboardOptions, final boolean singleLine, final int maxLines, final a_2 decorationBox, 
    					 final q.h_2 colors, final b_2 tint, final q.g_2 fontFamily,  final ma.k_2 onValueChange, final int width, final int height, final int flags) {
        super(2);
        this.value = value;
        this.style = style;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.decorationBox = decorationBox;
        this.colors = colors;
        this.tint = tint;
        this.fontFamily = fontFamily;
        this.onValueChange = onValueChange;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
    
    @Override
    public final Object C(final Object o, final Object o2) {
        ((Number)o2).intValue();
        // The first argument must be an e0.i_2, or the cast throws ClassCastException before
        // dd.z.g runs. Bit 0 of width is set on every call, so width 6 reaches n1 as 7 and width 7
        // stays 7.
        dd.z.g(this.value, this.style, this.textStyle, this.enabled, this.readOnly, this.keyboardOptions, 
        			  this.singleLine, this.maxLines, this.decorationBox, this.colors, this.tint, this.fontFamily, 
        			  this.onValueChange, (e0.i_2)o, g5.g_2.n1(this.width | 0x1), g5.g_2.n1(this.height), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
