/*
 * Holds parameter metadata in the values map, each slot found through one of the property
 * descriptors in PROPERTIES. Each typed getter reads the slot at a fixed index in that array, and
 * the short-named accessors at the end forward to those getters, casting the three ranges to
 * ClosedFloatingPointRange.
 */
package expr;

import animation.AnimationHelpers;
import java.util.HashMap;

public final class ParameterProperties {
    /**
     * Twenty descriptors, each pairing a property name with its getter signature. The getters
     * below hard-code positions (0 kind, 1 definitionRange, 2 standardRange, 3 idealRange, 4 icon,
     * 5 displayName, 7 inPlace, 15 oob), so inserting or reordering entries changes what they
     * return.
     */
    public static final ua.n_2[] PROPERTIES = {AnimationHelpers.createPropertyProxy(ParameterProperties.class, "kind", "getKind()Ljava/lang/String;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "definitionRange", "getDefinitionRange()Lkotlin/ranges/ClosedRange;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "standardRange", "getStandardRange()Lkotlin/ranges/ClosedRange;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "idealRange", "getIdealRange()Lkotlin/ranges/ClosedRange;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "icon", "getIcon()Ljava/lang/Object;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "displayName", "getDisplayName()Ljava/lang/Object;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "shortDisplayName", "getShortDisplayName()Ljava/lang/Object;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "inPlace", "getInPlace()Ljava/lang/Boolean;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "arrayGLSize", "getArrayGLSize()Ljava/lang/Integer;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "haveGLSizeParameter", "getHaveGLSizeParameter()Ljava/lang/Boolean;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "sliderWidth", "getSliderWidth()Ljava/lang/Double;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "sliderScale", "getSliderScale()Lcom/bravotec/pap2/engine/SliderScale;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "priority", "getPriority()Ljava/lang/Integer;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "conversions", "getConversions()Ljava/util/Map;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "grid", "getGrid()Ljava/lang/Object;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "oob", "getOob()Ljava/lang/Integer;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "color", "getColor()Lcom/bravotec/pap2/engine/RGBA;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "strokeSize", "getStrokeSize()Ljava/lang/Double;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "unionUI", "getUnionUI()Lcom/bravotec/pap2/engine/UnionUIStyle;", 0),
        AnimationHelpers.createPropertyProxy(ParameterProperties.class, "manipulator", "getManipulator()Lcom/bravotec/pap2/engine/parameters/Manipulator;", 0)};
    /**
     * Nothing in this class writes to the map; the getters only read it, and a HashMap has no
     * locking of its own.
     */
    public final HashMap values = new HashMap();

    public final ta.d_2 getDefinitionRange2() {
        // Index 1 is definitionRange; the result is cast to ta.d_2, so a stored value of another
        // type fails here with ClassCastException.
        return (ta.d_2) q6.e_2.m0(PROPERTIES[1].l(), this.values);
    }

    public final Object getDisplayName2() {
        return q6.e_2.m0(PROPERTIES[5].l(), this.values);
    }

    public final Object getIcon2() {
        return q6.e_2.m0(PROPERTIES[4].l(), this.values);
    }

    public final ta.d_2 getIdealRange2() {
        return (ta.d_2) q6.e_2.m0(PROPERTIES[3].l(), this.values);
    }

    public final Boolean getInPlace2() {
        // Index 7 is inPlace, returned as a boxed Boolean.
        return (Boolean) q6.e_2.m0(PROPERTIES[7].l(), this.values);
    }

    public final String getKind2() {
        // Index 0 is kind, cast to String.
        return (String) q6.e_2.m0(PROPERTIES[0].l(), this.values);
    }

    public final Integer getOob2() {
        // Index 15 is oob, the only Integer slot read in this class.
        return (Integer) q6.e_2.m0(PROPERTIES[15].l(), this.values);
    }

    public final ta.d_2 getStandardRange2() {
        return (ta.d_2) q6.e_2.m0(PROPERTIES[2].l(), this.values);
    }

    // The same slots under the names the editor's picker code reads: the icon, the kind, whether
    // the value is edited in place, and the standard, definition and ideal ranges (all floating), in the order in which
    // the number pickers take them (SliderOperation's standardRange, definitionRange, extendedRange).

    public final Object defaultValue() {
        return getIcon2();
    }

    public final String role() {
        return getKind2();
    }

    public final Boolean isEditable() {
        return getInPlace2();
    }

    public final kotlin.ranges.ClosedFloatingPointRange range() {
        // range, softRange and displayRange add a second cast on top of the getter's, so a stored
        // range that is not a ClosedFloatingPointRange, such as an integer range, throws
        // ClassCastException.
        return (kotlin.ranges.ClosedFloatingPointRange) getStandardRange2();
    }

    public final kotlin.ranges.ClosedFloatingPointRange softRange() {
        return (kotlin.ranges.ClosedFloatingPointRange) getDefinitionRange2();
    }

    public final kotlin.ranges.ClosedFloatingPointRange displayRange() {
        return (kotlin.ranges.ClosedFloatingPointRange) getIdealRange2();
    }
}
