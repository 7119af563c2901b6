/*
 * Effect maker for the circle mosaic. createEffect first runs an EffectBuilder, constructed with
 * the session and 7, on the session's lisp environment. It then asks the session for a code effect
 * from the expression (circle-mosaic source1), so the builder always runs before that expression
 * is handed over.
 */
package app.effects.circles;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects7.EffectBuilder;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import runtime.Intrinsics;

public final class CircleMosaicEffect implements EffectMaker {
   public static final CircleMosaicEffect INSTANCE = new CircleMosaicEffect();

   @Override
   public final Effect createEffect(EditSession model) {
      Intrinsics.checkNotNullParameter(model, "model");
      new EffectBuilder(model, 7).invoke(model.lispEnv);
      return model.createCodeEffect("(circle-mosaic source1)");
   }

   @Override
   public final String getName2() {
      return ComposeHelpersKt.classNameOf(this);
   }

   @Override
   public final Availability getPriceTier() {
      return Availability.Free;
   }

   @Override
   public final void applyEffect(Effect effect, EditSession model) {
      ComposeHelpersKt.handleEffect(effect, model);
   }

   @Override
   public final boolean isLocked() {
      return true;
   }

   /**
    * Same maker wrapped with the Pro tier; the plain instance reports Free yet isLocked returns
    * true.
    */
   public final ProxyEffect proEffect() {
      return ComposeHelpersKt.attachLicense(this, Availability.Pro);
   }
}
