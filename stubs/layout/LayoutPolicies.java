package layout;

import java.util.ArrayList;
import java.util.List;

import alignment.AlignmentSpec;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import node.LayoutNodeFactory;
import unit.Constraints;

/**
 * Stand-in (stubs/) for the measure policies of Compose's Box, Row and Column and the helpers that
 * make them (rememberBoxMeasurePolicy, rowMeasurePolicy, columnMeasurePolicy), under each name the
 * files use; the other holder names extend it. A box stacks its children and aligns each, a row
 * lines them up from the start, a column from the top.
 */
public class LayoutPolicies {
    protected LayoutPolicies() {
    }

    public static final int BOX = 0, ROW = 1, COLUMN = 2;

    /** One of the three policies with the alignment of the children across (or, for a box, both ways). */
    public static Policy policy(int kind, Object alignment) {
        return new Policy(kind, alignment instanceof AlignmentSpec ? (AlignmentSpec) alignment : null);
    }

    /** The measure policy of a box, row or column, under both of its names (measure and b). */
    public static final class Policy implements MeasurePolicy, h1.f0_2, h1.MeasurePolicy {
        public final int kind;
        public final AlignmentSpec alignment;

        Policy(int kind, AlignmentSpec alignment) {
            this.kind = kind;
            this.alignment = alignment;
        }

        @Override
        public MeasuredLayout measure(MeasureScope scope, List measurables, long constraints) {
            long loose = Constraints.copy(constraints, 0, 0, 0, 0, 10);
            ArrayList<Placeable> placeables = new ArrayList<>();
            int width = 0, height = 0;
            for (Object measurable : measurables) {
                Placeable p = ((Measurable) measurable).measure(loose);
                placeables.add(p);
                width = kind == ROW ? width + p.width : Math.max(width, p.width);
                height = kind == COLUMN ? height + p.height : Math.max(height, p.height);
            }
            width = Math.min(Math.max(width, Constraints.minWidth(constraints)), Constraints.maxWidth(constraints));
            height = Math.min(Math.max(height, Constraints.minHeight(constraints)), Constraints.maxHeight(constraints));
            int w = width, h = height;
            return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<Object, Object>) placementScope -> {
                int along = 0;
                for (Placeable p : placeables) {
                    float hb = alignment == null || Float.isNaN(alignment.horizontalBias) ? -1f : alignment.horizontalBias;
                    float vb = alignment == null || Float.isNaN(alignment.verticalBias) ? -1f : alignment.verticalBias;
                    int x = kind == ROW ? along : AlignmentSpec.align(hb, p.width, w);
                    int y = kind == COLUMN ? along : AlignmentSpec.align(vb, p.height, h);
                    PlacementScope.place(p, x, y, 0f);
                    along += kind == ROW ? p.width : p.height;
                }
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public MeasuredLayout b(h1.i0_2 scope, List measurables, long constraints) {
            return measure(scope, measurables, constraints);
        }
    }

    public static Policy rememberBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints, e0.i_2 composer) {
        return policy(BOX, alignment);
    }

    public static Policy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints, e0.i_2 composer) {
        return policy(BOX, alignment);
    }

    public static Policy rememberMeasurePolicy(Object alignment, boolean propagateMinConstraints, e0.i_2 composer) {
        return policy(BOX, alignment);
    }

    public static Policy rowMeasurePolicy(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return policy(ROW, verticalAlignment);
    }

    public static Policy measurePolicy(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return policy(ROW, verticalAlignment);
    }

    public static Policy measure(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return policy(ROW, verticalAlignment);
    }

    public static Policy create(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return policy(ROW, verticalAlignment);
    }

    public static Policy createMeasurePolicy(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return policy(ROW, verticalAlignment);
    }

    /** The default column: children from the top, aligned at the start. */
    public static Policy columnMeasurePolicy(e0.i_2 composer) {
        return policy(COLUMN, alignment.AlignmentConstants.Start);
    }

    public static Policy measurePolicy(e0.i_2 composer) {
        return columnMeasurePolicy(composer);
    }

    public static Policy rememberColumnPolicy(e0.i_2 composer) {
        return columnMeasurePolicy(composer);
    }

    /** Emits a layout node with the policy and modifier, runs content (composer, changed) in it, and closes it. */
    public static void emit(e0.i_2 composer, MeasurePolicy policy, ui.Modifier modifier, Object content) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(-1323940314);
        c.startReusableNode();
        if (c.inserting) {
            c.createNode(LayoutNodeFactory.Constructor);
        } else {
            c.useNode();
        }
        runtime.ComposeRuntime.set(composer, policy, LayoutNodeFactory.SetMeasurePolicy);
        runtime.ComposeRuntime.set(composer, modifier, LayoutNodeFactory.SetModifier);
        if (content != null) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
        }
        c.end(true);
        c.end(false);
    }

    /** A node without children: a text (or null) with the modifier that carries what it shows. */
    public static void leaf(e0.i_2 composer, ui.Modifier modifier, String text) {
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(-1323940314);
        c.startReusableNode();
        if (c.inserting) {
            c.createNode(LayoutNodeFactory.Constructor);
        } else {
            c.useNode();
        }
        runtime.ComposeRuntime.set(composer, modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                LayoutNodeFactory.SetModifier);
        runtime.ComposeRuntime.set(composer, text, LayoutNodeFactory.SetText);
        c.end(true);
        c.end(false);
    }

    /** Box(modifier): an empty box. */
    public static void box(ui.Modifier modifier, e0.i_2 composer, int changed) {
        emit(composer, policy(BOX, alignment.AlignmentConstants.TOP_START), modifier, null);
    }

    public static void Box(ui.Modifier modifier, e0.i_2 composer, int changed) {
        box(modifier, composer, changed);
    }

}
