/*
 * Draws a menu icon of three horizontal bars with the captured tint. The vector is built on the
 * first call that finds Intrinsics.menuIconCache null and stored there, so later calls reuse it.
 * When the change flags and the composer allow skipping, nothing is drawn.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.widgets.IconKt;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.PathBuilder;
import kotlin.Unit;
import functions.SuspendFunction2;
import graphics.ColorStore;
import graphics.SolidColorBrush;
import intrinsics.Intrinsics;
import vector.ImageVectorBuilder;
import vector.VectorConstants;
import vector.VectorImage;

public final class MenuIconLambda extends AbstractLogMessage implements SuspendFunction2 {
   public final long tint;
   public final int flags;

   public MenuIconLambda(long tint, int flags) {
	  super(2);
	  this.tint = tint;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      Composer2 composerImpl;
      // When the change flags masked with 11 equal 2 and the composer reports skipping, drawing is
      // skipped to the group end.
      if ((((Number)changed).intValue() & 11) == 2 && (composerImpl = (Composer2)composer).getSkipping()) {
		   composerImpl.skipToGroupEnd();
	   } else {
		   VectorImage icon;
		   // A null cache means the vector has not been built yet; building it once avoids
		   // recreating the paths on every composition.
		   if ((icon = Intrinsics.menuIconCache) == null) {
               // The icon is 24 by 24 in both size and viewport, so the path coordinates below are
               // in that 24-unit box.
               ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
               int defaultValue = VectorConstants.defaultFillType;
               // The path is filled black; the captured tint is passed separately to Icon below.
               SolidColorBrush brush = new SolidColorBrush(ColorStore.Black);
               PathBuilder path = new PathBuilder();
               // Bottom bar: a closed rectangle from x 3 to 21 and y 16 to 18.
               path.moveTo(3.0F, 18.0F);
               path.horizontalLineTo(21.0F);
               path.verticalLineToRelative(-2.0F);
               path.lineTo(3.0F, 16.0F);
               path.verticalLineToRelative(2.0F);
               path.close();
               // Middle bar: the same shape moved up to y 11 to 13.
               path.moveTo(3.0F, 13.0F);
               path.horizontalLineTo(21.0F);
               path.verticalLineToRelative(-2.0F);
               path.lineTo(3.0F, 11.0F);
               path.verticalLineToRelative(2.0F);
               path.close();
               // Top bar spans y 6 to 8 but is traced in the opposite direction, going down first
               // and then across.
               path.moveTo(3.0F, 6.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineTo(21.0F);
               path.lineTo(21.0F, 6.0F);
               path.lineTo(3.0F, 6.0F);
               path.close();
               ImageVectorBuilder.addPath(builder, path.nodes, brush);
               icon = builder.build();
               Intrinsics.menuIconCache = icon;
            }

            // Uses "Menu" as the content description and passes only the bits of flags inside
            // 7168, ORed with 48.
            IconKt.Icon(icon, "Menu", null, this.tint, composer, this.flags & 7168 | 48, 4);
      }

      return Unit.INSTANCE;
   }
}
