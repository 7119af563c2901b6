/*
 * Draws one of five kinds of composable content, chosen by variant, from three captured objects
 * and a flags word whose use differs per variant. B is the entry point: variants 0, 1, 2 and any
 * other value forward to render with the receiver cast to y_2, while variant 3 is drawn inline in
 * B with a w0_2 receiver. render covers a card with a collapsible body (0), a row of menu items
 * built from strings (1), a menu of parameter options with fonts loaded for each item (2), and a
 * call into a captured content function (any other value). Each path first tests changed against
 * 0x51 and, when impl.y() is true, calls impl.S() and returns without drawing.
 */
package app.delayed;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.m0_2;
import androidx.compose.ui.platform.n0_2;

import app.changelog.NamedItem;
import app.debug.ui.ToggleSectionLambda;
import app.effect4.DebugTag;
import app.actions.StateLambda;
import animation.ComposeLambda;
import app.menu.DropdownMenuField;
import app.effects2.DynamicParamValue;
import app.effects2.NodeOperation;
import app.effects2.ParamItem;
import app.effects2.DefaultShape;
import app.selector.MarkerTag;
import app.selector.TreeLayout;
import app.ui.MultiTask;

import b0.z;

import c0.k2_2;

import compose.runtime.internal.b2_2;
import compose.runtime.internal.q2_2;
import compose.runtime.internal.r2_2;
import compose.runtime.internal.s2_2;
import compose.runtime.internal.x_2;

import e0.b1_2;

import h1.f0_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import q.a1_2;
import q.w0_2;
import q.y_2;

import app.dispatch2.VariationSetting;
import app.dispatch2.g0_2;

import t1.i0_2;

import app.jobs.v0_2;

import y.h0_2;
import app.cymevia.ui.q5_2;

/**
 * Composable content lambdas shared by several call sites; {@code variant} selects the content.
 */
public final class ContentLambda2 extends na.j_2 implements ma.o_2 {
    /**
     * Selects the branch in both B and render; the list constructor always sets it to 1.
     */
    public final int variant;
    /**
     * Cast differently per variant: h0_2 in 3, an ma.o_2 body in 0, a List of strings in 1, an
     * ma.n_2 in 2 and an ma.p_2 in any other variant.
     */
    public final Object firstCapture;
    /**
     * Passed on, masked or shifted, as the changed argument of inner calls; the skip test reads
     * the changed parameter instead.
     */
    public final int flags;
    /**
     * A title String in 0 and 3, an ma.k_2 in 1, a ParamItem in 2 and an ma.a_2 in any other
     * variant.
     */
    public final Object secondCapture;
    /**
     * A b1_2 state in 0, 3 and the default branch, an ma.k_2 in 1 and an ma.a_2 in 2.
     */
    public final Object thirdCapture;

    /**
     * Takes flags first and the first capture last, typed as kotlin.Function, so the argument
     * order differs from the other two constructors.
     */
    public ContentLambda2(int flags, int variant, Object second, Object third, kotlin.Function first) {
        super(3);
        this.variant = variant;
        this.firstCapture = first;
        this.flags = flags;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Used where the third capture is a b1_2 state; variant is chosen by the caller.
     */
    public ContentLambda2(Object first, Object second, int flags, b1_2 state, int variant) {
        super(3);
        this.variant = variant;
        this.firstCapture = first;
        this.secondCapture = second;
        this.flags = flags;
        this.thirdCapture = state;
    }

    /**
     * Fixes variant 1, so the list is drawn as one menu item per string.
     */
    public ContentLambda2(List list, ma.k_2 callback, ma.k_2 otherCallback, int flags) {
        super(3);
        this.variant = 1;
        this.firstCapture = list;
        this.secondCapture = callback;
        this.thirdCapture = otherCallback;
        this.flags = flags;
    }

    /**
     * Unboxes changed from a Number and returns Unit in every branch; a third argument that is not
     * a Number fails with ClassCastException.
     */
    @Override
    public final Object B(Object receiver, Object composerObject, Object changedObject) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((y_2) receiver, (e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 1:
                render((y_2) receiver, (e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 2:
                render((y_2) receiver, (e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 3:
                {
                    w0_2 rowScope = (w0_2) receiver;
                    e0.i_2 composer = (e0.i_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    n6.b_2.B(rowScope, "$this$SwipeToDismiss");
                    // Example: changed = 16 gives 16 & 0x51 = 16, so impl.y() decides whether
                    // impl.S() runs instead of drawing; changed = 17 gives 17 and always draws.
                    if ((changed & 0x51) == 16) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return unit;
                        }
                    }
                    // Asks for 4 while the row is swiped (it has a dismiss direction) and 0 otherwise,
                    // then reads the x field of the b2.d_2 the call returns.
                    float elevation = ((b2.d_2) m.h_2.a(((h0_2) firstCapture).dismissDirection() != null ? 4 : 0, null, composer, 0,
                            14).getValue()).x;
                    // The text, flags and state go into a ToggleSectionLambda with tag 1; the
                    // state is cast to compose.runtime.internal.Flag there, so a b1_2 of another
                    // kind fails with ClassCastException.
                    String text = (String) secondCapture;
                    b1_2 state = (b1_2) thirdCapture;
                    int flags = this.flags;
                    v0_2.d(null, null, 0L, elevation,
                            na.i_2.F(composer, -1497072557, new ToggleSectionLambda(text, flags, (compose.runtime.internal.Flag) state, 1)), composer,
                            1572864, 31);
                    return unit;
                }
            default:
                render((y_2) receiver, (e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
        }
    }

    /**
     * Shared body of variants 0, 1, 2 and the default; B handles 3 itself, so a direct call with
     * variant 3 lands in the default branch.
     */
    public final void render(y_2 scope, e0.i_2 composer, int changed) {
        // Compared by identity with impl.B(): a match means no handler is stored yet, so a new one
        // is built and stored with impl.k0.
        z empty = n0_2.K;
        // Passed as the changed argument to both materializer calls.
        Integer zero = 0;
        p0.i_2 modifierCompanion = p0.i_2.x;
        int variant = this.variant;
        int flags = this.flags;
        Object third = thirdCapture;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (variant) {
            case 0:
                {
                    n6.b_2.B(scope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    p0.l_2 columnModifier = a1_2.h(a1_2.n(modifierCompanion, 16));
                    ma.o_2 body = (ma.o_2) first;
                    String title = (String) second;
                    b1_2 state = (b1_2) third;
                    x_2 impl = (x_2) composer;
                    // Node setup runs in a fixed order: test the applier, a0, then l(factory) when
                    // impl.L is true or m0 otherwise, clear impl.x, write four values through
                    // g5.g_2.Z0, close with q, and only then run the materializer; the nested box
                    // repeats the same sequence.
                    impl.X(-483455358);
                    q.f_2 arrangement = q.i_2.a;
                    f0_2 columnPolicy = q.x_2.a(impl);
                    impl.X(-1323940314);
                    s2_2 densityLocal = g1_2.e;
                    b2.b_2 density = (b2.b_2) impl.k(densityLocal);
                    s2_2 layoutDirectionLocal = g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) impl.k(layoutDirectionLocal);
                    s2_2 viewConfigurationLocal = g1_2.p;
                    j2_2 viewConfiguration = (j2_2) impl.k(viewConfigurationLocal);
                    j1.h_2.o.getClass();
                    k2_2 factory = j1.g_2.b;
                    l0.b_2 columnMaterializer = androidx.compose.ui.layout.a_2.k(columnModifier);
                    // Computed once and reused for the nested box; when false, g5.g_2.s0() is
                    // called and, should it return, throw null raises a NullPointerException.
                    boolean validApplier = impl.a instanceof e0.c_2;
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    impl.a0();
                    if (impl.L) {
                        impl.l(factory);
                    } else {
                        impl.m0();
                    }
                    impl.x = false;
                    q5_2 setMeasurePolicy = j1.g_2.e;
                    // Each value is paired with its j1.g_2 setter: measure policy, density, layout
                    // direction and view configuration, in that order.
                    g5.g_2.Z0(impl, columnPolicy, setMeasurePolicy);
                    q5_2 setDensity = j1.g_2.d;
                    g5.g_2.Z0(impl, density, setDensity);
                    q5_2 setLayoutDirection = j1.g_2.f;
                    g5.g_2.Z0(impl, layoutDirection, setLayoutDirection);
                    q5_2 setViewConfiguration = j1.g_2.g;
                    g5.g_2.Z0(impl, viewConfiguration, setViewConfiguration);
                    impl.q();
                    // Runs after impl.q(), with a b2_2 wrapping impl and zero as changed.
                    columnMaterializer.B(new b2_2(impl), impl, zero);
                    impl.X(2058660585);
                    q.z columnScope = q.z.a;
                    p0.l_2 boxModifier = a1_2.h(modifierCompanion);
                    impl.X(733328855);
                    // The box gets its own policy from oc.s_2.z and false, and reads density,
                    // layout direction and view configuration again from the same locals instead
                    // of reusing the column's values.
                    f0_2 boxPolicy = q.p_2.c(oc.s_2.z, false, impl);
                    impl.X(-1323940314);
                    b2.b_2 boxDensity = (b2.b_2) impl.k(densityLocal);
                    b2.j_2 boxLayoutDirection = (b2.j_2) impl.k(layoutDirectionLocal);
                    j2_2 boxViewConfiguration = (j2_2) impl.k(viewConfigurationLocal);
                    l0.b_2 boxMaterializer = androidx.compose.ui.layout.a_2.k(boxModifier);
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    impl.a0();
                    if (impl.L) {
                        impl.l(factory);
                    } else {
                        impl.m0();
                    }
                    impl.x = false;
                    g5.g_2.Z0(impl, boxPolicy, setMeasurePolicy);
                    g5.g_2.Z0(impl, boxDensity, setDensity);
                    g5.g_2.Z0(impl, boxLayoutDirection, setLayoutDirection);
                    g5.g_2.Z0(impl, boxViewConfiguration, setViewConfiguration);
                    impl.q();
                    boxMaterializer.B(new b2_2(impl), impl, zero);
                    impl.X(2058660585);
                    p0.f_2 titleAlignment = oc.s_2.B;
                    // The title's changed argument is flags & 0xe; for example flags = 0x36 gives
                    // 0x6.
                    c0.j2_2.Text(title, new q.j_2(titleAlignment, false), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, impl, flags & 0xe, 0, 131068);
                    p0.f_2 buttonAlignment = oc.s_2.A;
                    q.j_2 buttonModifier = new q.j_2(buttonAlignment, false);
                    impl.X(1157296644);
                    // A new StateLambda is built only when impl.e(state) is true or impl.B()
                    // returns empty; otherwise the stored handler is used again.
                    boolean stateChanged = impl.e(state);
                    Object onClick = impl.B();
                    if (stateChanged || onClick == empty) {
                        onClick = new StateLambda(state, 3);
                        impl.k0(onClick);
                    }
                    impl.r(false);
                    // The button's content is a ToggleIconLambda over the same state that the
                    // click handler gets, so both read one b1_2.
                    DefaultShape.ActionSurface(onClick, buttonModifier, false, null, null,
                            na.i_2.F(impl, 1669996905, new ToggleIconLambda(state, 0)), impl, 196608, 28);
                    // Follows the box's content; the same call with the same arguments runs again
                    // after the body.
                    l.a_2.z(impl, false, true, false, false);
                    // The body is only shown while the state is false.
                    if (!(Boolean) state.getValue()) {
                        // Drawn in the column scope with changed = (flags >> 3 & 0x70) | 6; for
                        // example flags = 0x380 gives 0x70 | 6 = 0x76.
                        body.B(columnScope, impl, flags >> 3 & 0x70 | 6);
                    }
                    l.a_2.z(impl, false, true, false, false);
                    return;
                }
            case 1:
                {
                    n6.b_2.B(scope, "$this$DropdownMenu");
                    if ((changed & 0x51) == 16) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    // An empty list draws nothing; the list must hold only strings or the loop's
                    // cast fails.
                    Iterable options = (List) first;
                    ma.k_2 callback = (ma.k_2) second;
                    ma.k_2 otherCallback = (ma.k_2) third;
                    for (String option : (Iterable<String>) options) {
                        p0.l_2 itemModifier = a1_2.h(modifierCompanion);
                        x_2 impl = (x_2) composer;
                        impl.X(1618982084);
                        // The non-short-circuit | calls impl.e for all three values every time;
                        // the handler is rebuilt when any of them returns true.
                        boolean argsChanged = impl.e(callback) | impl.e(otherCallback) | impl.e(option);
                        Object onClick = impl.B();
                        if (argsChanged || onClick == empty) {
                            onClick = new MultiTask(callback, otherCallback, option, 8);
                            impl.k0(onClick);
                        }
                        impl.r(false);
                        // Each item shows its option through ComposeLambda tag 10 and uses the
                        // stored MultiTask as its click handler.
                        v0_2.h((kotlin.jvm.functions.Function0) onClick, itemModifier, false, null, null,
                                na.i_2.F(impl, -558297319, new ComposeLambda(10, option)), impl, 196656, 28);
                    }
                    return;
                }
            case 2:
                {
                    n6.b_2.B(scope, "$this$DropdownMenu");
                    if ((changed & 0x51) == 16) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    // first is called with the composer and changed = flags >> 27 & 0xe; for
                    // example flags = 0x10000000 gives 2. A result that is not a DynamicParamValue
                    // draws nothing.
                    NodeOperation model = (NodeOperation) ((ma.n_2) first).C(composer, flags >> 27 & 0xe);
                    if (model instanceof DynamicParamValue) {
                        x_2 impl = (x_2) composer;
                        impl.X(1157296644);
                        // The DebugTag wrapper is rebuilt only when impl.e(model) is true or
                        // nothing is stored yet.
                        boolean modelChanged = impl.e(model);
                        Object remembered = impl.B();
                        if (modelChanged || remembered == empty) {
                            remembered = new DebugTag(2, model);
                            impl.k0(remembered);
                        }
                        impl.r(false);
                        kotlin.jvm.functions.Function0 valueSupplier = (kotlin.jvm.functions.Function0) remembered;
                        Map values = ((ParamItem) second).options;
                        n6.b_2.y(values);
                        ma.a_2 onSelect = (ma.a_2) third;
                        // Each map entry becomes one menu entry: the key is passed unchanged and
                        // the value's toString becomes the label.
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            String label = value.toString();
                            NamedItem item;
                            // Only NamedItem values get a font family; any other value passes
                            // null.
                            if (value instanceof NamedItem) {
                                item = (NamedItem) value;
                            } else {
                                item = null;
                            }
                            impl.X(804374183);
                            t1.y_2 fontFamily;
                            if (item == null) {
                                fontFamily = null;
                            } else {
                                impl.X(2000940496);
                                fontFamily = (t1.y_2) item.callback;
                                // Both branches call impl.r(false) once, closing the group opened
                                // just above.
                                if (fontFamily != null) {
                                    impl.r(false);
                                } else {
                                    // Loads the item's font from the assets once and caches it on the item.
                                    t1.s_2[] fonts = new t1.s_2[1];
                                    // For example item.body "a.ttf" gives the asset path
                                    // "fonts/a.ttf".
                                    String path = "fonts/" + item.body;
                                    AssetManager assets = ((Context) impl.k(m0_2.b)).getAssets();
                                    n6.b_2.A(assets, "LocalContext.current.assets");
                                    i0_2 weight = i0_2.D;
                                    VariationSetting[] settings = new VariationSetting[0];
                                    n6.b_2.B(weight, "weight");
                                    q2_2 spread = new q2_2(3);
                                    int weightValue = weight.x;
                                    // The weight must lie in 1..1000; otherwise an
                                    // IllegalArgumentException carrying the actual value is thrown
                                    // before anything is stored on the item.
                                    if ((1 <= weightValue && weightValue < 1001 ? 1 : 0) == 0) {
                                        String message = androidx.activity.g_2.f(
                                                "'wght' value must be in [1, 1000]. Actual: ", weightValue).toString();
                                        throw new IllegalArgumentException(message);
                                    }
                                    spread.a(new g0_2(weightValue));
                                    // italic is fixed at 0, so this range check always passes.
                                    float italic = 0;
                                    if ((0.0F <= italic && italic <= 1.0F ? 1 : 0) == 0) {
                                        String message = "'ital' must be in 0.0f..1.0f. Actual: 0.0".toString();
                                        throw new IllegalArgumentException(message);
                                    }
                                    spread.a(new t1.f0_2(italic));
                                    // spread holds the weight setting, the italic setting and the
                                    // contents of settings, which is empty, so the array built
                                    // below has spread.e() entries.
                                    spread.b(settings);
                                    VariationSetting[] allSettings = (VariationSetting[]) spread.f(new VariationSetting[spread.e()]);
                                    t1.h0_2 variationSettings = new t1.h0_2(allSettings);
                                    n6.b_2.B(path, "path");
                                    fonts[0] = new t1.a_2(assets, path, weight, 0, variationSettings);
                                    // Assigned to both the local and item.callback, so the family
                                    // passed to menuEntry is the one just stored.
                                    item.callback = fontFamily = new t1.y_2(da.p_2.A1(fonts));
                                    impl.r(false);
                                }
                            }
                            // Closes this entry's outer group on both the font and the no-font
                            // path.
                            impl.r(false);
                            // The three values are read from valueSupplier.invoke() once for each
                            // entry.
                            DropdownMenuField.menuEntry(((DynamicParamValue) valueSupplier.invoke()).getter,
                                    ((DynamicParamValue) valueSupplier.invoke()).setter,
                                    ((DynamicParamValue) valueSupplier.invoke()).value, key, label, fontFamily, onSelect,
                                    impl, 4608, 0);
                        }
                    }
                    return;
                }
            default:
                {
                    n6.b_2.B(scope, "$this$DropdownMenu");
                    if ((changed & 0x51) == 16) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    // content gets the state's value cast to MarkerTag, second as ma.a_2 and
                    // changed = (flags & 8) | (flags >> 15 & 0x380); for example flags = 0x1C00008
                    // gives 8 | 0x380 = 0x388.
                    ma.p_2 content = (ma.p_2) first;
                    r2_2 state = (b1_2) third;
                    float defaultValue = TreeLayout.nodeSize;
                    content.c0((MarkerTag) state.getValue(), (ma.a_2) second, composer,
                            flags & 8 | flags >> 15 & 0x380);
                    return;
                }
        }
    }
}
