/*
 * Packs brush settings into a parameter map that follows BrushSchema.instance. The constructor
 * declares two inputs: the shared pencil position parameter and a boolean "up" that defaults to
 * true. eval reads position, up, size, color and hardness from the environment and passes them to
 * create. create builds a ReadOnlyParamMap keyed by those five names, and eval wraps that map in a
 * Value.
 */
package expr;

import linalg.Vector2;
import app.imagefx.ui.UiUtilsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrushNodeType extends AbstractFunction {
    public static final BrushNodeType INSTANCE = new BrushNodeType();
    public static final BrushNodeType Default = INSTANCE;

    public BrushNodeType() {
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{EffectParameters.pencilPositionParam,
                new FilterConfig("up", BooleanType.INSTANCE, Boolean.TRUE, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 1073741816)}), null, BrushSchema.instance, 2);
    }

    /**
     * linkedMapOf keeps insertion order, so the map iterates as position, up, size, color,
     * hardness. Size and hardness are stored boxed as Double and up as Boolean.
     */
    public static ReadOnlyParamMap create(double size, double hardness, Vector2 position, Color2 color, boolean up) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(color, "color");
        return new ReadOnlyParamMap(BrushSchema.instance, MapsKt.linkedMapOf(new Pair[]{new Pair("position", position), new Pair("up", Boolean.valueOf(up)), new Pair("size", Double.valueOf(size)), new Pair("color", color), new Pair("hardness", Double.valueOf(hardness))}));
    }

    @Override
    public Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        Vector2 vec2 = Environment2.getVec2(environment2, "position");
        boolean up = environment2.getBoolean("up", null);
        double size = environment2.getDouble("size", null);
        Color2 rgba = Environment2.getRgba(environment2, "color");
        // The values go to create in its parameter order (size, hardness, position, color, up),
        // not the order they were read.
        return new Value(create(size, environment2.getDouble("hardness", null), vec2, rgba, up), null, 0, null, 14);
    }
}
