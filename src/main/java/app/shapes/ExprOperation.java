/*
 * Implements Evaluator as one class whose integer kind, fixed by the constructor and by the 30
 * shared static instances, selects what get does with its argument. get routes kinds 0–6 to
 * insertDefaultParams, 8–9 to describeParam, 13–16 to convertToExpr, and 12 plus 27 and above to
 * rewriteExpr, while kinds 7, 10–11 and 17–26 are answered inline. The helpers switch on the same
 * kind, so each instance acts as one fixed operation. Those operations insert parameter
 * definitions into a list, print a parameter as text, turn a settings map into a named-argument
 * call expression, or rewrite an expression. toIntValue is a stateless helper that kind 27 uses to
 * fold six channel weights into one integer.
 */
package app.shapes;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;

import app.effect.shader.ChannelSwapParams2;

import collections.CollectionUtils2;
import collections.MapUtils;

import app.compose.ColumnLayout;

import core.Flow;
import kotlin.Unit;

import eval.Evaluator;

import expr.AnyType;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.DataType;
import expr.EffectParameters;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.MapEvaluator;
import expr.NamedField;
import expr.NodeListener;
import expr.ParameterProperties;
import expr.StringLiteral;
import expr.UnspecifiedValue;

import app.effects2.DefaultShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.AppLogger;

import linalg.Matrices;

import app.effects.circles.DebugMessage;

import ranges.GridLine;
import ranges.Range;

import runtime.Intrinsics;


public final class ExprOperation extends AbstractLogMessage implements Evaluator {

    /**
     * Each constant's name is only a label; its behavior comes solely from the kind number passed
     * to the constructor, and those numbers run from 0 through 29 without gaps.
     */
    public static final ExprOperation identity = new ExprOperation(0);
    public static final ExprOperation LIST_PASSTHROUGH = new ExprOperation(1);
    public static final ExprOperation LIST_PASSTHROUGH_2 = new ExprOperation(2);
    public static final ExprOperation LIST_PASSTHROUGH_3 = new ExprOperation(3);
    public static final ExprOperation LIST_PASSTHROUGH_4 = new ExprOperation(4);
    public static final ExprOperation LIST_PASSTHROUGH_5 = new ExprOperation(5);
    public static final ExprOperation LIST_PASSTHROUGH_6 = new ExprOperation(6);
    public static final ExprOperation TO_STRING = new ExprOperation(7);
    public static final ExprOperation PARAM_DESCRIBE = new ExprOperation(8);
    public static final ExprOperation PARAM_DESCRIBE_2 = new ExprOperation(9);
    public static final ExprOperation NULL_PARAM = new ExprOperation(10);
    public static final ExprOperation NULL_PARAM_2 = new ExprOperation(11);
    public static final ExprOperation SIMPLIFY_CALL = new ExprOperation(12);
    public static final ExprOperation RANDOMNESS_NODE = new ExprOperation(13);
    public static final ExprOperation VIGNETTE_NODE = new ExprOperation(14);
    public static final ExprOperation SIX_CHANNEL_NODE = new ExprOperation(15);
    public static final ExprOperation SIX_CHANNEL_FLOAT_NODE = new ExprOperation(16);
    public static final ExprOperation TYPE_NODE = new ExprOperation(17);
    public static final ExprOperation TYPE_NODE_2 = new ExprOperation(18);
    public static final ExprOperation TYPE_NODE_3 = new ExprOperation(19);
    public static final ExprOperation TYPE_NODE_4 = new ExprOperation(20);
    public static final ExprOperation TYPE_NODE_5 = new ExprOperation(21);
    public static final ExprOperation TYPE_NODE_6 = new ExprOperation(22);
    public static final ExprOperation TYPE_NODE_7 = new ExprOperation(23);
    public static final ExprOperation TYPE_NODE_8 = new ExprOperation(24);
    public static final ExprOperation TYPE_NODE_9 = new ExprOperation(25);
    public static final ExprOperation TYPE_NODE_10 = new ExprOperation(26);
    public static final ExprOperation RETURN_TYPE = new ExprOperation(27);
    public static final ExprOperation SIMPLIFY_MAPPED = new ExprOperation(28);
    public static final ExprOperation SIMPLIFY_MAPPED_2 = new ExprOperation(29);

    /**
     * Selects the branch in get and in each helper; values above 29 are not rejected and fall into
     * each switch's default branch.
     */
    public final int kind;

    public ExprOperation(int kind){
        super(1);
        this.kind = kind;
    }

    /**
     * Buckets a channel weight into 0..8 by its sign and log2 magnitude;
     * zero and non-Double values map to 4.
     */
    public static final int toIntValue(Object value) {
        // 4 is the midpoint of 0..8 and is returned for zero, for null and for any value that is
        // not a Double, including an Integer or Float.
        int result = 4;
        if (value instanceof Double) {
            Double d = (Double) value;
            if (d.doubleValue() != 0.0) {
                Number number = (Number) value;
                int sign = (int) Math.signum(number.doubleValue());
                // The rounded log2 is shifted by 2, clamped to 0..4, then signed and recentered on
                // 4: 0.5 gives −1+2=1, so 5; −2 gives 1+2=3, so 1; 0.25 gives 0, so 4 like zero;
                // 100 gives about 7+2=9, clamped to 4, so 8.
                result = 4 + kotlin.ranges.RangesKt.coerceIn(ComposeHelpersKt.roundDoubleToInt(ComposeHelpersKt.logBase(Math.abs(number.doubleValue()), 2.0)) + 2, 0, 4) * sign;
            }
        }
        // Logs the input and its bucket on every call, including the default cases, before
        // returning.
        AppLogger.INSTANCE.debugLazy("conversion", new DebugMessage(value, result, 2));
        return result;
    }

    @Override
    public final Object get(Object x) {
        // Arguments are cast without checks, so a wrong argument type for the kind throws
        // ClassCastException, and kind 7 throws NullPointerException on null.
        switch(kind){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return insertDefaultParams( (List)x );
            case 7:
                return x.toString();
            case 8:
            case 9:
                return describeParam( (FilterConfig)x );
            case 10:
            case 11:
                // Kinds 10 and 11 ignore the argument and answer null for any input.
                return null;
            case 12:
                // Kind 12's rewrite ignores the expression and always yields the constant 1.0.
                return rewriteExpr( (ExprNode)x );
            case 13:
            case 14:
            case 15:
            case 16:
                return convertToExpr( x );
            case 17: {
                kotlin.Pair pair = (kotlin.Pair)x;
                // Kind 17 expects a Pair whose first element is a String; the builder starts as
                // ":name <" and is passed, together with the second element and a closing '>', to
                // the helper, so for ("size", 3) the prefix is ":size <".
                return androidx.activity.g_2.k(new StringBuilder(":").append((String) pair.getFirst()).append(" <"), pair.getSecond(), '>');
            }
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                // Kinds 18 to 26 accept any argument, including null, and return Unit.
                return Unit.INSTANCE;
            default:
                // Kinds 27, 28, 29 and any higher number reach rewriteExpr.
                return rewriteExpr( (ExprNode)x );
        }
    }

    public final String describeParam(FilterConfig param){
        // Only kind 8 returns the bare name unconditionally; kind 9 and every other kind,
        // including kinds that get never routes here, take the full branch.
        switch(kind){
            case 8:
                return param.name;
            default: {
                AnyType anyType = AnyType.INSTANCE;
                DataType type = param.type;
                ma.k_2 lazy = param.transform;
                Object defaultValue = param.value;
                ParameterProperties props = param.attributes;
                // A parameter whose checked attributes are all at their defaults prints as its
                // bare name instead of a (param ...) form. Extras default to none (null), as a
                // (param ...) form that the compiler reads leaves them.
                boolean canOmit = Intrinsics.areEqual(type, anyType) && defaultValue == null &&
                        param.enabled == null && lazy == null && param.owner == null &&
                        param.clipped == null && param.label == null && param.tags == null &&
                        (param.extras == null || param.extras.isEmpty()) && param.otherDefaultValues.isEmpty() &&
                        props.values.isEmpty();
                // Each clause below appends only when its attribute is set, and always in the same
                // order, so two parameters with equal attributes print identically.
                if(!canOmit){
                    StringBuilder builder = new StringBuilder();
                    builder.append("(param " + param.name);
                    // The type is printed only when it differs from AnyType, the same test the
                    // omission check uses.
                    if(!Intrinsics.areEqual(type, anyType)){
                        String result = "#<" + type + ">";
                        builder.append(" :type " + result);
                    }
                    if(lazy != null){
                        builder.append(" :lazy "+lazy);
                    }
                    NamedField namedField = param.owner;
                    if(namedField != null){
                        builder.append(" :inherit ("+namedField.function+" "+namedField.field+")");
                    }
                    Object icon = props.getIcon2();
                    if(icon != null){
                        builder.append(" :icon "+new StringLiteral(icon.toString()));
                    }
                    ta.d_2 definitionRange = props.getDefinitionRange2();
                    if(definitionRange != null){
                        // Range bounds are read as Numbers and printed as doubles, so an integer
                        // bound of 1 prints as 1.0.
                        builder.append(" :definitionRange ("+ ((Number) definitionRange.j()).doubleValue() +" "+ ((Number) definitionRange.m()).doubleValue() +")");
                    }
                    ta.d_2 standardRange = props.getStandardRange2();
                    if(standardRange != null){
                        builder.append(" :standardRange ("+ ((Number) standardRange.j()).doubleValue() +" "+ ((Number) standardRange.m()).doubleValue() +")");
                    }
                    ta.d_2 idealRange = props.getIdealRange2();
                    if(idealRange != null){
                        builder.append(" :idealRange ("+ ((Number) idealRange.j()).doubleValue() +" "+ ((Number) idealRange.m()).doubleValue() +")");
                    }
                    Object displayName = props.getDisplayName2();
                    if(displayName != null){
                        builder.append(" :displayName "+new StringLiteral(displayName.toString()));
                    }
                    HashMap values = props.values;
                    // shortDisplayName is read straight from props.values rather than through a
                    // getter like the other properties above.
                    Object value = q6.e_2.m0(ParameterProperties.PROPERTIES[6].l(), values);
                    if( value != null ){
                        builder.append(" :shortDisplayName "+new StringLiteral(value.toString()));
                    }
                    if(defaultValue != null){
                        // An ExprNode default prints as itself; any other value is wrapped in
                        // ConstantExpr first, so it prints in that expression's text form.
                        String text = defaultValue instanceof ExprNode ? defaultValue.toString() : new ConstantExpr(defaultValue).toString();
                        builder.append(" :default "+text);
                    }
                    builder.append(")");
                    return builder.toString();
                }else{
                    // Example: a parameter named gain with every checked attribute unset prints as
                    // just gain.
                    return param.name;
                }
            }
        }
    }

    public final List insertDefaultParams(List paramList) {
        switch(kind){
            case 0:
            case 1:
                // Kinds 0 and 1 return the very list passed in rather than a new list.
                return paramList;
            case 2: {
                // Insertion at index 2 requires the list from copyList to hold at least two
                // entries, or ArrayList.add throws IndexOutOfBoundsException; the new entry lands
                // third and shifts the rest back.
                ArrayList copy = CollectionUtils2.copyList(paramList);
                copy.add(2, ColumnLayout.slider(0.0, 2.0, EffectParameters.templateOffset.named("shape")));
                return copy;
            }
            case 3: {
                ArrayList copy = CollectionUtils2.copyList(paramList);
                copy.add(2, EffectParameters.shapeAspectRatioParam);
                return copy;
            }
            case 4: {
                ArrayList copy = CollectionUtils2.copyList(paramList);
                copy.add(2, EffectParameters.iterationsParam.withDefault(Integer.valueOf(3)));
                return copy;
            }
            case 5: {
                ArrayList copy = CollectionUtils2.copyList(paramList);
                copy.add(2, EffectParameters.spikeCountParam.withDefault(Integer.valueOf(5)));
                // The inner-radius slider goes at index 3, right after the spike count added just
                // before it, so the two end up together after the first two entries.
                copy.add(3, ColumnLayout.rangeSlider(0.0, 1.0, EffectParameters.radiusParam.withDescription("inner radius")).withLabel("inner R.").withDefault(Double.valueOf(0.35)));
                return copy;
            }
            default: {
                ArrayList copy = CollectionUtils2.copyList(paramList);
                // Kind 6, and any unlisted kind when this method is called directly, adds a
                // thickness parameter defaulting to 0.6.
                copy.add(2, EffectParameters.thicknessParam.withDefault(Double.valueOf(0.6)));
                return copy;
            }
        }
    }

    public final FunCall convertToExpr(Object x){
        switch(kind){
            case 13: {
                // Map.get yields null both for a missing key and for a key mapped to null, so
                // either case makes the method return null instead of a call.
                if(x instanceof Map){
                    Object variability = ((Map)x).get("variability");
                    Object seed = ((Map)x).get("seed");
                    if( variability != null && seed != null ){
                        CachedNode cacheFunction = new CachedNode("make-randomness");
                        LinkedHashMap linkedMap = MapUtils.toLinkedMap(
                                new Flow("variability", new ConstantExpr(variability)),
                                new Flow("randomSeed", new ConstantExpr(seed))
                        );
                        // The arguments keep LinkedHashMap insertion order, matching the order in
                        // which the keys are read above. The seed goes in under the name that
                        // make-randomness reads it by, randomSeed.
                        return new FunCall(cacheFunction, null, linkedMap, 2);
                    }
                }
                return null;
            }
            case 14: {
                if(x instanceof Map){
                    Object intensity = ((Map)x).get("intensity");
                    Object color = ((Map)x).get("color");
                    Object hardness = ((Map)x).get("hardness");
                    Object transform = ((Map)x).get("transform");
                    if( intensity != null && color != null && hardness != null && transform != null ){
                        CachedNode cacheFunction = new CachedNode("make-vignette");
                        LinkedHashMap linkedMap = MapUtils.toLinkedMap(
                                new Flow("intensity", new ConstantExpr(intensity)),
                                new Flow("color", new ConstantExpr(color)),
                                new Flow("hardness", new ConstantExpr(hardness)),
                                new Flow("transform", new ConstantExpr(transform))
                        );
                        // All four vignette settings must be present; each is wrapped as a
                        // constant argument in the order the keys are read.
                        return new FunCall(cacheFunction, null, linkedMap, 2);
                    }
                }
                return null;
            }
            case 15: {
                // An Integer input is first turned into a channel map by
                // ChannelSwapParams2.indexToMapping; any other input is tested as a Map as it
                // stands.
                Object value = x instanceof Integer ? ChannelSwapParams2.indexToMapping( ((Number)x).intValue() ) : x;
                if(value instanceof Map){
                    Object red = ((Map)value).get("red");
                    Object green = ((Map)value).get("green");
                    Object blue = ((Map)value).get("blue");
                    Object hue = ((Map)value).get("hue");
                    Object sat = ((Map)value).get("saturation");
                    Object luminance = ((Map)value).get("luminance");
                    if( red != null && green != null && blue != null && hue != null && sat != null && luminance != null ){
                        // Kind 15 names the call six-color-channels; the default branch is
                        // identical except for the name six-color-float-channels, which is the
                        // only call name that kind 27 of rewriteExpr accepts back.
                        CachedNode cacheFunction = new CachedNode("six-color-channels");
                        LinkedHashMap linkedMap = MapUtils.toLinkedMap(
                                new Flow("red", new ConstantExpr(red)),
                                new Flow("green", new ConstantExpr(green)),
                                new Flow("blue", new ConstantExpr(blue)),
                                new Flow("hue", new ConstantExpr(hue)),
                                new Flow("saturation", new ConstantExpr(sat)),
                                new Flow("luminance", new ConstantExpr(luminance))
                        );
                        return new FunCall(cacheFunction, null, linkedMap, 2);
                    }
                }
                return null;
            }
            default: {
                Object value = x instanceof Integer ? ChannelSwapParams2.indexToMapping( ((Number)x).intValue() ) : x;
                if(value instanceof Map){
                    Object red = ((Map)value).get("red");
                    Object green = ((Map)value).get("green");
                    Object blue = ((Map)value).get("blue");
                    Object hue = ((Map)value).get("hue");
                    Object sat = ((Map)value).get("saturation");
                    Object luminance = ((Map)value).get("luminance");
                    if( red != null && green != null && blue != null && hue != null && sat != null && luminance != null ){
                        CachedNode cacheFunction = new CachedNode("six-color-float-channels");
                        LinkedHashMap linkedMap = MapUtils.toLinkedMap(
                                new Flow("red", new ConstantExpr(red)),
                                new Flow("green", new ConstantExpr(green)),
                                new Flow("blue", new ConstantExpr(blue)),
                                new Flow("hue", new ConstantExpr(hue)),
                                new Flow("saturation", new ConstantExpr(sat)),
                                new Flow("luminance", new ConstantExpr(luminance))
                        );
                        return new FunCall(cacheFunction, null, linkedMap, 2);
                    }
                }
                return null;
            }
        }
    }

    public final ExprNode rewriteExpr(ExprNode expr){
        switch(kind) {
            case 12:
                return new ConstantExpr(Double.valueOf(1.0));
            case 27:{
                ma.k_2 eval = null;
                // A constant holding a Map, or a call to six-color-float-channels such as
                // convertToExpr builds for kind 16, are the only inputs that get an evaluator;
                // anything else returns null below.
                if(expr instanceof ConstantExpr){
                    Object value = ((ConstantExpr) expr).value;
                    Map map = value instanceof Map ? (Map) value : null;
                    eval = map != null ? new MapEvaluator(map, 0) : null;
                }else if(expr instanceof FunCall){
                    ExprNode function = ((FunCall)expr).function;
                    CachedNode cache = function instanceof CachedNode ? (CachedNode)function : null;
                    eval = Intrinsics.areEqual(cache != null ? cache.name : null, "six-color-float-channels") ? new NodeListener(expr, 3) : null;
                }
                if( eval != null ){
                    // Each channel bucket (0..8) is one base-9 digit.
                    int fromChannels = toIntValue(eval.G("red")) * (1) + 0;
                    fromChannels += toIntValue(eval.G("green")) * (9) + 0;
                    fromChannels += toIntValue(eval.G("blue")) * (81) + 0;
                    fromChannels += toIntValue(eval.G("hue")) * (729) + 0;
                    fromChannels += toIntValue(eval.G("saturation")) * (6561) + 0;
                    fromChannels += toIntValue(eval.G("luminance")) * (59049) + 0;
                    return new ConstantExpr(Integer.valueOf(fromChannels));
                }
                return null;
            }
            case 28: {
                // Kind 28 wraps expr as the value argument of a mapped call whose map is an
                // image-view of a point-gradient call; the image arguments keep the insertion
                // order shown.
                CachedNode pointGradient = new CachedNode("point-gradient");
                ExprNode gradient = new FunCall(pointGradient, null, null, 6);
                LinkedHashMap imgParams = MapUtils.toLinkedMap(
                        new Flow("image", gradient),
                        new Flow("transform", new ConstantExpr(Matrices.identity())),
                        new Flow("minFilter", new ConstantExpr(Integer.valueOf(9728))),
                        new Flow("magFilter", new ConstantExpr(Integer.valueOf(9728))),
                        new Flow("wrapX", new ConstantExpr(Integer.valueOf(10497))),
                        new Flow("wrapY", new ConstantExpr(Integer.valueOf(10497))),
                        new Flow("borderColor", new ConstantExpr(DefaultShape.BORDER_COLOR))
                );
                ExprNode imagePrimitive = new CachedNode("image-view");
                ExprNode image = new FunCall(imagePrimitive, null, imgParams, 2);

                LinkedHashMap mapped = MapUtils.toLinkedMap(
                        new Flow("value", expr),
                        new Flow("map", image)
                );
                CachedNode mappedNode = new CachedNode("mapped");
                return new FunCall(mappedNode, null, mapped, 2);
            }
            default: {
                // Kind 29, and any unlisted kind, returns the value argument of a FunCall, the
                // same key kind 28 writes. It falls back to an unspecified-value constant when
                // expr is not a FunCall, has no named arguments or lacks value; a value that is
                // not an ExprNode throws ClassCastException on the cast.
                FunCall call = expr instanceof FunCall ? (FunCall)expr : null;
                if(call != null){
                    Map map = call.namedArguments;
                    if(map != null){
                        ExprNode value = (ExprNode) map.get("value");
                        if(value != null){
                            return value;
                        }
                    }
                }
                return new ConstantExpr( UnspecifiedValue.instance );
            }
        }
    }

}
