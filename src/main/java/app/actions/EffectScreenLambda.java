/*
 * Packs thirty three-argument composable bodies into one class. Each public constant carries an id
 * from 0 to 29, and B switches on that id to pick the body. Id 0 hosts the snackbar through
 * ComposableSingletons.innerContent, 1 to 3 are navigation destinations and 4 to 8 draw icons. Ids
 * 9 to 12 draw nothing, 13 and 15 to 29 are button labels, and 14 is the license note. The helpers
 * icon, emptySlot, label and destination switch on id again, so an id outside a helper's range
 * falls to its default case.
 */
package app.actions;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import c0.k2_2;
import c0.m2_2;
import c0.n2_2;

import app.cymevia.ui.n7_2;

/**
 * The only state is id, so each constant behaves the same wherever it is passed.
 */
public final class EffectScreenLambda extends na.j_2 implements ma.o_2 {
    /**
     * Ids run 0 to 29 with no gaps or repeats. B and the helpers key on these numbers, so a new
     * body needs a new id and a case in each switch that must reach it.
     */
    public static final EffectScreenLambda OUTER_CONTENT = new EffectScreenLambda(0);
    public static final EffectScreenLambda FIRST_DESTINATION = new EffectScreenLambda(1);
    public static final EffectScreenLambda SECOND_DESTINATION = new EffectScreenLambda(2);
    public static final EffectScreenLambda THIRD_DESTINATION = new EffectScreenLambda(3);
    public static final EffectScreenLambda LOAD_MEDIA_ICON = new EffectScreenLambda(4);
    public static final EffectScreenLambda BOOKMARKS_ICON = new EffectScreenLambda(5);
    public static final EffectScreenLambda RANDOM_MODE_ICON = new EffectScreenLambda(6);
    public static final EffectScreenLambda LOAD_MEDIA_VECTOR_ICON = new EffectScreenLambda(7);
    public static final EffectScreenLambda EDIT_EFFECT_ICON = new EffectScreenLambda(8);
    public static final EffectScreenLambda FIRST_EMPTY_SLOT = new EffectScreenLambda(9);
    public static final EffectScreenLambda SECOND_EMPTY_SLOT = new EffectScreenLambda(10);
    public static final EffectScreenLambda THIRD_EMPTY_SLOT = new EffectScreenLambda(11);
    public static final EffectScreenLambda FOURTH_EMPTY_SLOT = new EffectScreenLambda(12);
    public static final EffectScreenLambda UNLOCK_EFFECT_LABEL = new EffectScreenLambda(13);
    public static final EffectScreenLambda LICENSE_NOTE = new EffectScreenLambda(14);
    public static final EffectScreenLambda TWO_STATE_CONTAINER_LABEL = new EffectScreenLambda(15);
    public static final EffectScreenLambda BUTTONS_LABEL = new EffectScreenLambda(16);
    public static final EffectScreenLambda ONE_LABEL = new EffectScreenLambda(17);
    public static final EffectScreenLambda TWO_LABEL = new EffectScreenLambda(18);
    public static final EffectScreenLambda THREE_LABEL = new EffectScreenLambda(19);
    public static final EffectScreenLambda SECOND_BUTTONS_LABEL = new EffectScreenLambda(20);
    public static final EffectScreenLambda RND_LABEL = new EffectScreenLambda(21);
    public static final EffectScreenLambda ZERO_LABEL = new EffectScreenLambda(22);
    public static final EffectScreenLambda FIFTEEN_LABEL = new EffectScreenLambda(23);
    public static final EffectScreenLambda TOGGLE_LABEL = new EffectScreenLambda(24);
    public static final EffectScreenLambda ITEM_SELECTOR_LABEL = new EffectScreenLambda(25);
    public static final EffectScreenLambda NUM_SELECTOR_LABEL = new EffectScreenLambda(26);
    public static final EffectScreenLambda EXPAND_ONE_LABEL = new EffectScreenLambda(27);
    public static final EffectScreenLambda EXPAND_TWO_LABEL = new EffectScreenLambda(28);
    public static final EffectScreenLambda SWIPE_TO_DISMISS_LABEL = new EffectScreenLambda(29);
    /**
     * Fixed at construction and read by B and by every helper except the static changelog.
     */
    public final int id;

    /**
     * super(3) matches the three arguments that B takes.
     */
    public EffectScreenLambda(int id) {
        super(3);
        this.id = id;
    }

    /**
     * Casts the three arguments to the types the chosen body expects and returns kotlin.Unit. A
     * wrong type for the id throws ClassCastException at the cast.
     */
    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Ids 0 and 14 are handled inline. Every other id goes to a helper that switches on id
        // once more.
        switch (id) {
            case 0:
                {
                    // Case 0 receives the snackbar host state, the composer and a change mask.
                    androidx.compose.material.SnackbarHostState scope = (androidx.compose.material.SnackbarHostState) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    n6.b_2.B(scope, "it");
                    // When the 0xe bits are empty they are filled from the composer: e(scope) true
                    // adds 4, false adds 2. For intValue 16, a false answer gives 18, which meets
                    // the check below. A true answer gives 20, and 20 & 0x5b is 16, so the body
                    // runs.
                    if ((intValue & 0xe) == 0) {
                        intValue |= ((e0.x_2) composer).e(scope) ? 4 : 2;
                    }
                    // Nothing changed: let the composer skip this group
                    if ((intValue & 0x5b) == 18) {
                        e0.x_2 composerImpl = (e0.x_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.S();
                            return unit;
                        }
                    }
                    // Only the 0xe bits are forwarded, with 0x180 added: for intValue 18 that is 2
                    // | 0x180 = 386. innerContent is passed as the content.
                    w.v0_2.t(scope, null, ComposableSingletons.innerContent, composer, intValue & 0xe | 0x180, 2);
                    return unit;
                }
            case 1:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    ((Number) obj3).intValue();
                    // Cases 1 to 3 unbox the third argument and drop it, yet the unbox still
                    // throws if it is null or not a Number. destination then picks the screen by
                    // id.
                    destination(entry, composer);
                    return unit;
                }
            case 2:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    ((Number) obj3).intValue();
                    destination(entry, composer);
                    return unit;
                }
            case 3:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    ((Number) obj3).intValue();
                    destination(entry, composer);
                    return unit;
                }
            case 4:
                // Ids 4 to 8 all go to icon, which switches on id again to choose the image and
                // its description.
                icon((q.q_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 5:
                icon((q.q_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 6:
                icon((q.q_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 7:
                icon((q.q_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 8:
                icon((q.q_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 9:
                // Ids 9 to 12 go to emptySlot, whose four cases are identical.
                emptySlot((q.y_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 10:
                emptySlot((q.y_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 11:
                emptySlot((q.y_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 12:
                emptySlot((q.y_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 13:
                // Id 13 goes to label; id 14 is handled inline below and never reaches label.
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 14:
                {
                    // Id 14 draws the license note inline, setting up its container node by hand
                    // rather than through a helper.
                    r.g_2 itemScope = (r.g_2) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    n6.b_2.B(itemScope, "$this$item");
                    // This mask differs from case 0: (intValue & 0x51) == 16 needs bit 16 set and
                    // bits 1 and 64 clear, and nothing is asked of the composer first. For
                    // intValue 16 the result is 16 and the test passes. For 17 it is 17, so the
                    // body runs.
                    if ((intValue & 0x51) == 16) {
                        e0.x_2 composerImpl = (e0.x_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.S();
                            return unit;
                        }
                    }
                    // The container's modifier comes from q.a1_2.h applied to p0.i_2.x. Its
                    // measure policy comes from q.p_2.c with oc.s_2.z and false.
                    p0.l_2 modifier = q.a1_2.h(p0.i_2.x);
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    // The two X calls come before the node is set up, and l.a_2.z comes after the
                    // text. The steps in between keep this order.
                    composerImpl.X(733328855);
                    h1.f0_2 measurePolicy = q.p_2.c(oc.s_2.z, false, composerImpl);
                    composerImpl.X(-1323940314);
                    // Three values are read from the composer with k under g1_2.e, g1_2.k and
                    // g1_2.p. They are later stored on the node by Z0 and l.a_2.h.
                    b2.b_2 density = (b2.b_2) composerImpl.k(g1_2.e);
                    b2.j_2 layoutDirection = (b2.j_2) composerImpl.k(g1_2.k);
                    j2_2 viewConfiguration = (j2_2) composerImpl.k(g1_2.p);
                    // getClass() only evaluates j1.h_2.o and throws NullPointerException if it is
                    // null. The node factory itself is read from j1.g_2.b.
                    j1.h_2.o.getClass();
                    k2_2 nodeFactory = j1.g_2.b;
                    l0.b_2 modifierContent = androidx.compose.ui.layout.a_2.k(modifier);
                    // If composerImpl.a is not an e0.c_2, g5.g_2.s0() is called and throw null
                    // follows, which throws NullPointerException should s0 return.
                    if (!(composerImpl.a instanceof e0.c_2)) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composerImpl.a0();
                    // With L true the node is made from nodeFactory; otherwise m0() is called. The
                    // setters below run in both cases.
                    if (composerImpl.L) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.m0();
                    }
                    composerImpl.x = false;
                    // The measure policy, the first and the second value read above are each
                    // stored by Z0 under their own j1.g_2 key, in the order e, d, f.
                    g5.g_2.Z0(composerImpl, measurePolicy, j1.g_2.e);
                    g5.g_2.Z0(composerImpl, density, j1.g_2.d);
                    g5.g_2.Z0(composerImpl, layoutDirection, j1.g_2.f);
                    // l.a_2.h stores the third value under j1.g_2.g. Its result and
                    // modifierContent then go to l.a_2.x before the text is drawn.
                    l.a_2.x(0, modifierContent, l.a_2.h(composerImpl, viewConfiguration, j1.g_2.g, composerImpl), composerImpl, 2058660585);
                    // oc.s_2.C becomes the alignment of the text's q.j_2 modifier, which is then
                    // passed to h6.a_2.P0 with 32.
                    p0.f_2 alignment = oc.s_2.C;
                    // The text style is read from the composer under n2_2.a, cast to m2_2, and
                    // taken from its field l.
                    c0.j2_2.Text("All license offers will carry over out of beta testing and in into the full release of the app.",
                            h6.a_2.P0(new q.j_2(alignment, false), 32), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, ((m2_2) composerImpl.k(n2_2.a)).l, composerImpl, 6, 0, 65532);
                    // l.a_2.z runs once, after the text, with false, true, false, false, and the
                    // case then returns kotlin.Unit.
                    l.a_2.z(composerImpl, false, true, false, false);
                    return unit;
                }
            case 15:
                // Ids 15 to 29 go to label as well, each with its own fixed text.
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 16:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 17:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 18:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 19:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 20:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 21:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 22:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 23:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 24:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 25:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 26:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 27:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 28:
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                // Only id 29 reaches default here, since B lists every id up to 28.
                label((q.w0_2) obj, (e0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }

    /**
     * Draws one icon through ExpressionParser.renderIcon, placed with the content scope's
     * a(modifier, alignment). The case picks the image source and the description text. Every case
     * runs the same mask test as case 0 of B before drawing.
     */
    public final void icon(q.q_2 contentScope, e0.i_2 composer, int changed) {
        p0.f_2 alignment = oc.s_2.C;
        p0.i_2 modifier = p0.i_2.x;
        int id = this.id;
        // The 4 added when e(contentScope) is true; a false answer adds 2 instead.
        int changedFlag = 4;
        switch (id) {
            case 4:
                n6.b_2.B(contentScope, "$this$ContentAndTextBoxBottom");
                // For changed 16 there are no 0xe bits, so e is asked. A false answer gives 18,
                // and 18 & 0x5b is 18, so when y() is true S() runs and nothing is drawn. A true
                // answer gives 20, masked to 16, and the icon is drawn.
                if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2) composer).e(contentScope) ? 2 : changedFlag) : changed) & 0x5b) == 18) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                // Id 4 loads a drawable resource through j9.b0_2.H. Id 7 also carries the
                // description Load Media but takes its image from ChartUtils.shapeIcon.
                parser.ExpressionParser.renderIcon(j9.b0_2.H(com.bravotec.cymevia.R.drawable.ic_loadimage_40px, composer), contentScope.a(modifier, alignment), "Load Media", null,
                        0.0F, composer, 392, 24);
                return;
            case 5:
                {
                    n6.b_2.B(contentScope, "$this$ContentAndTextBoxBottom");
                    if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2) composer).e(contentScope) ? 2 : changedFlag) : changed) & 0x5b) == 18) {
                        e0.x_2 composerImpl = (e0.x_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.S();
                            return;
                        }
                    }
                    // Ids 5 and 6 load their images from AssetFiles.iconFor by name, with the
                    // composer passed along.
                    app.media.AssetFiles.INSTANCE.getClass();
                    // The vector is looked up by name through AssetFiles.iconFor. Renaming "Bookmarks"
                    // changes which icon is loaded.
                    parser.ExpressionParser.renderIcon(app.media.AssetFiles.iconFor("Bookmarks", composer), contentScope.a(modifier, alignment), "Bookmarks", null, 0.0F, composer, 392, 24);
                    return;
                }
            case 6:
                {
                    n6.b_2.B(contentScope, "$this$ContentAndTextBoxBottom");
                    if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2) composer).e(contentScope) ? 2 : changedFlag) : changed) & 0x5b) == 18) {
                        e0.x_2 composerImpl = (e0.x_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.S();
                            return;
                        }
                    }
                    app.media.AssetFiles.INSTANCE.getClass();
                    // The asset name Dice and the description Random Mode differ; only the name
                    // picks the image.
                    parser.ExpressionParser.renderIcon(app.media.AssetFiles.iconFor("Dice", composer), contentScope.a(modifier, alignment), "Random Mode", null, 0.0F, composer, 392, 24);
                    return;
                }
            case 7:
                n6.b_2.B(contentScope, "$this$ContentAndTextBoxBottom");
                if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2) composer).e(contentScope) ? 2 : changedFlag) : changed) & 0x5b) == 18) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                // ChartUtils.shapeIcon takes a name and a number: LoadMedia with 0 here, and
                // EditEffect with 1 in the default case.
                parser.ExpressionParser.renderIcon(app.colorpicker.ChartUtils.shapeIcon("LoadMedia", 0), contentScope.a(modifier, alignment), "Load Media", null, 0.0F, composer, 384, 24);
                return;
            // Only id 8 reaches default from B.
            default:
                n6.b_2.B(contentScope, "$this$ContentAndTextBoxBottom");
                if ((((changed & 0xe) == 0 ? changed | (!((e0.x_2) composer).e(contentScope) ? 2 : changedFlag) : changed) & 0x5b) == 18) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                parser.ExpressionParser.renderIcon(app.colorpicker.ChartUtils.shapeIcon("EditEffect", 1), contentScope.a(modifier, alignment), "Edit Effect", null, 0.0F, composer, 384, 24);
                return;
        }
    }

    /**
     * Ids 9 to 12 all run the same test and then return without drawing anything. The only call
     * that can happen is S(), when the mask matches and y() is true.
     */
    public final void emptySlot(q.y_2 itemScope, e0.i_2 composer, int changed) {
        switch (id) {
            case 9:
                n6.b_2.B(itemScope, "$this$null");
                // Same test as B's case 14: changed 16 matches, while 80 does not, since 80 & 0x51
                // is 80.
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                    }
                }
                return;
            case 10:
                n6.b_2.B(itemScope, "$this$null");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                    }
                }
                return;
            case 11:
                n6.b_2.B(itemScope, "$this$null");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                    }
                }
                return;
            // Only id 12 reaches default.
            default:
                n6.b_2.B(itemScope, "$this$null");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                    }
                }
                return;
        }
    }

    /**
     * Draws one fixed text per id, for ids 13 and 15 to 29. Each case first runs the same mask
     * test as B's case 14 and returns early when y() is true.
     */
    public final void label(q.w0_2 rowScope, e0.i_2 composer, int changed) {
        switch (id) {
            // Id 13 alone draws through c0.j2_2.Text; the other ids use n7_2.b with the same
            // argument layout.
            case 13:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                c0.j2_2.Text("Unlock this effect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                return;
            case 15:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Two State container", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070);
                return;
            // Ids 16 and 20 draw the same text, Buttons.
            case 16:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Buttons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070);
                return;
            case 17:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 18:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("2", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 19:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("3", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 20:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Buttons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070);
                return;
            case 21:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Rnd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 22:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 23:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("15", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070);
                return;
            case 24:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Toggle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070);
                return;
            case 25:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Item. Selector 3", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070);
                return;
            case 26:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Num. Selector", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070);
                return;
            case 27:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Expand 1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131070);
                return;
            case 28:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Expand 2", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131070);
                return;
            // Only id 29 reaches default. Id 14 would also land here if it were routed to label,
            // since label has no case 14.
            default:
                n6.b_2.B(rowScope, "$this$Button");
                if ((changed & 0x51) == 16) {
                    e0.x_2 composerImpl = (e0.x_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.S();
                        return;
                    }
                }
                n7_2.b("Swipe to Dismiss", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070);
                return;
        }
    }

    /**
     * Picks the screen for a navigation entry: id 1 the log screen, id 2 the changelog, anything
     * else the counter screen. The entry goes to n6.b_2.B and is not passed on to the screen.
     */
    public final void destination(androidx.navigation.NavBackStackEntry entry, e0.i_2 composer) {
        switch (id) {
            case 1:
                n6.b_2.B(entry, "it");
                LogScreenKt.LogScreen(composer, 0);
                return;
            case 2:
                n6.b_2.B(entry, "it");
                changelog(composer);
                return;
            // From B only id 3 reaches default.
            default:
                n6.b_2.B(entry, "it");
                app.counter.CounterScreenKt.CounterScreen(composer, 0);
                return;
        }
    }

    /** The changelog screen: a LazyColumn of its title and one card per release (EffectCallbacks kind 7). */
    public static void changelog(e0.i_2 composer) {
        // Reads the value under AppScreensKt.stringsLocal from the composer on each call and wraps
        // it, with kind 7, in a new EffectCallbacks. The other arguments to BillingDialogs.render
        // are fixed.
        app.billing.BillingDialogs.render(ui.ModifierCompanion.INSTANCE, null, null, false, null, null, null, true,
                new app.dispatch2.EffectCallbacks(7, ((e0.x_2) composer).k(AppScreensKt.stringsLocal)), composer, 0, 0);
    }
}
