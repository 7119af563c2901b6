/*
 * Composable body run inside a BoxWithConstraints that lays out the parameter sections for the
 * current selection. It reads the selected-parameters, current-effect and groups flows from
 * EditorViewModel. When a selection exists, it builds an outer row holding, in order: an inner row
 * whose RowPositionedCallback writes into parentState, optional MODIFIERS, QUICK LOOKS or EFFECTS
 * header buttons, the "main" section, a spacer sized from the width stored in parentState, and one
 * coloured section box for each key in sectionKeys that passes the filter. A coroutine scope
 * remembered on the composer, and one BringIntoViewRequester per section, are shared by
 * modelSection, FlowActionLambda and DelayedAnimateLaunch. Composer calls are nested in a fixed
 * order, so edits must keep the order and count of composer2.X and composer2.r calls the same in
 * every branch.
 */
package app.expr.ui;

import androidx.compose.ui.platform.j2_2;

import c0.k2_2;

import compose.runtime.internal.b2_2;
import compose.runtime.internal.r2_2;
import compose.runtime.internal.s2_2;

import app.effect4.DebugStateLambda;
import app.effect4.EffectNavBarClick;

import app.effects2.Effect;
import app.effects2.EditorViewModel;
import app.effects2.ItemBase;

import java.util.Iterator;
import java.util.Map;

import app.cymevia.ui.n7_2;
import app.cymevia.ui.q5_2;

import expr.ColorPalette;
import expr.ParameterGroupAttributes;

public final class PreviewBoxContent extends na.j_2 implements ma.o_2 {
    /**
     * Source of every flow read in B, and the view model passed to the header click handlers and
     * to each modelSection call.
     */
    public final EditorViewModel viewModel;
    /**
     * Holds a packed Long that RowPositionedCallback writes and B reads back. Its upper 32 bits
     * size the spacer, so this value is shared between the callback and the spacer.
     */
    public final e0.b1_2 parentState;
    /**
     * When true, the "main" entry of sectionMap is drawn before the loop and the width spacer
     * follows it.
     */
    public final boolean hasMain;
    /**
     * When false, the section loop draws only the "main" key. When true, it draws every listed key
     * that has an entry in sectionMap.
     */
    public final boolean showAllSections;
    /**
     * Maps a section key to an ItemBase. Keys listed in sectionKeys but absent here produce no
     * section.
     */
    public final Map sectionMap;
    /**
     * Decides only whether the MODIFIERS header is shown; the other two headers do not depend on
     * it.
     */
    public final boolean hasModifiers;
    /**
     * minWidth and minHeight are passed unchanged to every HeaderButton.show and modelSection
     * call.
     */
    public final float minWidth;
    public final float minHeight;
    /**
     * Passed to both EffectNavBarClick handlers, with kind 1 for MODIFIERS and kind 2 for QUICK
     * LOOKS.
     */
    public final Effect selectedVariant;
    /**
     * Readable state whose value is an Iterable of String keys; its order is the order in which
     * sections are drawn.
     */
    public final r2_2 sectionKeys;

    public PreviewBoxContent(
            EditorViewModel editorViewModel,
            e0.b1_2 flag,
            boolean bl,
            boolean bl2,
            Map map,
            boolean bl3,
            float f,
            float f2,
            Effect effect,
            r2_2 readableState
    ) {
        // The 3 matches the three arguments B receives: scope, composer and flag int.
        super(3);
        this.viewModel = editorViewModel;
        this.parentState = flag;
        this.hasMain = bl;
        this.showAllSections = bl2;
        this.sectionMap = map;
        this.hasModifiers = bl3;
        this.minWidth = f;
        this.minHeight = f2;
        this.selectedVariant = effect;
        this.sectionKeys = readableState;
    }

    @Override
    public final Object B(Object object, Object object2, Object object3) {
        // Arguments arrive untyped and are cast in order: the box scope, the composer, and an int
        // of flags used by the skip check below.
        q.t_2 boxScope = (q.t_2) object;
        e0.i_2 composer = (e0.i_2) object2;
        int newValue = ((Number) object3).intValue();

        n6.b_2.B(boxScope, "$this$BoxWithConstraints");
        e0.x_2 composerImpl;
        // Skip check. If the flag bits under 0xe are clear, 4 or 2 is ORed in depending on
        // composerImpl.e(boxScope). Only a masked value of exactly 18, together with
        // composerImpl.y() returning true, leads to S() instead of the body. Example: flags 0 with
        // e false give 2, and 2 & 0x5b is 2, so the body runs. Flags 18 stay 18 because 18 & 0xe
        // is 2 and 18 & 0x5b is 18.
        if ((((newValue & 0xe) == 0 ? newValue | (((e0.x_2) composer).e(boxScope) ? 4 : 2) : newValue) & 0x5b) == 18
                && (composerImpl = (e0.x_2) composer).y()) {
            composerImpl.S();
        } else {
            // maxWidth is used twice. It is turned into pixels below for DelayedAnimateLaunch, and
            // kept as is for the spacer and the onPositioned key.
            float maxWidth = ((q.u_2) boxScope).c();
            // localDensity is reused for every density read in this method, including the spacer
            // width.
            s2_2 localDensity = androidx.compose.ui.platform.g1_2.e;
            e0.x_2 composer2 = (e0.x_2) composer;
            // Computed once before the loop and copied into widthPx for every
            // DelayedAnimateLaunch, so all sections get the same pixel width.
            float maxWidthPx = ((b2.b_2) composer2.k(localDensity)).x(maxWidth);
            EditorViewModel viewModel = this.viewModel;
            kotlinx.coroutines.flow.StateFlow selectedParametersFlow = viewModel.selectedParametersFlow;
            // A null selectedParametersFlow stops composition: n6.b_2.M0 receives the field name,
            // and then throw null raises a NullPointerException.
            if (selectedParametersFlow == null) {
                n6.b_2.M0("selectedParametersFlow");
                throw null;
            }
            // The collected pair may be null. In that case everything from the outer row down is
            // skipped and only Unit is returned.
            kotlin.Pair selectedParameters = (kotlin.Pair) g5.g_2.B(selectedParametersFlow, null, null, composer, 2).getValue();
            kotlinx.coroutines.flow.MutableStateFlow currentEffectsFlow = viewModel.currentEffectsFlow;
            composer2.X(1928353160);
            r2_2 currentEffectState;
            // currentEffectsFlow may be null. Then no state is collected, currentEffect stays
            // null, and isNamed ends up false.
            if (currentEffectsFlow == null) {
                currentEffectState = null;
            } else {
                currentEffectState = g5.g_2.C(currentEffectsFlow, null, composer, 1);
            }
            composer2.r(false);
            Effect currentEffect;
            if (currentEffectState != null) {
                currentEffect = (Effect) currentEffectState.getValue();
            } else {
                currentEffect = null;
            }
            // isNamed selects the QUICK LOOKS header, and it needs a non-null effect that has
            // variants.
            boolean isNamed = currentEffect != null && currentEffect.hasVariants();
            // valueLeft is consulted only when isNamed is false, where it decides whether the
            // EFFECTS header appears.
            boolean valueLeft = (Boolean) g5.g_2.C(viewModel.groupsStateFlow, null, composer, 1).getValue();

            // The ParamsLogger is built before the selection null check, so it also receives a
            // null pair.
            h6.a_2.K(new ParamsLogger(selectedParameters, 1), composer);
            // remembered coroutine scope of the composition
            composer2.X(773894976);
            composer2.X(-492369756);
            Object remembered = composer2.B();
            b0.z empty = androidx.compose.ui.platform.n0_2.K;
            // If composer2.B() returns the empty marker, a new holder is built through l.a_2.e;
            // otherwise the returned object is reused. Its x field supplies coroutineScope for all
            // sections and launches below.
            Object scopeHolder = remembered == empty ? l.a_2.e(h6.a_2.d0(composer), composer2) : remembered;
            composer2.r(false);
            kotlinx.coroutines.CoroutineScope coroutineScope = ((e0.f0_2) scopeHolder).x;
            composer2.r(false);

            if (selectedParameters != null) {
                p0.i_2 modifier = p0.i_2.x;
                p0.l_2 scrollModifier = dd.z.R(modifier, dd.z.c0(composer));
                float minWidth = this.minWidth;
                float minHeight = this.minHeight;
                EditorViewModel editorViewModel = this.viewModel;
                composer2.X(693286680);
                q.f_2 arrangement = q.i_2.a;
                p0.e_2 alignment = oc.s_2.G;
                // The same arrangement and alignment feed the outer row, the inner row, every
                // section box and every section header row, so changing them changes all of these.
                h1.f0_2 measurePolicy = q.v0_2.a(arrangement, alignment, composer);
                composer2.X(-1323940314);
                b2.b_2 density = (b2.b_2) composer2.k(localDensity);
                s2_2 localLayoutDirection = androidx.compose.ui.platform.g1_2.k;
                b2.j_2 layoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                s2_2 localViewConfiguration = androidx.compose.ui.platform.g1_2.p;
                j2_2 viewConfiguration = (j2_2) composer2.k(localViewConfiguration);
                j1.h_2.o.getClass();
                k2_2 constructor = j1.g_2.b;
                l0.b_2 content = androidx.compose.ui.layout.a_2.k(scrollModifier);
                e0.c_2 applier = composer2.a;
                // applier is typed e0.c_2, so this instanceof test is false only when applier is
                // null. In that case g5.g_2.s0 runs and throw null raises a NullPointerException.
                // The same guard repeats before each node built below.
                if (!(applier instanceof e0.c_2)) {
                    g5.g_2.s0();
                    throw null;
                }
                composer2.a0();
                // composer2.L picks between passing the node constructor to composer2.l and
                // calling composer2.m0. Every layout node in this method repeats this pair of
                // branches with the same constructor.
                if (composer2.L) {
                    composer2.l(constructor);
                } else {
                    composer2.m0();
                }
                composer2.x = false;
                g5.g_2.F(composer);
                q5_2 setMeasurePolicy = j1.g_2.e;
                g5.g_2.Z0(composer, measurePolicy, setMeasurePolicy);
                q5_2 setDensity = j1.g_2.d;
                g5.g_2.Z0(composer, density, setDensity);
                q5_2 setLayoutDirection = j1.g_2.f;
                g5.g_2.Z0(composer, layoutDirection, setLayoutDirection);
                q5_2 setViewConfiguration = j1.g_2.g;
                // The outer row applies its view configuration through l.a_2.g inside content.B.
                // The nested rows and boxes below instead set all four values with Z0, then call
                // composer2.q before l.a_2.w.
                content.B(l.a_2.g(composer, viewConfiguration, setViewConfiguration, composer2, composer), composer, 0);
                composer2.X(2058660585);
                // maxWidth is wrapped in b2.d_2 so it can be passed to composer2.e alongside
                // parentState.
                b2.d_2 widthDp = new b2.d_2(maxWidth);
                composer2.X(511388516);
                e0.b1_2 parentState = this.parentState;
                boolean stateChanged = composer2.e(parentState);
                // The non-short-circuit | makes both composer2.e calls run every time. A new
                // RowPositionedCallback is created when either call returns true or when nothing
                // was stored yet.
                boolean invalid = composer2.e(widthDp) | stateChanged;
                Object onPositioned = composer2.B();
                if (invalid || onPositioned == empty) {
                    // The callback captures both parentState and the unconverted maxWidth, and is
                    // then handed to composer2.k0.
                    onPositioned = new RowPositionedCallback(parentState, maxWidth);
                    composer2.k0(onPositioned);
                }
                composer2.r(false);
                // This row's position callback writes into parentState. The spacer further down
                // reads its width back (the upper 32 bits).
                p0.l_2 rowModifier = androidx.compose.ui.layout.a_2.m(modifier, (ma.k_2) onPositioned);
                composer2.X(693286680);
                h1.f0_2 rowMeasurePolicy = q.v0_2.a(arrangement, alignment, composer);
                composer2.X(-1323940314);
                b2.b_2 rowDensity = (b2.b_2) composer2.k(localDensity);
                b2.j_2 rowLayoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                j2_2 rowViewConfiguration = (j2_2) composer2.k(localViewConfiguration);
                l0.b_2 rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
                if (!(applier instanceof e0.c_2)) {
                    g5.g_2.s0();
                    throw null;
                }
                composer2.a0();
                if (composer2.L) {
                    composer2.l(constructor);
                } else {
                    composer2.m0();
                }
                composer2.x = false;
                g5.g_2.Z0(composer, rowMeasurePolicy, setMeasurePolicy);
                g5.g_2.Z0(composer, rowDensity, setDensity);
                g5.g_2.Z0(composer, rowLayoutDirection, setLayoutDirection);
                g5.g_2.Z0(composer, rowViewConfiguration, setViewConfiguration);
                composer2.q();
                l.a_2.w(0, rowContent, new b2_2(composer), composer, composer2, 2058660585);
                composer2.X(1705775347);
                p0.f_2 topStart = oc.s_2.z;
                boolean hasModifiers = this.hasModifiers;
                Effect selectedVariant = this.selectedVariant;
                // The MODIFIERS header uses corner 0, whereas the QUICK LOOKS and EFFECTS headers
                // use 12. Each header sits in its own box node, built the same way.
                if (hasModifiers) {
                    float corner = 0;
                    p0.l_2 headerModifier = androidx.compose.ui.draw.a_2.b(modifier, v.g_2.c(0.0F, corner, corner, 9));
                    composer2.X(733328855);
                    h1.f0_2 boxMeasurePolicy = q.p_2.c(topStart, false, composer);
                    composer2.X(-1323940314);
                    b2.b_2 boxDensity = (b2.b_2) composer2.k(localDensity);
                    b2.j_2 boxLayoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                    j2_2 boxViewConfiguration = (j2_2) composer2.k(localViewConfiguration);
                    l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(headerModifier);
                    if (!(applier instanceof e0.c_2)) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    if (composer2.L) {
                        composer2.l(constructor);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    g5.g_2.Z0(composer, boxMeasurePolicy, setMeasurePolicy);
                    g5.g_2.Z0(composer, boxDensity, setDensity);
                    g5.g_2.Z0(composer, boxLayoutDirection, setLayoutDirection);
                    g5.g_2.Z0(composer, boxViewConfiguration, setViewConfiguration);
                    composer2.q();
                    l.a_2.w(0, boxContent, new b2_2(composer), composer, composer2, 2058660585);
                    // Kind 1 here; QUICK LOOKS uses kind 2. Both handlers hold selectedVariant and
                    // the view model.
                    HeaderButton.show("MODIFIERS", "Target", minWidth, minHeight, androidx.compose.ui.graphics.a_2.f(96, 76, 184),
                            new EffectNavBarClick(selectedVariant, editorViewModel, 1), composer, 24630);
                    l.a_2.z(composer2, false, true, false, false);
                }
                composer2.r(false);
                EditorViewModel sectionViewModel;
                // isNamed takes precedence: when it is true the EFFECTS header is never
                // considered, whatever valueLeft holds.
                if (isNamed) {
                    composer2.X(1705776337);
                    float corner = 12;
                    p0.l_2 headerModifier = androidx.compose.ui.draw.a_2.b(modifier, v.g_2.c(0.0F, corner, corner, 9));
                    composer2.X(733328855);
                    h1.f0_2 boxMeasurePolicy = q.p_2.c(topStart, false, composer);
                    composer2.X(-1323940314);
                    b2.b_2 boxDensity = (b2.b_2) composer2.k(localDensity);
                    b2.j_2 boxLayoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                    j2_2 boxViewConfiguration = (j2_2) composer2.k(localViewConfiguration);
                    l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(headerModifier);
                    if (!(applier instanceof e0.c_2)) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    if (composer2.L) {
                        composer2.l(constructor);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    g5.g_2.Z0(composer, boxMeasurePolicy, setMeasurePolicy);
                    g5.g_2.Z0(composer, boxDensity, setDensity);
                    g5.g_2.Z0(composer, boxLayoutDirection, setLayoutDirection);
                    g5.g_2.Z0(composer, boxViewConfiguration, setViewConfiguration);
                    composer2.q();
                    l.a_2.w(0, boxContent, new b2_2(composer), composer, composer2, 2058660585);
                    // sectionViewModel is assigned inside the argument list. The else branch
                    // assigns the same view model, so later code sees editorViewModel on both
                    // paths.
                    HeaderButton.show("QUICK LOOKS", "Variants", minWidth, minHeight, androidx.compose.ui.graphics.a_2.f(16, 116, 184),
                            new EffectNavBarClick(selectedVariant, sectionViewModel = editorViewModel, 2), composer, 24630);
                    l.a_2.z(composer2, false, true, false, false);
                    // A 16-wide spacer follows the QUICK LOOKS and EFFECTS headers, but not the
                    // MODIFIERS header.
                    h6.a_2.L(q.a1_2.q(modifier, 16), composer, 6);
                    composer2.r(false);
                } else {
                    sectionViewModel = editorViewModel;
                    // Unlike the variant headers, the "EFFECTS" header gets a DebugStateLambda (kind 14, back to the
                    // last group) instead of an EffectNavBarClick.
                    if (valueLeft) {
                        composer2.X(1705777957);
                        float corner = 12;
                        p0.l_2 headerModifier = androidx.compose.ui.draw.a_2.b(modifier, v.g_2.c(0.0F, corner, corner, 9));
                        composer2.X(733328855);
                        h1.f0_2 boxMeasurePolicy = q.p_2.c(topStart, false, composer);
                        composer2.X(-1323940314);
                        b2.b_2 boxDensity = (b2.b_2) composer2.k(localDensity);
                        b2.j_2 boxLayoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                        j2_2 boxViewConfiguration = (j2_2) composer2.k(localViewConfiguration);
                        l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(headerModifier);
                        if (!(applier instanceof e0.c_2)) {
                            g5.g_2.s0();
                            throw null;
                        }
                        composer2.a0();
                        if (composer2.L) {
                            composer2.l(constructor);
                        } else {
                            composer2.m0();
                        }
                        composer2.x = false;
                        g5.g_2.Z0(composer, boxMeasurePolicy, setMeasurePolicy);
                        g5.g_2.Z0(composer, boxDensity, setDensity);
                        g5.g_2.Z0(composer, boxLayoutDirection, setLayoutDirection);
                        g5.g_2.Z0(composer, boxViewConfiguration, setViewConfiguration);
                        composer2.q();
                        l.a_2.w(0, boxContent, new b2_2(composer), composer, composer2, 2058660585);
                        HeaderButton.show("EFFECTS", "Back", minWidth, minHeight, androidx.compose.ui.graphics.a_2.f(16, 116, 184),
                                new DebugStateLambda(sectionViewModel, 14), composer, 24630);
                        l.a_2.z(composer2, false, true, false, false);
                        h6.a_2.L(q.a1_2.q(modifier, 16), composer, 6);
                    } else {
                        // With neither header, the branch still calls composer2.X, so it ends in
                        // the same composer2.r(false) as the header branch.
                        composer2.X(1705778453);
                    }
                    composer2.r(false);
                }
                composer2.X(1914508682);
                boolean hasMain = this.hasMain;
                Map sectionMap = this.sectionMap;
                // hasMain governs both this block and the spacer. The loop below still draws
                // "main" whenever sectionKeys contains it and sectionMap has an entry, whatever
                // hasMain holds.
                if (hasMain) {
                    Map palette = ColorPalette.colorsByName;
                    // A missing "main" entry skips this block. The requester is remembered with
                    // the same B, empty and k0 pattern used elsewhere, and u0.r_2.l is passed as
                    // the colour instead of a palette lookup.
                    ItemBase mainItem = (ItemBase) sectionMap.get("main");
                    if (mainItem != null) {
                        composer2.X(-492369756);
                        Object requester = composer2.B();
                        if (requester == empty) {
                            requester = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                            composer2.k0(requester);
                        }
                        composer2.r(false);
                        app.ui2.ComposeHelpersKt.modelSection(mainItem, sectionViewModel, coroutineScope, (androidx.compose.foundation.relocation.BringIntoViewRequester) requester, minWidth, minHeight,
                                u0.r_2.l, composer, 1577544);
                    }
                }
                l.a_2.z(composer2, false, false, true, false);
                composer2.r(false);
                composer2.X(1914509025);
                // Spacer width is max(16, maxWidth - m - 16), where m is the upper 32 bits of
                // the size stored in parentState, passed through i0. Example: maxWidth 360 and m 100 give
                // 244. If m is 350, the result is -6, so the floor of 16 is used.
                if (hasMain) {
                    float padding = 16;
                    h6.a_2.L(q.a1_2.q(modifier, Math.max(padding,
                                    maxWidth - ((b2.b_2) composer2.k(localDensity)).i0((int) (((Long) parentState.getValue()).longValue() >> 32)) - padding)),
                            composer, 0);
                }
                composer2.r(false);
                // Drawing follows the iterable's order. composer, sectionComposer and nextComposer
                // refer to the same object throughout the loop, since every assignment below
                // copies one into another.
                Iterator iterator = ((Iterable) this.sectionKeys.getValue()).iterator();
                e0.i_2 sectionComposer = composer;
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    composer2.X(1914509235);
                    Map palette = ColorPalette.colorsByName;
                    e0.i_2 nextComposer;
                    // Filter: "main" always passes, other keys only when showAllSections is true.
                    // Example: keys [main, color] with showAllSections false draw only main.
                    if (n6.b_2.u(key, "main") || this.showAllSections) {
                        ItemBase item = (ItemBase) sectionMap.get(key);
                        // A key with no ItemBase in sectionMap produces no section, only the
                        // enclosing X and r calls.
                        if (item != null) {
                            composer2.X(-492369756);
                            Object requesterHolder = composer2.B();
                            if (requesterHolder == empty) {
                                requesterHolder = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                                composer2.k0(requesterHolder);
                            }
                            composer2.r(false);
                            androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) requesterHolder;
                            // When attributes are present, they supply both the section colour and
                            // its title. A null lookup falls back to a hash-seeded colour and the
                            // upper-cased key.
                            ParameterGroupAttributes attributes = (ParameterGroupAttributes) ColorPalette.colorsByName.get(key);
                            composer2.X(1157296644);
                            boolean keyChanged = composer2.e(key);
                            Object colorHolder = composer2.B();
                            // The colour is recomputed only when composer2.e(key) returns true or
                            // nothing is stored yet. Otherwise the stored u0.r_2 is reused, so the
                            // random draws do not run on every pass.
                            if (keyChanged || colorHolder == empty) {
                                long color;
                                if (attributes != null) {
                                    color = attributes.color;
                                } else {
                                    // fallback colour seeded by the section name
                                    int hashCode = key.hashCode();
                                    // Both seed arguments depend only on the key: the first is
                                    // hashCode, and hashCode >> 31 is 0 for a non-negative hash
                                    // and -1 for a negative one. Example: "ab" hashes to 97*31+98
                                    // = 3105, giving (3105, 0).
                                    ra.d_2 random = new ra.e_2(hashCode, hashCode >> 31);
                                    color = androidx.compose.ui.graphics.a_2.f(random.g(0, 255), random.g(0, 255), random.g(0, 255));
                                }
                                u0.r_2 colorStore = new u0.r_2(color);
                                composer2.k0(colorStore);
                                colorHolder = colorStore;
                            }
                            composer2.r(false);
                            long sectionColor = ((u0.r_2) colorHolder).a;
                            // innerCorner also sets the width of the spacer inside the header row
                            // and of the spacer after the section, so changing it moves those gaps
                            // too.
                            float outerCorner = 32;
                            float innerCorner = 16;
                            // Modifiers are applied in this order, each wrapping the previous
                            // result: A0, then the requester via e5.a_2.C, then v.g_2.b with the
                            // corners, then e5.a_2.z with sectionColor.
                            p0.l_2 sectionModifier = e5.a_2.z(androidx.compose.ui.draw.a_2.b(e5.a_2.C(h6.a_2.A0(modifier), requester),
                                    v.g_2.b(outerCorner, innerCorner, innerCorner, outerCorner)), sectionColor);
                            composer2.X(693286680);
                            q.f_2 sectionArrangement = q.i_2.a;
                            h1.f0_2 sectionMeasurePolicy = q.v0_2.a(sectionArrangement, alignment, sectionComposer);
                            composer2.X(-1323940314);
                            s2_2 sectionLocalDensity = androidx.compose.ui.platform.g1_2.e;
                            b2.b_2 sectionDensity = (b2.b_2) composer2.k(sectionLocalDensity);
                            s2_2 sectionLocalLayoutDirection = androidx.compose.ui.platform.g1_2.k;
                            b2.j_2 sectionLayoutDirection = (b2.j_2) composer2.k(sectionLocalLayoutDirection);
                            s2_2 sectionLocalViewConfiguration = androidx.compose.ui.platform.g1_2.p;
                            j2_2 sectionViewConfiguration = (j2_2) composer2.k(sectionLocalViewConfiguration);
                            j1.h_2.o.getClass();
                            k2_2 sectionConstructor = j1.g_2.b;
                            l0.b_2 sectionContent = androidx.compose.ui.layout.a_2.k(sectionModifier);
                            if (!(applier instanceof e0.c_2)) {
                                g5.g_2.s0();
                                throw null;
                            }
                            composer2.a0();
                            if (composer2.L) {
                                composer2.l(sectionConstructor);
                            } else {
                                composer2.m0();
                            }
                            composer2.x = false;
                            q5_2 sectionSetMeasurePolicy = j1.g_2.e;
                            g5.g_2.Z0(sectionComposer, sectionMeasurePolicy, sectionSetMeasurePolicy);
                            q5_2 sectionSetDensity = j1.g_2.d;
                            g5.g_2.Z0(sectionComposer, sectionDensity, sectionSetDensity);
                            q5_2 sectionSetLayoutDirection = j1.g_2.f;
                            g5.g_2.Z0(sectionComposer, sectionLayoutDirection, sectionSetLayoutDirection);
                            q5_2 sectionSetViewConfiguration = j1.g_2.g;
                            l.a_2.w(0, sectionContent,
                                    l.a_2.g(sectionComposer, sectionViewConfiguration, sectionSetViewConfiguration, composer2, composer),
                                    sectionComposer, composer2, 2058660585);
                            composer2.X(273662608);
                            kotlinx.coroutines.CoroutineScope scope;
                            float widthPx;
                            // Only keys that pass bd.m_2.M1 against "modifier" start a
                            // DelayedAnimateLaunch keyed on key. scope and widthPx end up equal to
                            // coroutineScope and maxWidthPx on both paths.
                            if (bd.m_2.M1(key, "modifier")) {
                                h6.a_2.w(key, new DelayedAnimateLaunch(scope = coroutineScope, requester, widthPx = maxWidthPx, null),
                                        sectionComposer);
                            } else {
                                widthPx = maxWidthPx;
                                scope = coroutineScope;
                            }
                            composer2.r(false);
                            // The header row carries a FlowActionLambda of kind 25, with the same
                            // scope and requester the section receives.
                            p0.l_2 headerRowModifier = dd.z.t(q.a1_2.f(modifier), new app.ui.FlowActionLambda(scope, 25, requester));
                            composer2.X(693286680);
                            h1.f0_2 headerMeasurePolicy = q.v0_2.a(sectionArrangement, alignment, sectionComposer);
                            composer2.X(-1323940314);
                            b2.b_2 headerDensity = (b2.b_2) composer2.k(sectionLocalDensity);
                            b2.j_2 headerLayoutDirection = (b2.j_2) composer2.k(sectionLocalLayoutDirection);
                            j2_2 headerViewConfiguration = (j2_2) composer2.k(sectionLocalViewConfiguration);
                            l0.b_2 headerContent = androidx.compose.ui.layout.a_2.k(headerRowModifier);
                            if (!(applier instanceof e0.c_2)) {
                                g5.g_2.s0();
                                throw null;
                            }
                            composer2.a0();
                            if (composer2.L) {
                                composer2.l(sectionConstructor);
                            } else {
                                composer2.m0();
                            }
                            composer2.x = false;
                            g5.g_2.Z0(sectionComposer, headerMeasurePolicy, sectionSetMeasurePolicy);
                            g5.g_2.Z0(sectionComposer, headerDensity, sectionSetDensity);
                            g5.g_2.Z0(sectionComposer, headerLayoutDirection, sectionSetLayoutDirection);
                            g5.g_2.Z0(sectionComposer, headerViewConfiguration, sectionSetViewConfiguration);
                            composer2.q();
                            // From here the text, spacer and modelSection calls use nextComposer,
                            // which is the same composer object.
                            b2_2 updater = new b2_2(nextComposer = composer);
                            // Assigning scope back to coroutineScope here, and widthPx back to
                            // maxWidthPx below, leaves both unchanged, since they were copied from
                            // those variables.
                            coroutineScope = scope;
                            l.a_2.w(0, headerContent, updater, sectionComposer, composer2, 2058660585);
                            h6.a_2.L(q.a1_2.q(modifier, innerCorner), sectionComposer, 6);
                            String title;
                            // The title falls back to the upper-cased key when there are no
                            // attributes or their label is null; toUpperCase uses the default
                            // locale. Example: "modifier" becomes "MODIFIER".
                            if (attributes == null || (title = attributes.label) == null) {
                                title = key.toUpperCase();
                                n6.b_2.A(title, "this as java.lang.String).toUpperCase()");
                            }
                            long fontSize = j9.b0_2.w(12);
                            s2_2 localColors = c0.n_2.a_3;
                            // The text colour comes from the composer's c0.n_2.a_3 value, not from
                            // sectionColor, and the font size from j9.b0_2.w(12).
                            long textColor = ((c0.m_2) ((e0.x_2) sectionComposer).k(localColors)).k();
                            q.e1_2 textModifier = new q.e1_2();
                            maxWidthPx = widthPx;
                            n7_2.b(title, textModifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, nextComposer, 3072, 0, 131056);
                            h6.a_2.L(q.a1_2.q(modifier, 8), nextComposer, 6);
                            composer2.r(false);
                            composer2.r(true);
                            composer2.r(false);
                            composer2.r(false);
                            // modelSection receives the same remembered scope and requester that
                            // the header row's FlowActionLambda and any DelayedAnimateLaunch for
                            // this key hold.
                            app.ui2.ComposeHelpersKt.modelSection(item, sectionViewModel, coroutineScope, requester, minWidth, minHeight, sectionColor, nextComposer,
                                    4680);
                            composer2.X(1914511811);
                            // Every key except "main" gets an extra zero-width spacer after its
                            // section; all keys then get the innerCorner-wide spacer below.
                            if (!n6.b_2.u(key, "main")) {
                                h6.a_2.L(q.a1_2.q(modifier, 0), nextComposer, 6);
                            }
                            l.a_2.z(composer2, false, false, true, false);
                            composer2.r(false);
                            h6.a_2.L(q.a1_2.q(modifier, innerCorner), nextComposer, 6);
                            sectionComposer = nextComposer;
                        } else {
                            nextComposer = composer;
                        }
                    } else {
                        nextComposer = composer;
                    }
                    composer2.r(false);
                    // composer is reassigned from nextComposer, which holds the same object, so
                    // each iteration starts with the composer the loop began with.
                    composer = nextComposer;
                }
                l.a_2.z(composer2, false, true, false, false);
            }
        }
        // Both the skipped path and the drawn path return Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
