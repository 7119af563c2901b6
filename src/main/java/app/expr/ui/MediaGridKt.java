/*
 * Draws media images from expression nodes as Compose UI. showImage loads and previews the bitmap
 * for one expression. showSections reads the view model's recent sources and shows either one
 * collapsible grid of every image, or per-source rows through showSources with a trailing load
 * entry. showNodeList and showKeyFrames lay images out in a single row, and showTile wraps an
 * expression in a clickable, padded tile. Each method resolves defaults from bits of $default and
 * reads theme colors through c0.n_2.a_3. At the end, each stores an object holding its own
 * arguments in the scope returned by composer2.t(). Content slots are invoked once per SourceImage
 * with its expr, name and attributes.
 */
package app.expr.ui;

import android.content.Context;

import androidx.compose.ui.platform.j2_2;

import c0.k2_2;

import com.bravotec.cymevia.R;

import compose.runtime.internal.b2_2;
import compose.runtime.internal.o1_2;
import compose.runtime.internal.r2_2;
import compose.runtime.internal.s2_2;

import expr.ConstantExpr;
import expr.ExprNode;

import app.selector.ItemList;
import app.effects2.NodeOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.effects2.EditorViewModel;
import app.effects2.ToggleParameter;
import app.effects2.ShowPickerCoroutine;
import app.effects2.SourceArguments;
import app.effects2.SourceImage;

import app.ui.MultiTask;

import app.cymevia.ui.n7_2;
import app.cymevia.ui.q5_2;

/**
 * Every member is static, and the class is abstract, so it cannot be instantiated directly.
 */
public abstract class MediaGridKt {
    /**
     * Used as the default imageSize in showNodeList and showSources, the default tile width and
     * height in showTile, the row size showSections passes to showSources, and the fixed width and
     * height of the load box in showSources.
     */
    public static final float DefaultSize = 96f;

    /**
     * A ConstantExpr gets a fixed placeholder text; any other expression has its bitmap obtained
     * through obtainBitmap and previewed once present. Bits of $default select defaults: 2 for
     * modifier, 4 for contentScale (becomes 1), 0x10 for imageModifier. For example, $default =
     * 0x14 gives contentScale 1 and imageModifier p0.i_2.x while keeping the caller's modifier.
     */
    public static final void showImage(ExprNode imageExpr, h1.k_2 modifier, int contentScale, ma.n_2 obtainBitmap,
            p0.l_2 imageModifier, e0.i_2 composer, int $changed, int $default) {
        n6.b_2.B(imageExpr, "imageExpr");
        n6.b_2.B(obtainBitmap, "obtainBitmap");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(1131844151);
        h1.k_2 modifier2;
        if (($default & 2) != 0) {
            modifier2 = h1.f_2.y;
        } else {
            modifier2 = modifier;
        }
        int $dirty;
        int contentScale2 = contentScale;
        if (($default & 4) != 0) {
            // When contentScale is defaulted, the 0x380 bits are dropped from $dirty, and $dirty
            // rather than $changed feeds the flags later passed to showPreview.
            $dirty = $changed & ~0x380;
            contentScale2 = 1;
        } else {
            $dirty = $changed;
        }
        p0.l_2 imageModifier2;
        if (($default & 0x10) != 0) {
            imageModifier2 = p0.i_2.x;
        } else {
            imageModifier2 = imageModifier;
        }
        // Holds the loaded bitmap; recreated whenever the expression changes.
        composer2.X(1157296644);
        boolean invalid = composer2.e(imageExpr);
        Object it$iv = composer2.B();
        // A fresh state holding null is stored when composer2.e reports a different imageExpr or
        // nothing is stored yet (the n0_2.K sentinel), so switching expressions shows nothing
        // until the new bitmap arrives.
        if (invalid || it$iv == androidx.compose.ui.platform.n0_2.K) {
            it$iv = g5.g_2.N0(null);
            composer2.k0(it$iv);
        }
        composer2.r(false);
        e0.b1_2 imageRef$delegate = (e0.b1_2) it$iv;
        // Constant expressions have no bitmap to load, so a fixed glyph is drawn in the theme's
        // i() color instead of a preview.
        if (imageExpr instanceof ConstantExpr) {
            composer2.X(-1068395693);
            n7_2.b("\u2205", null, ((c0.m_2) composer2.k(c0.n_2.a_3)).i(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, new o1.z(0L, j9.b0_2.w(40), null, null, null, 0L, null, null, 0L, 4194301, 0),
                    composer2, 6, 1572864, 65530);
        } else {
            composer2.X(-1068395571);
            // The UpdateStateFromAnimation object receives obtainBitmap, imageExpr and the state
            // holder, linking the loading work to imageRef$delegate.
            h6.a_2.u(imageExpr, obtainBitmap, new UpdateStateFromAnimation(obtainBitmap, imageExpr, imageRef$delegate, null),
                    composer2);
            androidx.compose.ui.graphics.ImageBitmap image2 = (androidx.compose.ui.graphics.ImageBitmap) imageRef$delegate.getValue();
            // While the state is still null, this branch draws nothing at all.
            if (image2 != null) {
                preview.PreviewComponent.showPreview(image2, "Image", q.a1_2.g(imageModifier2), modifier2, contentScale2, composer2,
                        $dirty << 9 & 0xe000 | 0x38 | $dirty << 15 & 0x1c00000, 104);
            }
        }
        composer2.r(false);
        // The scope object returned here receives a ComposableDelegate with the resolved modifier,
        // contentScale and imageModifier plus the original $changed and $default.
        o1_2 it = composer2.t();
        if (it != null) {
            it.d = new app.actions.ComposableDelegate(imageExpr, modifier2, contentScale2, obtainBitmap, imageModifier2, $changed, $default, 1);
        }
    }

    /**
     * Either a collapsible grid of every image from every source (imageModel.enabled), or one
     * row per source followed by a "GALLERY" entry.
     */
    public static final void showSections(ToggleParameter imageModel, EditorViewModel vModel, ma.k_2 imageAction,
            e0.i_2 composer, int $changed) {
        n6.b_2.B(imageModel, "imageModel");
        n6.b_2.B(vModel, "vModel");
        n6.b_2.B(imageAction, "imageAction");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(140493393);
        // recentEffects is read as state, and its value is iterated below as SourceArguments; a
        // change to it reaches both branches through sections.
        Iterable sections = (List) g5.g_2.C(vModel.recentEffects, null, composer2, 1).getValue();
        boolean expandable = imageModel.enabled;
        Integer zero = 0;
        // imageModel.enabled picks the layout on every composition, so toggling it swaps between
        // the flat grid and the per-source rows.
        if (expandable) {
            // Integer state starting at 0, created only when nothing is stored; its current value
            // is handed to s6.h0_2.G and the state itself to countSections.
            Object it$iv = l.a_2.k(composer2, -287782248, -492369756);
            b0.z empty = androidx.compose.ui.platform.n0_2.K;
            if (it$iv == empty) {
                it$iv = g5.g_2.N0(zero);
                composer2.k0(it$iv);
            }
            composer2.r(false);
            r2_2 sectionVisible$delegate = (e0.b1_2) it$iv;
            // All images of all sources, flattened into one list.
            composer2.X(1157296644);
            boolean invalid = composer2.e(sections);
            Object it$iv2 = composer2.B();
            // Rebuilt only when sections changes; otherwise the stored list is reused, so
            // allImages2 keeps its identity across recompositions.
            if (invalid || it$iv2 == empty) {
                ArrayList allImages = new ArrayList<>();
                it$iv2 = allImages;
                for (SourceArguments source : (Iterable<SourceArguments>) sections) {
                    da.s_2.o1(source.images, allImages);
                }
                composer2.k0(it$iv2);
            }
            composer2.r(false);
            Iterable allImages2 = (List) it$iv2;
            // countSections carries the image list, imageAction and the integer state into the
            // callback given to s6.h0_2.G.
            animation.ActionLambda countSections = new animation.ActionLambda(allImages2, imageAction, sectionVisible$delegate, 18);
            // One collapsed flag per image.
            composer2.X(1157296644);
            boolean invalid2 = composer2.e(allImages2);
            Object it$iv3 = composer2.B();
            // Keyed on allImages2, so a new image list replaces the list with all FALSE entries
            // and earlier flags are lost. The list is presized from allImages2 before being copied
            // into a SnapshotStateList.
            if (invalid2 || it$iv3 == empty) {
                ArrayList destination = new ArrayList<>(da.q_2.k1(allImages2));
                for (SourceImage item : (Iterable<SourceImage>) allImages2) {
                    destination.add(Boolean.FALSE);
                }
                androidx.compose.runtime.snapshots.SnapshotStateList stateList = new androidx.compose.runtime.snapshots.SnapshotStateList();
                it$iv3 = stateList;
                stateList.addAll(destination);
                composer2.k0(it$iv3);
            }
            composer2.r(false);
            androidx.compose.runtime.snapshots.SnapshotStateList expandedState = (androidx.compose.runtime.snapshots.SnapshotStateList) it$iv3;
            composer2.X(-492369756);
            Object it$iv4 = composer2.B();
            // Created only on first composition with no key, so it keeps the vModel of that first
            // call even if a later call passes another.
            if (it$iv4 == empty) {
                it$iv4 = new ShowPickerCoroutine(40000, vModel, null);
                composer2.k0(it$iv4);
            }
            composer2.r(false);
            ma.n_2 thumbCoroutine = (ma.n_2) it$iv4;
            e0.q0_2 dp = app.actions.AppScreensKt.uiSettingsLocal;
            // Both sizes scale with the global scaling from the UI settings; with a scaling of 1.5
            // they are 192 and 138.
            float noImageSize = ((app.preferences2.InteractionSettings) composer2.k(dp)).rememberGlobalScaling(composer2) * 128;
            float noImageSize2 = ((app.preferences2.InteractionSettings) composer2.k(dp)).rememberGlobalScaling(composer2) * 92;
            // The box is sized with noImageSize2 through q.a1_2.i, the same call showTile applies
            // to its tile height.
            p0.l_2 modHeight = q.a1_2.i(q.a1_2.h(w.v0_2.C0(p0.i_2.x, 1.0F)), noImageSize2);
            composer2.X(733328855);
            h1.f0_2 measurePolicy = q.p_2.c(oc.s_2.z, false, composer2);
            composer2.X(-1323940314);
            b2.b_2 ph = (b2.b_2) composer2.k(androidx.compose.ui.platform.g1_2.e);
            b2.j_2 lay = (b2.j_2) composer2.k(androidx.compose.ui.platform.g1_2.k);
            j2_2 alert = (j2_2) composer2.k(androidx.compose.ui.platform.g1_2.p);
            j1.h_2.o.getClass();
            k2_2 factory = j1.g_2.b;
            l0.b_2 skippable = androidx.compose.ui.layout.a_2.k(modHeight);
            // Composition stops here by throwing unless the applier is an e0.c_2. With composer2.L
            // set the node comes from factory, otherwise m0 is called, and the Z0 calls then apply
            // the measure policy, density, layout direction and view configuration read above.
            if (!(composer2.a instanceof e0.c_2)) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(factory);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            g5.g_2.Z0(composer2, measurePolicy, j1.g_2.e);
            g5.g_2.Z0(composer2, ph, j1.g_2.d);
            g5.g_2.Z0(composer2, lay, j1.g_2.f);
            g5.g_2.Z0(composer2, alert, j1.g_2.g);
            composer2.q();
            skippable.B(new b2_2(composer2), composer2, zero);
            composer2.X(2058660585);
            composer2.X(1157296644);
            boolean invalid3 = composer2.e(allImages2);
            Object it$iv5 = composer2.B();
            // Keyed only on allImages2, so noImageSize, noImageSize2 and thumbCoroutine stay as
            // they were when the list was built, even if scaling changes later.
            if (invalid3 || it$iv5 == empty) {
                ItemList itemList = new ItemList();
                it$iv5 = itemList;
                int index = 0;
                for (Object item2 : allImages2) {
                    int nextIndex = index + 1;
                    // index becomes negative only after wrapping past Integer.MAX_VALUE items;
                    // that case ends in a throw rather than a bad index.
                    if (index < 0) {
                        h6.a_2.e1();
                        throw null;
                    }
                    SourceImage sourceImage = (SourceImage) item2;
                    ArrayList list = itemList.items;
                    app.selector.ItemData operation;
                    // Each image gets three no-op actions, a FlagSetter bound to its own slot in
                    // expandedState, and an ExprBox content lambda holding the thumbnail sizes and
                    // thumbCoroutine.
                    operation = new app.selector.ItemData(NoOpAction.INSTANCE, NoOpAction2.INSTANCE, NoOpAction3.INSTANCE, new app.actions.FlagSetter(expandedState, index, 1),
                            na.i_2.G(577514168, new ExprBox(sourceImage, noImageSize, noImageSize2, thumbCoroutine), true));
                    list.add(operation);
                    index = nextIndex;
                }
                composer2.k0(it$iv5);
            }
            composer2.r(false);
            ArrayList list2 = ((ItemList) it$iv5).items;
            // The list's hashCode, the current integer state, the countSections callback and the
            // item list are passed together; the 4096 flag is fixed.
            s6.h0_2.G(allImages2.hashCode(), ((Number) sectionVisible$delegate.getValue()).intValue(), countSections,
                    list2, composer2, 4096);
            // Closes the groups opened for the box node before the outer group is ended by
            // r(false).
            l.a_2.z(composer2, false, true, false, false);
            composer2.r(false);
        } else {
            composer2.X(-287779179);
            // The plain string "GALLERY" is appended after the SourceArguments; showSources
            // recognises it by equality and renders a load box for it.
            ArrayList sources = da.t_2.W1(sections, h6.a_2.E0("GALLERY"));
            long bg = ((c0.m_2) composer2.k(c0.n_2.a_3)).u();
            // With $default 0, every argument is given explicitly: DefaultSize for imageSize, the
            // theme's u() color for the background, and ExprAttributeRow as the per-image content.
            showSources(vModel, imageAction, sources, DefaultSize, bg,
                    na.i_2.F(composer2, 198941926, new ExprAttributeRow(imageAction, $changed, vModel)), composer2,
                    $changed >> 3 & 0x70 | 0x30e08, 0);
            composer2.r(false);
        }
        o1_2 it3 = composer2.t();
        if (it3 != null) {
            // The scope holds a ScreenContent with this call's three arguments and $changed.
            it3.d = new app.ui.ScreenContent(imageModel, vModel, imageAction, $changed, 14);
        }
    }

    /**
     * Produces a column filled with bg that holds one row of height imageSize, with content
     * invoked once per SourceImage in list order. An empty nodeList still emits the column and an
     * empty row.
     */
    public static final void showNodeList(List nodeList, float imageSize, long bg, ma.q_2 content, e0.i_2 composer,
            int $changed, int $default) {
        n6.b_2.B(nodeList, "nodeList");
        n6.b_2.B(content, "content");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(68932054);
        // Bit 2 replaces any passed imageSize. showKeyFrames passes 0.0F with $default 2, so its
        // row is 96 high.
        if (($default & 2) != 0) {
            imageSize = DefaultSize;
        }
        int $dirty;
        // Bit 4 reads bg from the theme's s() color and drops the 0x380 bits from $dirty; the
        // remaining 0x1c00 bits of $dirty are forwarded to content.
        if (($default & 4) != 0) {
            bg = ((c0.m_2) composer2.k(c0.n_2.a_3)).s();
            $dirty = $changed & ~0x380;
        } else {
            $dirty = $changed;
        }
        p0.i_2 emptyModifier = p0.i_2.x;
        p0.l_2 columnModifier = e5.a_2.z(q.a1_2.h(emptyModifier), bg);
        composer2.X(-483455358);
        q.f_2 arrangement = q.i_2.a;
        h1.f0_2 measurePolicy = q.x_2.a(composer2);
        composer2.X(-1323940314);
        s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
        b2.b_2 ph = (b2.b_2) composer2.k(densityLocal);
        s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
        b2.j_2 lay = (b2.j_2) composer2.k(layoutDirectionLocal);
        s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
        j2_2 alert = (j2_2) composer2.k(viewConfigurationLocal);
        j1.h_2.o.getClass();
        k2_2 factory = j1.g_2.b;
        l0.b_2 skippable = androidx.compose.ui.layout.a_2.k(columnModifier);
        // validApplier is checked once and reused for the inner row, since both nodes go to the
        // same applier.
        boolean validApplier = composer2.a instanceof e0.c_2;
        if (!validApplier) {
            g5.g_2.s0();
            throw null;
        }
        composer2.a0();
        if (composer2.L) {
            composer2.l(factory);
        } else {
            composer2.m0();
        }
        composer2.x = false;
        q5_2 setMeasurePolicy = j1.g_2.e;
        g5.g_2.Z0(composer2, measurePolicy, setMeasurePolicy);
        q5_2 setDensity = j1.g_2.d;
        g5.g_2.Z0(composer2, ph, setDensity);
        q5_2 setLayoutDirection = j1.g_2.f;
        g5.g_2.Z0(composer2, lay, setLayoutDirection);
        q5_2 setViewConfiguration = j1.g_2.g;
        l.a_2.x(0, skippable, l.a_2.h(composer2, alert, setViewConfiguration, composer2), composer2, 2058660585);
        // The row modifier gets its height from imageSize before dd.z.R combines it with the value
        // from dd.z.c0.
        p0.l_2 modHeight = dd.z.R(q.a1_2.i(emptyModifier, imageSize), dd.z.c0(composer2));
        composer2.X(693286680);
        h1.f0_2 measurePolicy2 = q.v0_2.a(q.i_2.a, oc.s_2.G, composer2);
        composer2.X(-1323940314);
        b2.b_2 density = (b2.b_2) composer2.k(densityLocal);
        b2.j_2 layoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
        j2_2 viewConfig = (j2_2) composer2.k(viewConfigurationLocal);
        l0.b_2 content2 = androidx.compose.ui.layout.a_2.k(modHeight);
        if (!validApplier) {
            g5.g_2.s0();
            throw null;
        }
        composer2.a0();
        if (composer2.L) {
            composer2.l(factory);
        } else {
            composer2.m0();
        }
        composer2.x = false;
        content2.B(l.a_2.i(composer2, measurePolicy2, setMeasurePolicy, composer2, density, setDensity, composer2,
                layoutDirection, setLayoutDirection, composer2, viewConfig, setViewConfiguration, composer2), composer2, 0);
        composer2.X(2058660585);
        // Items are cast to SourceImage without a check, so any other element type fails here.
        for (SourceImage sourceImage : (List<SourceImage>) nodeList) {
            content.q(sourceImage.expr, sourceImage.name, sourceImage.attributes, composer2, $dirty & 0x1c00 | 0x208);
        }
        l.a_2.z(composer2, false, true, false, false);
        o1_2 it = l.a_2.f(composer2, false, true, false, false);
        if (it != null) {
            // The scope holds a ListPane with the resolved imageSize and bg and the original
            // flags.
            it.d = new ListPane(nodeList, imageSize, bg, content, $changed, $default);
        }
    }

    /**
     * Draws one row of source cards separated by 16-wide spacers. A SourceArguments card shows its
     * images, a "GALLERY" entry shows a load box, and any other entry shows an empty card. Each
     * card has a 32-high label area beneath its images.
     */
    public static final void showSources(EditorViewModel vModel, ma.k_2 imageAction, List sources, float imageSize,
            long imageBg, ma.q_2 content, e0.i_2 composer, int $changed, int $default) {
        n6.b_2.B(vModel, "vModel");
        n6.b_2.B(imageAction, "imageAction");
        n6.b_2.B(sources, "sources");
        n6.b_2.B(content, "content");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(-1446660480);
        float defaultSize = DefaultSize;
        // Bit 8 defaults imageSize and bit 0x10 defaults imageBg to the theme's s() color,
        // clearing 0xe000 in $dirty.
        if (($default & 8) != 0) {
            imageSize = defaultSize;
        }
        int $dirty;
        if (($default & 0x10) != 0) {
            imageBg = ((c0.m_2) composer2.k(c0.n_2.a_3)).s();
            $dirty = $changed & ~0xe000;
        } else {
            $dirty = $changed;
        }
        // width is the height of the label area under each card's images, which is why the outer
        // row is imageSize + width high: 96 + 32 = 128 with defaults.
        float width = 32;
        p0.i_2 emptyModifier = p0.i_2.x;
        p0.l_2 modPadding = dd.z.R(e5.a_2.z(q.a1_2.h(q.a1_2.i(emptyModifier, imageSize + width)), imageBg),
                dd.z.c0(composer2));
        composer2.X(693286680);
        q.f_2 rowModifier = q.i_2.a;
        p0.e_2 verticalAlignment = oc.s_2.G;
        h1.f0_2 measurePolicy = q.v0_2.a(rowModifier, verticalAlignment, composer2);
        composer2.X(-1323940314);
        b2.b_2 ph = (b2.b_2) composer2.k(androidx.compose.ui.platform.g1_2.e);
        b2.j_2 lay = (b2.j_2) composer2.k(androidx.compose.ui.platform.g1_2.k);
        j2_2 alert = (j2_2) composer2.k(androidx.compose.ui.platform.g1_2.p);
        j1.h_2.o.getClass();
        k2_2 factory = j1.g_2.b;
        l0.b_2 skippable = androidx.compose.ui.layout.a_2.k(modPadding);
        boolean validApplier = composer2.a instanceof e0.c_2;
        if (!validApplier) {
            g5.g_2.s0();
            throw null;
        }
        composer2.a0();
        if (composer2.L) {
            composer2.l(factory);
        } else {
            composer2.m0();
        }
        composer2.x = false;
        g5.g_2.Z0(composer2, measurePolicy, j1.g_2.e);
        g5.g_2.Z0(composer2, ph, j1.g_2.d);
        g5.g_2.Z0(composer2, lay, j1.g_2.f);
        skippable.B(l.a_2.h(composer2, alert, j1.g_2.g, composer2), composer2, 0);
        composer2.X(2058660585);
        Iterator iterator = sources.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object source = iterator.next();
            int index = i + 1;
            // i turns negative only after wrapping past Integer.MAX_VALUE entries; that case ends
            // in a throw.
            if (i < 0) {
                h6.a_2.e1();
                throw null;
            }
            s2_2 colorsLocal = c0.n_2.a_3;
            // tagBg starts as the theme's q() color and is overwritten in the branches that have
            // their own background.
            long tagBg = ((c0.m_2) composer2.k(colorsLocal)).q();
            boolean isSource = source instanceof SourceArguments;
            int numCol;
            String str;
            if (isSource) {
                composer2.X(87666827);
                SourceArguments arguments = (SourceArguments) source;
                app.graphics.ColorStore bg2 = arguments.color;
                // A source without a ColorStore falls back to the theme color.
                if (bg2 == null) {
                    tagBg = ((c0.m_2) composer2.k(colorsLocal)).q();
                } else {
                    tagBg = bg2.value;
                }
                numCol = arguments.images.size();
                // The label is the category name upper-cased with the default locale; numCol
                // counts the source's images and may be 0.
                str = arguments.categoryName.toUpperCase();
                n6.b_2.A(str, "this as java.lang.String).toUpperCase()");
                composer2.r(false);
            } else {
                // Matched by string equality, so only an element equal to "GALLERY" gets the load
                // entry. Its background is composed from a_2.e(1, 1, 1, 0.3F) and the theme's q()
                // color.
                if (n6.b_2.u(source, "GALLERY")) {
                    composer2.X(87667097);
                    tagBg = androidx.compose.ui.graphics.a_2.l(androidx.compose.ui.graphics.a_2.e(1.0F, 1.0F, 1.0F, 0.3F,
                            16), ((c0.m_2) composer2.k(colorsLocal)).q());
                    composer2.r(false);
                    str = "LOAD";
                } else {
                    // Unknown entries keep the theme background, get an empty label, and count as
                    // one column.
                    composer2.X(87667266);
                    composer2.r(false);
                    str = "";
                }
                numCol = 1;
            }
            composer2.X(807935151);
            // The spacer goes before every card except the first, so n cards get n - 1 spacers.
            if (i != 0) {
                h6.a_2.L(q.a1_2.q(emptyModifier, 16), composer2, 6);
            }
            composer2.r(false);
            // A card with zero or one image counts as compact, as do the load and unknown entries;
            // this decides the label's alignment and indent.
            boolean compactCell = numCol <= 1;
            // Card column with corners rounded by 12 and filled with tagBg.
            p0.l_2 modRowWidth = e5.a_2.z(androidx.compose.ui.draw.a_2.b(h6.a_2.j1(emptyModifier, 1), v.g_2.a(12)),
                    tagBg);
            composer2.X(-483455358);
            q.f_2 columnArrangement = q.i_2.a;
            h1.f0_2 measurePolicy2 = q.x_2.a(composer2);
            composer2.X(-1323940314);
            s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
            b2.b_2 ph4 = (b2.b_2) composer2.k(densityLocal);
            s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
            b2.j_2 lay2 = (b2.j_2) composer2.k(layoutDirectionLocal);
            s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
            j2_2 alert2 = (j2_2) composer2.k(viewConfigurationLocal);
            j1.h_2.o.getClass();
            k2_2 factory2 = j1.g_2.b;
            l0.b_2 skippable2 = androidx.compose.ui.layout.a_2.k(modRowWidth);
            if (!validApplier) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(factory2);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            q5_2 setMeasurePolicy = j1.g_2.e;
            g5.g_2.Z0(composer2, measurePolicy2, setMeasurePolicy);
            q5_2 setDensity = j1.g_2.d;
            g5.g_2.Z0(composer2, ph4, setDensity);
            q5_2 setLayoutDirection = j1.g_2.f;
            g5.g_2.Z0(composer2, lay2, setLayoutDirection);
            q5_2 setViewConfiguration = j1.g_2.g;
            l.a_2.x(0, skippable2, l.a_2.h(composer2, alert2, setViewConfiguration, composer2), composer2, 2058660585);
            // The inner image row uses imageSize, while the load box below uses the fixed
            // DefaultSize, so a non-default imageSize changes only the rows of source images.
            p0.l_2 rowHeight = q.a1_2.i(emptyModifier, imageSize);
            composer2.X(693286680);
            h1.f0_2 measurePolicy3 = q.v0_2.a(q.i_2.a, verticalAlignment, composer2);
            composer2.X(-1323940314);
            b2.b_2 density = (b2.b_2) composer2.k(densityLocal);
            b2.j_2 layoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
            j2_2 viewConfig = (j2_2) composer2.k(viewConfigurationLocal);
            l0.b_2 content2 = androidx.compose.ui.layout.a_2.k(rowHeight);
            if (!validApplier) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(factory2);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            l.a_2.x(0, content2, l.a_2.i(composer2, measurePolicy3, setMeasurePolicy, composer2, density, setDensity,
                    composer2, layoutDirection, setLayoutDirection, composer2, viewConfig, setViewConfiguration, composer2),
                    composer2, 2058660585);
            p0.f_2 alignment = oc.s_2.C;
            p0.f_2 boxAlignment = oc.s_2.z;
            // $dirty is shifted right by 6 so its 0x1c00 bits, not the ones from this method's own
            // layout, are forwarded to content.
            if (isSource) {
                composer2.X(1027465950);
                for (SourceImage sourceImage : (List<SourceImage>) ((SourceArguments) source).images) {
                    content.q(sourceImage.expr, sourceImage.name, sourceImage.attributes, composer2,
                            $dirty >> 6 & 0x1c00 | 0x208);
                }
                composer2.r(false);
            } else {
                if (n6.b_2.u(source, "GALLERY")) {
                    composer2.X(1027466221);
                    // The load box reads the Android Context from the composition and attaches a
                    // MultiTask built from vModel, context and imageAction to a DefaultSize
                    // square.
                    x0.b_2 painter = j9.b0_2.H(R.drawable.ic_loadimage_40px, composer2);
                    Context context = (Context) composer2.k(androidx.compose.ui.platform.m0_2.b);
                    p0.l_2 modWidth3 = dd.z.t(q.a1_2.i(q.a1_2.q(emptyModifier, defaultSize), defaultSize),
                            new MultiTask(vModel, context, imageAction, 9));
                    h1.f0_2 measurePolicy4 = l.a_2.j(composer2, 733328855, boxAlignment, false, composer2, -1323940314);
                    b2.b_2 ph5 = (b2.b_2) composer2.k(densityLocal);
                    b2.j_2 layoutDirection2 = (b2.j_2) composer2.k(layoutDirectionLocal);
                    j2_2 alert3 = (j2_2) composer2.k(viewConfigurationLocal);
                    l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(modWidth3);
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    if (composer2.L) {
                        composer2.l(factory2);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    boxContent.B(l.a_2.i(composer2, measurePolicy4, setMeasurePolicy, composer2, ph5, setDensity,
                            composer2, layoutDirection2, setLayoutDirection, composer2, alert3, setViewConfiguration,
                            composer2), composer2, 0);
                    composer2.X(2058660585);
                    q.j_2 iconModifier = new q.j_2(alignment, false);
                    long onTint = ((c0.m_2) composer2.k(colorsLocal)).i();
                    // The icon is tinted with the theme's i() color and placed with oc.s_2.C, read
                    // before alignment is possibly reassigned below.
                    parser.ExpressionParser.renderIcon(painter, iconModifier, "Load Media", new u0.r_2(onTint), 0.0F, composer2, 392, 16);
                    l.a_2.z(composer2, false, true, false, false);
                } else {
                    composer2.X(1027467391);
                }
                composer2.r(false);
            }
            l.a_2.z(composer2, false, true, false, false);
            // The label area spans the card with height width (32).
            p0.l_2 modMiddle = q.a1_2.h(q.a1_2.i(emptyModifier, width));
            composer2.X(733328855);
            h1.f0_2 measurePolicy5 = q.p_2.c(boxAlignment, false, composer2);
            composer2.X(-1323940314);
            b2.b_2 density2 = (b2.b_2) composer2.k(androidx.compose.ui.platform.g1_2.e);
            b2.j_2 layoutDirection3 = (b2.j_2) composer2.k(androidx.compose.ui.platform.g1_2.k);
            j2_2 alert4 = (j2_2) composer2.k(androidx.compose.ui.platform.g1_2.p);
            j1.h_2.o.getClass();
            k2_2 factory3 = j1.g_2.b;
            l0.b_2 content3 = androidx.compose.ui.layout.a_2.k(modMiddle);
            if (!validApplier) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(factory3);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            g5.g_2.Z0(composer2, measurePolicy5, j1.g_2.e);
            g5.g_2.Z0(composer2, density2, j1.g_2.d);
            g5.g_2.Z0(composer2, layoutDirection3, j1.g_2.f);
            content3.B(l.a_2.h(composer2, alert4, j1.g_2.g, composer2), composer2, 0);
            composer2.X(2058660585);
            long textSize = j9.b0_2.w(11);
            long textColor = ((c0.m_2) composer2.k(c0.n_2.a_3)).k();
            // Cards with more than one image switch the label to oc.s_2.B.
            if (!compactCell) {
                alignment = oc.s_2.B;
            }
            // The start indent is 24 for wide cards and 0 for compact ones. A source with three
            // images gets oc.s_2.B and 24, while the load entry gets oc.s_2.C and 0; the text size
            // is 11.
            n7_2.b(str, h6.a_2.R0(new q.j_2(alignment, false), compactCell ? (float) 0 : 24, 0.0F, 0.0F, 0.0F, 14),
                    textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072,
                    0, 131056);
            l.a_2.z(composer2, false, true, false, false);
            l.a_2.z(composer2, false, true, false, false);
            i = index;
        }
        o1_2 it2 = l.a_2.f(composer2, false, true, false, false);
        if (it2 != null) {
            // The scope holds an ExprListPane with the resolved imageSize and imageBg and the
            // original flags.
            it2.d = new ExprListPane(vModel, imageAction, sources, imageSize, imageBg, content, $changed, $default);
        }
    }

    public static final void showKeyFrames(List images, List keyFrames, EditorViewModel vModel, ma.k_2 imageAction,
            e0.i_2 composer, int $changed) {
        n6.b_2.B(images, "images");
        n6.b_2.B(keyFrames, "keyFrames");
        n6.b_2.B(vModel, "vModel");
        n6.b_2.B(imageAction, "imageAction");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(1141080255);
        // The background is the theme's q() color passed through u0.r_2.b with 0.2F. $default 2
        // makes showNodeList use DefaultSize for the row, and KeyframeItemsRow renders each image
        // with keyFrames, vModel and imageAction.
        showNodeList(images, 0.0F, u0.r_2.b(((c0.m_2) composer2.k(c0.n_2.a_3)).q(), 0.2F, 0.0F, 0.0F, 0.0F, 14),
                na.i_2.F(composer2, 970069382, new KeyframeItemsRow(imageAction, $changed, vModel, keyFrames)),
                composer2, 3080, 2);
        o1_2 it = composer2.t();
        if (it != null) {
            it.d = new animation.ContentLambda2(images, keyFrames, vModel, imageAction, $changed, 8);
        }
    }

    /**
     * Unlike the other methods here, no argument checks run before composing. Bit 2 of $default
     * defaults tileWidth and bit 4 defaults tileHeight, both to DefaultSize.
     */
    public static final void showTile(ExprNode expr, float tileWidth, float tileHeight, ma.k_2 onClick,
            ma.o_2 content, e0.i_2 composer, int $changed, int $default) {
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(-1714274985);
        // tileHeight2 starts at DefaultSize so it can serve as the width default too. With
        // $default 6 the tile is 96 by 96; with $default 2 and tileHeight 120 it is 96 wide and
        // 120 high.
        float tileHeight2 = DefaultSize;
        if (($default & 2) != 0) {
            tileWidth = tileHeight2;
        }
        if (($default & 4) == 0) {
            tileHeight2 = tileHeight;
        }
        p0.l_2 modTile = q.a1_2.i(q.a1_2.q(p0.i_2.x, tileWidth), tileHeight2);
        q.o0_2 defaultPadding = y.c_2.a;
        y.r_2 colors = y.c_2.a(((c0.m_2) composer2.k(c0.n_2.a_3)).q(), composer2, 0, 14);
        n.p0_2 border = na.i_2.h;
        float padding = 4;
        // The same padding of 4 applies on all four sides around the content.
        q.o0_2 paddingValues = new q.o0_2(padding, padding, padding, padding);
        // Clicks go through a FlowActionLambda built from onClick and expr. The border comes from
        // na.i_2.h, the colors derive from the theme's q() color, and TileContent receives
        // content, expr and $changed.
        w.v0_2.c(new app.ui.FlowActionLambda(onClick, 24, expr), modTile, false, null, null, border, null, colors, paddingValues,
                na.i_2.F(composer2, -1413032089, new TileContent(content, expr, $changed)), composer2, 906166272, 92);
        o1_2 it = composer2.t();
        if (it != null) {
            // The scope holds a ComposableWrapper with the resolved width and height and the
            // original flags.
            it.d = new app.actions.ComposableWrapper(expr, tileWidth, tileHeight2, onClick, content, $changed, $default);
        }
    }
}
