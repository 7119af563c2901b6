/*
 * Zero-argument callback with two behaviours picked by kind. Kind 0 returns a description string
 * for the parameter in context and the captured argument; any other kind logs lazily under the
 * CreateCustomEffectScreen tag.
 */
package app.debug.ui;

import app.cache2.AppLogger;

import app.effect4.DebugTag;

import app.ui2.AbstractLogMessage;

import checks.Intrinsics;

import kotlin.Unit;

import expr.DataType;
import expr.EffectParameters;
import expr.RgbaType;

import functions.ActionCallback;

public final class EffectDescriptionLambda extends AbstractLogMessage implements ActionCallback {
   public final int kind;
   public final ParamOfExprWithDepth context;
   public final Object argument;

   public EffectDescriptionLambda(ParamOfExprWithDepth context, Object argument, int kind) {
      super(0);
      this.kind = kind;
      this.context = context;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            DataType type = context.param.type;
            // a parameter counts as a colour when its type is one of the two colour types
            return "param " + context.param.name + ' ' + argument + ' ' + type + " isColor = " + (Intrinsics.areEqual(type, EffectParameters.colorType) || Intrinsics.areEqual(type, RgbaType.INSTANCE));
         default:
            AppLogger logger = AppLogger.INSTANCE;
            String tag = "CreateCustomEffectScreen";
            // Both messages are passed unbuilt. The second is a new kind-0 instance with the same
            // context and argument, so the description string is built by that instance's invoke,
            // not here.
            logger.debugLazy(tag, new DebugTag(3, this.context));
            logger.debugLazy(tag, new EffectDescriptionLambda(this.context, this.argument, 0));
            return Unit.INSTANCE;
      }
   }
}
