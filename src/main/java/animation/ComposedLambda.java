/*
 * B casts its three arguments by id and then takes one of two routes: it runs a short body inline
 * (ids 11 to 14), or it hands off to composed, applyChanges, renderItems or renderExpr, each of
 * which switches on the same id again. The captured first and second values have no fixed type,
 * and each branch casts them to what it needs, so pairing an id with the wrong captures fails with
 * ClassCastException only when B runs. Most composable branches follow one pattern. A value read
 * from the composer with B() is reused unless e(...) reports a change or the value equals the
 * sentinel n0_2.K. In that case a new object is built and stored with k0 before the group is
 * closed with r(false).
 */
package animation;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.platform.g1_2;

import app.cache2.FormatUtils;
import app.delayed.ComposableSlot;
import app.effect4.DimensionResolver;
import app.effect4.ParamValueLoader;
import app.effects2.DitherMode;
import app.effects2.EditorViewModel;
import app.effects2.SaveImageRequest;
import app.effects2.ShaderEngine;
import app.effects2.ShowPickerCoroutine;
import app.effects2.SourceImage;
import app.expr.ui.MediaGridKt;
import app.imagefx.ui.UiUtilsKt;
import app.ui.FlowActionLambda;
import app.ui2.ComposeHelpersKt;
import parser.ExpressionParser;

import c0.j2_2;

import compose.runtime.internal.b1_2;
import compose.runtime.internal.d2_2;
import compose.runtime.internal.g2;
import compose.runtime.internal.q2_2;
import compose.runtime.internal.r2_2;

import expr.ExprNode;

import java.util.List;
import java.util.Set;

import m.j1_2;

import app.ui.c2_2;
import app.ui.x1_2;

import app.jobs.n1_2;

/**
 * Several three-argument lambda bodies merged into one class; {@code id} selects the body that runs.
 */
public final class ComposedLambda extends na.j_2 implements ma.o_2 {
   /**
    * Fixed at construction. Ids without an explicit case in B, such as 7, reach B's default and
    * then the default branch of renderItems.
    */
   public final int id;
   /**
    * What first and second hold depends on id; for id 11, first is the Spannable to style and
    * second is the typeface resolver.
    */
   public final Object first;
   public final Object second;

   /**
    * 3 is passed to the superclass, matching the three parameters that B takes.
    */
   public ComposedLambda(Object first, int id, Object second) {
      super(3);
      this.id = id;
      this.first = first;
      this.second = second;
   }

   /**
    * This sets the same fields, but the parameters come in a different order and first is typed as
    * ma.n_2. Java picks the overload by argument types, so swapping the arguments would swap what
    * first and second hold.
    */
   public ComposedLambda(Object second, ma.n_2 first, int id) {
      super(3);
      this.id = id;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object B(Object arg1, Object arg2, Object arg3) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      switch(this.id) {
      // Here and in the other modifier cases, the third argument is unboxed and its value dropped;
      // the cast still throws if that argument is not a Number.
      case 0: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 1: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 2: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 3: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      // Ids 4 to 6 go to applyChanges, which returns nothing, so B returns Unit itself.
      case 4:
         this.applyChanges((e0.c_2)arg1, (g2)arg2, (e0.b0_2)arg3);
         return unit;
      case 5:
         this.applyChanges((e0.c_2)arg1, (g2)arg2, (e0.b0_2)arg3);
         return unit;
      case 6:
         this.applyChanges((e0.c_2)arg1, (g2)arg2, (e0.b0_2)arg3);
         return unit;
      case 8: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 9: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 10: {
         p0.l_2 modifier = (p0.l_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         return this.composed(modifier, composer);
      }
      case 11: {
         // For id 11, arg1 is the span style and arg2 and arg3 are the start and end offsets
         // within the Spannable held in first.
         o1.u_2 spanStyle = (o1.u_2)arg1;
         int start = ((Number)arg2).intValue();
         int end = ((Number)arg3).intValue();
         n6.b_2.B(spanStyle, "spanStyle");
         Spannable spannable = (Spannable)first;
         ma.p_2 resolveTypeface = (ma.p_2)second;
         t1.i0_2 weight = spanStyle.c;
         // Missing font attributes get defaults: a null weight becomes t1.i0_2.D, a null style
         // becomes 0 and a null synthesis becomes 1, so a typeface is still resolved for a bare
         // span style.
         t1.i0_2 fontWeight = weight == null ? t1.i0_2.D : weight;
         t1.c0_2 style = spanStyle.d;
         int styleValue = style != null ? style.a : 0;
         t1.c0_2 fontStyle = new t1.c0_2(styleValue);
         t1.d0_2 synthesis = spanStyle.e;
         int synthesisValue = synthesis != null ? synthesis.a : 1;
         t1.d0_2 fontSynthesis = new t1.d0_2(synthesisValue);
         // The resolver in second receives spanStyle.f together with the three values filled in
         // above. Its result is cast to Typeface, so the resolver must return one.
         Typeface typeface = (Typeface)resolveTypeface.c0(spanStyle.f, fontWeight, fontStyle, fontSynthesis);
         // The span covers start to end and is set with flag value 33.
         spannable.setSpan(new androidx.compose.ui.text.android.style.TypefaceSpan(typeface), start, end, 33);
         return unit;
      }
      case 12: {
         androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         n6.b_2.B(entry, "it");
         // The navigation entry is only checked for null. The preview gets the view model from
         // first, the storage from second's storage field, and the fixed flag 72.
         ComposeHelpersKt.ExportPreview((EditorViewModel)first, ((ShaderEngine)second).storage, composer, 72);
         return unit;
      }
      case 13: {
         q.q_2 boxScope = (q.q_2)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         int changed = ((Number)arg3).intValue();
         n6.b_2.B(boxScope, "$this$ContentAndTextBoxBottom");
         // The first test adds 2 or 4 to changed when its low bits (mask 0xe) are empty, using
         // e(boxScope). The masked result is then compared with 18. For example, changed 0 with e
         // false gives 2, and 2 & 0x5b = 2, so the icon is drawn. A changed of 18 keeps 18 and
         // passes the test, and if y() also holds, S() is called and nothing is drawn.
         if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2)composer).e(boxScope) ? 2 : 4) : changed) & 0x5b) == 18) {
            e0.x_2 composerImpl = (e0.x_2)composer;
            if (composerImpl.y()) {
               composerImpl.S();
               return unit;
            }
         }
         // The icon modifier comes from the box scope's a(...) applied to p0.i_2.x and oc.s_2.C.
         // The icon itself is first and its string is second.
         p0.l_2 modifier = boxScope.a(p0.i_2.x, oc.s_2.C);
         ExpressionParser.renderIcon(this.first, modifier, (String)second, null, 0.0F, composer, 8, 24);
         return unit;
      }
      case 14: {
         int index = ((Number)arg1).intValue();
         e0.i_2 composer = (e0.i_2)arg2;
         int changed = ((Number)arg3).intValue();
         // This applies the same skip test as id 13, but the change bit for the int index comes
         // from c(index) instead of e(...).
         if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2)composer).c(index) ? 2 : 4) : changed) & 0x5b) == 18) {
            e0.x_2 composerImpl = (e0.x_2)composer;
            if (composerImpl.y()) {
               composerImpl.S();
               return unit;
            }
         }
         SaveImageRequest request = (SaveImageRequest)first;
         ExprNode requestExpr = request.expr;
         EditorViewModel viewModel = (EditorViewModel)second;
         e0.x_2 composerImpl = (e0.x_2)composer;
         // A DimensionResolver is built from the request's current expression and the view model
         // in second. It is rebuilt only when request.expr changes or no value is stored yet.
         composerImpl.X(1157296644);
         boolean exprChanged = composerImpl.e(requestExpr);
         Object resolver = composerImpl.B();
         b0.z empty = androidx.compose.ui.platform.n0_2.K;
         if (exprChanged || resolver == empty) {
            ExprNode currentExpr = request.expr;
            resolver = new DimensionResolver(currentExpr, viewModel);
            composerImpl.k0(resolver);
         }
         composerImpl.r(false);
         DimensionResolver dimensionResolver = (DimensionResolver)resolver;
         // The label state is created once, starting from "", and kept afterwards. The same object
         // is passed to ParamValueLoader and read for the Text below.
         composerImpl.X(-492369756);
         Object label = composerImpl.B();
         if (label == empty) {
            label = g5.g_2.N0("");
            composerImpl.k0(label);
         }
         composerImpl.r(false);
         b1_2 labelState = (b1_2)label;
         // The loader effect is keyed on index. With a label "Width" and index 3, the text is
         // "Width (" plus formatCount(3) plus ")". With a label "" or "?", the text is
         // formatCount(3) alone.
         UiUtilsKt.LaunchedEffect(index, new ParamValueLoader(dimensionResolver, index, labelState, null), composerImpl);
         // A known, non-"?" label is shown together with the formatted count
         j2_2.Text(((String)labelState.getValue()).length() != 0
               && !n6.b_2.u((String)labelState.getValue(), "?")
               ? (String)labelState.getValue() + " (" + FormatUtils.formatCount(Integer.valueOf(index)) + ")"
               : FormatUtils.formatCount(Integer.valueOf(index)), null, ((c0.m_2)composerImpl.k(c0.n_2.a_3)).m(), 0L, null,
               null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066);
         return unit;
      }
      case 15:
         // Id 15 shares renderItems with the default case; renderItems then switches on id again
         // to choose the dropdown body.
         this.renderItems((q.y_2)arg1, (e0.i_2)arg2, ((Number)arg3).intValue());
         return unit;
      case 16: {
         ExprNode node = (ExprNode)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         // Ids 16 and 17 both go to renderExpr, which reads first and second differently for each
         // id.
         this.renderExpr(node, composer);
         return unit;
      }
      case 17: {
         ExprNode node = (ExprNode)arg1;
         e0.i_2 composer = (e0.i_2)arg2;
         ((Number)arg3).intValue();
         this.renderExpr(node, composer);
         return unit;
      }
      default:
         this.renderItems((q.y_2)arg1, (e0.i_2)arg2, ((Number)arg3).intValue());
         return unit;
      }
   }

   public final p0.l_2 composed(p0.l_2 modifier, e0.i_2 composer) {
      b0.z empty = androidx.compose.ui.platform.n0_2.K;
      Object first = this.first;
      Object second = this.second;
      switch(this.id) {
      // The coroutine scope comes from a remembered holder's x field; when the slot holds only the
      // sentinel, a fresh holder is taken from rememberCoroutineScope.
      case 0: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(-843180607);
         composerImpl.X(773894976);
         composerImpl.X(-492369756);
         Object rememberedHolder = composerImpl.B();
         Object holder = rememberedHolder == empty ? AnimationHelpers.rememberCoroutineScope(UiUtilsKt.coroutineScopeFromComposer(composerImpl), composerImpl) : rememberedHolder;
         composerImpl.r(false);
         kotlinx.coroutines.CoroutineScope scope = ((e0.f0_2)holder).x;
         composerImpl.r(false);
         m.b0_2 animationSpec = (m.b0_2)second;
         composerImpl.X(1157296644);
         boolean scopeChanged = composerImpl.e(scope);
         Object state = composerImpl.B();
         // A new DrawModifierState is built only when the scope changes, so the animation spec in
         // second is read only at that moment.
         if (scopeChanged || state == empty) {
            state = new DrawModifierState(animationSpec, scope);
            composerImpl.k0(state);
         }
         composerImpl.r(false);
         DrawModifierState modifierState = (DrawModifierState)state;
         // The callback is reassigned on every call, so a reused state object still draws with the
         // latest first.
         modifierState.drawCallback = (ma.n_2)first;
         // The state is attached to the modifier after passing it through
         // androidx.compose.ui.draw.a_2.c, and that chain is returned.
         p0.l_2 result = androidx.compose.ui.draw.a_2.c(modifier).m(modifierState);
         composerImpl.r(false);
         return result;
      }
      case 1: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(-353972293);
         app.ui.EffectFactory indication = (app.ui.EffectFactory)first;
         // A null first falls back to NoIndication.
         app.ui.DrawCommand instance = (indication == null ? app.indication.NoIndication.INSTANCE : indication).create((androidx.compose.foundation.interaction.InteractionSource)second, composerImpl);
         // The x1_2 wrapper is rebuilt only when create returns a different instance. This branch
         // returns the wrapper alone and does not chain it onto modifier.
         composerImpl.X(1157296644);
         boolean instanceChanged = composerImpl.e(instance);
         Object remembered = composerImpl.B();
         if (instanceChanged || remembered == empty) {
            remembered = new x1_2(instance);
            composerImpl.k0(remembered);
         }
         composerImpl.r(false);
         x1_2 indicationModifier = (x1_2)remembered;
         composerImpl.r(false);
         return indicationModifier;
      }
      case 2: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(-102778667);
         composerImpl.X(773894976);
         composerImpl.X(-492369756);
         Object rememberedHolder = composerImpl.B();
         Object holder = rememberedHolder == empty ? AnimationHelpers.rememberCoroutineScope(UiUtilsKt.coroutineScopeFromComposer(composerImpl), composerImpl) : rememberedHolder;
         composerImpl.r(false);
         kotlinx.coroutines.CoroutineScope scope = ((e0.f0_2)holder).x;
         composerImpl.r(false);
         // The press state starts as null and is created only once for this call site.
         composerImpl.X(-492369756);
         Object rememberedPress = composerImpl.B();
         if (rememberedPress == empty) {
            rememberedPress = g5.g_2.N0(null);
            composerImpl.k0(rememberedPress);
         }
         composerImpl.r(false);
         b1_2 pressState = (b1_2)rememberedPress;
         // First is wrapped in a state here, so the gesture block below reads the current callback
         // rather than the one captured in the first composition.
         b1_2 callbackState = g5.g_2.W0((ma.k_2)first, composerImpl);
         p.m_2 interactionSource = (p.m_2)second;
         composerImpl.X(511388516);
         boolean keysChanged = composerImpl.e(pressState) | composerImpl.e(interactionSource);
         Object disposer = composerImpl.B();
         // The disposer is rebuilt when the press state or the interaction source changes. It is
         // then registered with DisposableEffect, keyed on the interaction source.
         if (keysChanged || disposer == empty) {
            disposer = new n.f0_2(pressState, interactionSource, 4);
            composerImpl.k0(disposer);
         }
         composerImpl.r(false);
         UiUtilsKt.DisposableEffect(interactionSource, (ma.k_2)disposer, composerImpl);
         // The gesture handling is attached to p0.i_2.x with the interaction source as key. It
         // receives the scope, the press state, the source and the callback state.
         p0.l_2 result = e1.n0_2.b(p0.i_2.x, interactionSource, new n1_2(scope, pressState, interactionSource, callbackState, null));
         composerImpl.r(false);
         return result;
      }
      case 3: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(759876635);
         // First supplies the target value, and x.q_2 supplies the spec, the threshold and the
         // converter.
         ma.a_2 targetFunction = (ma.a_2)first;
         m.p_2 spec = x.q_2.a;
         Object rememberedTarget = AnimationHelpers.rememberCached(composerImpl, -1589795249, -492369756);
         if (rememberedTarget == empty) {
            rememberedTarget = g5.g_2.P(targetFunction);
            composerImpl.k0(rememberedTarget);
         }
         composerImpl.r(false);
         r2_2 targetState = (r2_2)rememberedTarget;
         composerImpl.X(-492369756);
         Object rememberedAnimation = composerImpl.B();
         // The m.d_2 animation is created once, starting from the target's current value. Later
         // target changes reach it only through the x.p_2 effect.
         if (rememberedAnimation == empty) {
            long initial = ((t0.c_2)targetState.getValue()).a;
            t0.c_2 initialOffset = new t0.c_2(initial);
            long threshold = x.q_2.c;
            t0.c_2 thresholdOffset = new t0.c_2(threshold);
            j1_2 converter = x.q_2.b;
            rememberedAnimation = new m.d_2(initialOffset, converter, thresholdOffset);
            composerImpl.k0(rememberedAnimation);
         }
         composerImpl.r(false);
         m.d_2 animation = (m.d_2)rememberedAnimation;
         // The effect is keyed on Unit, so its key never changes while this call site stays
         // composed.
         UiUtilsKt.LaunchedEffect(kotlin.Unit.INSTANCE, new x.p_2(targetState, animation, null), composerImpl);
         m.n_2 animatedValue = animation.c;
         composerImpl.r(false);
         ma.k_2 modifierFactory = (ma.k_2)second;
         composerImpl.X(1157296644);
         boolean valueChanged = composerImpl.e(animatedValue);
         Object valueLambda = composerImpl.B();
         // The lambda for second is rebuilt only when animation.c changes. Second turns that
         // lambda into the returned modifier.
         if (valueChanged || valueLambda == empty) {
            valueLambda = new c2_2(animatedValue, 3);
            composerImpl.k0(valueLambda);
         }
         composerImpl.r(false);
         p0.l_2 result = (p0.l_2)modifierFactory.G(valueLambda);
         composerImpl.r(false);
         return result;
      }
      case 8: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(410346167);
         composerImpl.X(773894976);
         composerImpl.X(-492369756);
         Object rememberedHolder = composerImpl.B();
         Object holder = rememberedHolder == empty ? AnimationHelpers.rememberCoroutineScope(UiUtilsKt.coroutineScopeFromComposer(composerImpl), composerImpl) : rememberedHolder;
         composerImpl.r(false);
         kotlinx.coroutines.CoroutineScope scope = ((e0.f0_2)holder).x;
         composerImpl.r(false);
         d1.d_2 dispatcher = (d1.d_2)first;
         // This group is opened whether or not first is null, so the matching r(false) below must
         // stay outside the null branch.
         composerImpl.X(100475956);
         if (dispatcher == null) {
            composerImpl.X(-492369756);
            Object rememberedDispatcher = composerImpl.B();
            // With no dispatcher in first, one d1.d_2 is created and kept, so later calls reuse
            // it.
            if (rememberedDispatcher == empty) {
               rememberedDispatcher = new d1.d_2();
               composerImpl.k0(rememberedDispatcher);
            }
            composerImpl.r(false);
            dispatcher = (d1.d_2)rememberedDispatcher;
         }
         composerImpl.r(false);
         d1.a_2 connection = (d1.a_2)second;
         composerImpl.X(1618982084);
         boolean keysChanged = composerImpl.e(connection) | composerImpl.e(dispatcher) | composerImpl.e(scope);
         Object rememberedConnection = composerImpl.B();
         // The dispatcher's b field is set to the scope only when the connection, the dispatcher
         // or the scope changes, and this happens just before the d1.g_2 is built from them.
         if (keysChanged || rememberedConnection == empty) {
            dispatcher.b = scope;
            rememberedConnection = new d1.g_2(dispatcher, connection);
            composerImpl.k0(rememberedConnection);
         }
         composerImpl.r(false);
         d1.g_2 nestedScroll = (d1.g_2)rememberedConnection;
         composerImpl.r(false);
         return nestedScroll;
      }
      case 9: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         // The e1.a0 filter is created once per call site and returned as the modifier itself.
         Object rememberedFilter = AnimationHelpers.rememberCached(composerImpl, 374375707, -492369756);
         if (rememberedFilter == empty) {
            rememberedFilter = new e1.a0();
            composerImpl.k0(rememberedFilter);
         }
         composerImpl.r(false);
         e1.a0 filter = (e1.a0)rememberedFilter;
         ma.k_2 onEvent = (ma.k_2)first;
         filter.getClass();
         n6.b_2.B(onEvent, "<set-?>");
         // Each call stores the latest onEvent on the filter and relinks the request in second.
         // The x field of the previous request is cleared first, so an old request does not keep
         // pointing at this filter. A null second leaves the filter with no request.
         filter.x = onEvent;
         e1.e0_2 request = (e1.e0_2)second;
         e1.e0_2 previous = filter.y;
         if (previous != null) {
            previous.x = null;
         }
         filter.y = request;
         if (request != null) {
            request.x = filter;
         }
         composerImpl.r(false);
         return filter;
      }
      default: {
         n6.b_2.B(modifier, "$this$composed");
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(664422852);
         // Density and view configuration are read from g1_2 locals before the filter is built.
         b2.b_2 density = (b2.b_2)composerImpl.k(g1_2.e);
         androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2)composerImpl.k(g1_2.p);
         composerImpl.X(1157296644);
         boolean densityChanged = composerImpl.e(density);
         Object rememberedFilter = composerImpl.B();
         // Only a change in density rebuilds the filter. A new view configuration alone keeps the
         // old filter.
         if (densityChanged || rememberedFilter == empty) {
            rememberedFilter = new e1.j0_2(viewConfiguration, density);
            composerImpl.k0(rememberedFilter);
         }
         composerImpl.r(false);
         Object[] keys = (Object[])second;
         ma.n_2 block = (ma.n_2)first;
         e1.j0_2 filter = (e1.j0_2)rememberedFilter;
         // The q2_2 receives the filter and then the keys array in second. Its resulting array
         // keys the effect that runs the block in first, so the effect key covers both the filter
         // and every caller key.
         q2_2 spread = new q2_2(2);
         spread.a(filter);
         spread.b(keys);
         UiUtilsKt.LaunchedEffect(spread.f(new Object[spread.e()]), new e1.m0_2(filter, block, null), composerImpl);
         composerImpl.r(false);
         return filter;
      }
      }
   }

   public final void applyChanges(e0.c_2 applier, g2 slots, e0.b0_2 rememberManager) {
      Object second = this.second;
      Object first = this.first;
      switch(this.id) {
      case 4:
         // Id 4 checks the three arguments and then calls the ma.k_2 in first with the g field of
         // the composer held in second. The applier and the slots are not used.
         AnimationHelpers.requireNonNullAll(applier, "<anonymous parameter 0>", slots, "<anonymous parameter 1>", rememberManager, "<anonymous parameter 2>");
         ((ma.k_2)first).G(((e0.x_2)second).g);
         return;
      case 5: {
         AnimationHelpers.requireNonNullAll(applier, "applier", slots, "slots", rememberManager, "<anonymous parameter 2>");
         na.t_2 nodeCount = (na.t_2)first;
         // For id 5, second is the anchor; the anchor's index must lie after slots.r for the
         // e5.a_2.N0 check.
         int anchorIndex = slots.c((e0.b_2)second);
         int startGroup = slots.r;
         e5.a_2.N0(startGroup < anchorIndex);
         e0.x_2.A(slots, applier, anchorIndex);
         int currentGroup = slots.r;
         int parent;
         // Walk up to the nearest enclosing node group
         for (parent = slots.s; parent >= 0 && !slots.s(parent); parent = slots.y(parent)) {
         }
         // This loop counts from the slot after the enclosing node group up to currentGroup. A
         // group for which s(index) holds adds 1, and any other group adds g5.g_2.h(...) and is
         // skipped whole by o(index). When p(currentGroup, index) holds, the walk steps into that
         // group, and the count resets at each s group.
         int index = parent + 1;
         int nodeIndex = 0;
         while (index < currentGroup) {
            if (slots.p(currentGroup, index)) {
               if (slots.s(index)) {
                  nodeIndex = 0;
               }
               index++;
               continue;
            }
            nodeIndex += slots.s(index) ? 1 : g5.g_2.h(slots.b, slots.n(index));
            index += slots.o(index);
         }
         int group;
         // The second loop advances slots.r to the anchor. Groups not matched by p(anchorIndex,
         // group) add F() to the count. Matched groups are entered with J(), and when f(...) holds
         // for the current one, its node goes to applier.b and the count restarts at 0.
         while (true) {
            group = slots.r;
            if (group >= anchorIndex) {
               break;
            }
            if (slots.p(anchorIndex, group)) {
               int current = slots.r;
               if (current < slots.g && g5.g_2.f(slots.b, slots.n(current))) {
                  applier.b(slots.x(slots.r));
                  nodeIndex = 0;
               }
               slots.J();
               continue;
            }
            nodeIndex += slots.F();
         }
         e5.a_2.N0(group == anchorIndex);
         // The final count is written into the na.t_2 in first, the only result of this branch.
         nodeCount.x = nodeIndex;
         return;
      }
      case 6: {
         n6.b_2.B(applier, "<anonymous parameter 0>");
         n6.b_2.B(slots, "slots");
         n6.b_2.B(rememberManager, "<anonymous parameter 2>");
         // The u(...) call that moves the anchored part of table into the writer is bracketed by
         // e() before and j() after.
         slots.e();
         d2_2 table = (d2_2)first;
         e0.b_2 anchor = (e0.b_2)second;
         anchor.getClass();
         n6.b_2.B(table, "slots");
         slots.u(table, table.b(anchor));
         slots.j();
         return;
      }
      default: {
         AnimationHelpers.requireNonNullAll(applier, "<anonymous parameter 0>", slots, "slots", rememberManager, "<anonymous parameter 2>");
         e0.x_2 composerImpl = (e0.x_2)first;
         androidx.activity.g_2.y(second);
         composerImpl.getClass();
         g2 writer = new d2_2().m();
         try {
            writer.e();
            throw null;
         } finally {
            writer.f();
         }
      }
      }
   }

   public final void renderItems(q.y_2 columnScope, e0.i_2 composer, int changed) {
      Object second = this.second;
      Object first = this.first;
      switch(this.id) {
      case 15:
         n6.b_2.B(columnScope, "$this$DropdownMenu");
         // The skip test uses mask 0x51; with changed 16, 16 & 0x51 = 16, so rendering stops if
         // y() holds.
         if ((changed & 0x51) == 16) {
            e0.x_2 composerImpl = (e0.x_2)composer;
            if (composerImpl.y()) {
               composerImpl.S();
               return;
            }
         }
         // Each entry in first gets its own onClick lambda, which is rebuilt when the selected
         // state in second or the item changes.
         for (ComposableSlot item : (List<ComposableSlot>)first) {
            b1_2 selectedState = (b1_2)second;
            e0.x_2 composerImpl = (e0.x_2)composer;
            composerImpl.X(511388516);
            boolean keysChanged = composerImpl.e(selectedState) | composerImpl.e(item);
            Object onClick = composerImpl.B();
            if (keysChanged || onClick == androidx.compose.ui.platform.n0_2.K) {
               onClick = new FlowActionLambda(item, 21, selectedState);
               composerImpl.k0(onClick);
            }
            composerImpl.r(false);
            // The item body is passed as a ComposeLambda with id 8 wrapping the item.
            w.v0_2.h((ma.a_2)onClick, null, false, null, null, na.i_2.F(composerImpl, -1344840027, new ComposeLambda(8, item)), composerImpl,
                  196608, 30);
         }
         return;
      default:
         n6.b_2.B(columnScope, "$this$ExprItemsVerticalView2");
         // Changed gains 4 when e(columnScope) holds and 2 otherwise, but only when none of its
         // 0xe bits are set.
         if ((changed & 0xe) == 0) {
            changed |= ((e0.x_2)composer).e(columnScope) ? 4 : 2;
         }
         if ((changed & 0x5b) == 18) {
            e0.x_2 composerImpl = (e0.x_2)composer;
            if (composerImpl.y()) {
               composerImpl.S();
               return;
            }
         }
         // The header receives the view model in first and the current list held in second's
         // state. For example, changed 4 is passed as 4 | 0x240 = 0x244.
         UiUtilsKt.CustomEffectsHeader(columnScope, (EditorViewModel)first, (List)((b1_2)second).getValue(), composer, changed & 0xe | 0x240);
         return;
      }
   }

   public final void renderExpr(ExprNode expr, e0.i_2 composer) {
      h1.j_2 paletteScale = h1.f_2.B;
      h1.j_2 defaultScale = h1.f_2.y;
      DitherMode palette = DitherMode.Palette;
      DitherMode dithering = DitherMode.Dithering;
      Object first = this.first;
      Object second = this.second;
      switch(this.id) {
      case 16: {
         n6.b_2.B(expr, "expr");
         SourceImage source = (SourceImage)second;
         e0.x_2 composerImpl = (e0.x_2)composer;
         composerImpl.X(1157296644);
         boolean sourceChanged = composerImpl.e(source);
         Object rememberedScale = composerImpl.B();
         b0.z empty = androidx.compose.ui.platform.n0_2.K;
         if (sourceChanged || rememberedScale == empty) {
            // Palette sources use paletteScale and all others use defaultScale; the scale is
            // remembered per source.
            h1.j_2 scale = !source.attributes.contains(palette) ? defaultScale : paletteScale;
            composerImpl.k0(scale);
            rememberedScale = scale;
         }
         composerImpl.r(false);
         h1.k_2 contentScale = (h1.k_2)rememberedScale;
         composerImpl.X(1157296644);
         boolean sourceChangedAgain = composerImpl.e(source);
         Object rememberedQuality = composerImpl.B();
         if (sourceChangedAgain || rememberedQuality == empty) {
            Set attributes = source.attributes;
            n6.b_2.B(attributes, "attributes");
            // Pixelated is 1 when either Palette or Dithering is present, and the value passed on
            // is its xor with 1. For example, a source with only Dithering gives 1 ^ 1 = 0, while
            // one with neither gives 1.
            int pixelated = !attributes.contains(palette) && !attributes.contains(dithering) ? 0 : 1;
            rememberedQuality = new u0.t_2(pixelated ^ 1);
            composerImpl.k0(rememberedQuality);
         }
         composerImpl.r(false);
         // The remembered quality's field a is passed as the int argument, and first is the
         // callback.
         MediaGridKt.showImage(expr, contentScale, ((u0.t_2)rememberedQuality).a, (ma.n_2)first, null, composerImpl, 4104, 16);
         return;
      }
      default: {
         n6.b_2.B(expr, "expr");
         Set attributes = (Set)first;
         // Id 17 uses the same rules as id 16 but reads the attribute set directly from first and
         // recomputes the values on every call instead of remembering them.
         h1.j_2 scale = !attributes.contains(palette) ? defaultScale : paletteScale;
         int quality = (attributes.contains(palette) || attributes.contains(dithering) ? 1 : 0) ^ 1;
         EditorViewModel viewModel = (EditorViewModel)second;
         viewModel.getClass();
         // The callback is a new ShowPickerCoroutine built from 40000 and the view model in
         // second, so it is a different object on each call.
         MediaGridKt.showImage(expr, scale, quality, new ShowPickerCoroutine(40000, viewModel, null), null, composer, 4104, 16);
         return;
      }
      }
   }
}
