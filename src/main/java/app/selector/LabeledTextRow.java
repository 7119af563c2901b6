/*
 * Renders a row of five text values in one of two ways, chosen by constructor. Mode 0 lays the row
 * out inline as five ChartUtils.TableCell calls; mode 1 passes everything to ChartUtils.InfoRow. C
 * unboxes the changed bits and calls drawRow in both modes. The constructors take the same fields
 * in different orders, so arguments must match the chosen constructor's positions.
 */
package app.selector;

import app.colorpicker.ChartUtils;

public final class LabeledTextRow extends na.j_2 implements ma.n_2 {
   public final int mode;
   public final String title;
   /**
    * Packs one 3-bit group per text: title in bits 1-3, subtitle 4-6, unit 7-9, label 10-12 and
    * value 13-15; drawRow shifts each group into bits 4-6 for its cell.
    */
   public final int flags;
   public final String subtitle;
   public final long textColor;
   public final String unit;
   public final String label;
   public final String value;
   public final boolean enabled;

   public LabeledTextRow(String title, int flags, String subtitle, long textColor, String unit, String label, String value, boolean enabled) {
      super(2);
      this.mode = 0;
      this.title = title;
      this.flags = flags;
      this.subtitle = subtitle;
      this.textColor = textColor;
      this.unit = unit;
      this.label = label;
      this.value = value;
      this.enabled = enabled;
   }

   public LabeledTextRow(String title, String subtitle, String unit, String label, String value, long textColor, boolean enabled, int flags) {
      super(2);
      this.mode = 1;
      this.title = title;
      this.subtitle = subtitle;
      this.unit = unit;
      this.label = label;
      this.value = value;
      this.textColor = textColor;
      this.enabled = enabled;
      this.flags = flags;
   }

   public Object C(Object composer, Object changed) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.drawRow((e0.i_2) composer, ((Number) changed).intValue());
            return unit;
         default:
            this.drawRow((e0.i_2) composer, ((Number) changed).intValue());
            return unit;
      }
   }

   public final void drawRow(e0.i_2 composer, int changed) {
      int mode = this.mode;
      int flags = this.flags;
      switch (mode) {
         case 0: {
            e0.x_2 composerImpl = (e0.x_2) composer;
            // The row is skipped through composerImpl.S only when (changed & 11) equals 2 and
            // composerImpl.y() is true; any other combination draws it.
            if (((changed & 11) != 2 || !composerImpl.y() ? 0 : 1) == 0) {
               String title = this.title;
               String subtitle = this.subtitle;
               String unit = this.unit;
               String label = this.label;
               String value = this.value;
               composerImpl.X(693286680);
               p0.i_2 modifier = p0.i_2.x;
               h1.f0_2 measurePolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, composerImpl);
               composerImpl.X(-1323940314);
               b2.b_2 density = (b2.b_2) composerImpl.k(androidx.compose.ui.platform.g1_2.e);
               b2.j_2 layoutDirection = (b2.j_2) composerImpl.k(androidx.compose.ui.platform.g1_2.k);
               androidx.compose.ui.platform.j2_2 viewConfiguration =
                  (androidx.compose.ui.platform.j2_2) composerImpl.k(androidx.compose.ui.platform.g1_2.p);
               j1.h_2.o.getClass();
               c0.k2_2 factory = j1.g_2.b;
               l0.b_2 content = androidx.compose.ui.layout.a_2.k(modifier);
               // The steps from here through l.a_2.z must keep their order:
               // composerImpl.l(factory) when composerImpl.L is set, or m0 otherwise; the three Z0
               // calls for measure policy, density and layout direction; the content call; the
               // five cells; then l.a_2.z.
               if (composerImpl.a instanceof e0.c_2) {
                  composerImpl.a0();
                  if (composerImpl.L) {
                     composerImpl.l(factory);
                  } else {
                     composerImpl.m0();
                  }

                  composerImpl.x = false;
                  g5.g_2.Z0(composerImpl, measurePolicy, j1.g_2.e);
                  g5.g_2.Z0(composerImpl, density, j1.g_2.d);
                  g5.g_2.Z0(composerImpl, layoutDirection, j1.g_2.f);
                  l.a_2.x(
                     0,
                     content,
                     l.a_2.h(composerImpl, viewConfiguration, j1.g_2.g, composerImpl),
                     composerImpl,
                     2058660585
                  );
                  // Cell weights 0.33, 0.28 and three times 0.13 add up to 1.0 of the row.
                  ChartUtils.TableCell(title, 0.33F, null, null, composerImpl, flags << 3 & 112 | 390, 12);
                  n.p0_2 shape = na.i_2.h;
                  // Only the subtitle cell gets a modifier, built from textColor and shape
                  // na.i_2.h, plus extra content from OverlayContent driven by enabled.
                  ChartUtils.TableCell(subtitle, 0.28F,
                     e5.a_2.y(modifier, this.textColor, shape),
                     na.i_2.F(composerImpl, -164579561, new OverlayContent(this.enabled)),
                     composerImpl,
                     flags & 112 | 24966, 0);
                  ChartUtils.TableCell(unit, 0.13F, null, null, composerImpl, flags >> 3 & 112 | 390, 12);
                  ChartUtils.TableCell(label, 0.13F, null, null, composerImpl, flags >> 6 & 112 | 390, 12);
                  ChartUtils.TableCell(value, 0.13F, null, null, composerImpl, flags >> 9 & 112 | 390, 12);
                  l.a_2.z(composerImpl, false, true, false, false);
               } else {
                  // Reached when composerImpl.a is not an e0.c_2; g5.g_2.s0 runs, and the method
                  // never returns normally from this branch.
                  g5.g_2.s0();
                  throw null;
               }
            } else {
               composerImpl.S();
            }
            break;
         }
         default:
            // Mode 1 ORs 1 into flags before g5.g_2.n1 and hands all eight row values to
            // ChartUtils.InfoRow.
            ChartUtils.InfoRow(
               this.title,
               this.subtitle,
               this.unit,
               this.label,
               this.value,
               this.textColor,
               this.enabled,
               composer,
               g5.g_2.n1(flags | 1)
            );
      }
   }
}
