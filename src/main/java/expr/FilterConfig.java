/*
 * Describes one effect parameter as a value object: name, data type, default value, tags and flags
 * sit in final fields, and twenty more settings go into a ParameterProperties map keyed by the
 * PROPERTIES entries. Most with-methods return a new instance built by copyWith$default, which
 * reads a bit mask: a set bit keeps the current setting and a clear bit takes the argument in that
 * position. The many one-line methods further down are other names that forward to these builders.
 * Getters read settings back, falling back to the name, defaultTags or 10 when a slot holds null.
 */
package expr;

import app.compose.ColumnLayout;
import app.effect2.DefaultEffect;
import app.effect2.BaseEffect;
import app.imagefx.ui.UiUtilsKt;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterConfig {
    /**
     * Tags used whenever the tags field is null; built from "main" by n6.b_2.H0, the same
     * expression the mask constructor uses for its default tag set.
     */
    public static final Set defaultTags;
    /**
     * Holds the twenty PROPERTIES slots filled in the primary constructor; the properties field
     * refers to the same object.
     */
    public final ParameterProperties attributes;
    /**
     * The default exactly as given, which may be an ExprNode; getValue unwraps ConstantExpr values
     * and maps other nodes to null.
     */
    public final Object value;
    public final DataType type;
    public final Map extras;
    public final NamedField owner;
    public final String name;
    /**
     * May be null; getTags then substitutes defaultTags, and every tag builder starts from that
     * substituted set.
     */
    public final Set tags;
    /**
     * No copyWith$default argument feeds this field: it survives a copy only while bit 32 is set,
     * which every builder's mask in this class keeps.
     */
    public final ma.k_2 transform;
    public final String label;
    /**
     * Like transform, this has no copy argument; clearing bit 16 in a copy mask would reset it to
     * null.
     */
    public final Boolean enabled;
    public final List otherDefaultValues;
    /**
     * Changed by clamped, unclamped and withResolvedType through bit 64; withClipped writes
     * PROPERTIES[7] instead and leaves this field as it is.
     */
    public final Boolean clipped;
    // The same values under the names the editor's picker code reads: the properties, the choice map
    // (extras), the variant (label) and the default as given (value).
    public final ParameterProperties properties;
    public final Map assignments;
    public final String variant;
    public final Object defaultValue;

    static {
        // Makes sure the tag registry is initialized before the default tag set is built.
        Map registry = TagRegistry.tags;
        defaultTags = n6.b_2.H0("main");
    }

    /**
     * Primary constructor: name through label, extras and owner are stored in fields, extras,
     * label and value are also aliased as assignments, variant and defaultValue, and the remaining
     * arguments fill a fresh ParameterProperties.
     */
    public FilterConfig(String name, DataType type, Object value, List otherDefaultValues, Boolean enabled, ma.k_2 transform, Boolean clipped, Set tags, String label, ta.d_2 definitionRange, ta.d_2 standardRange, ta.d_2 idealRange, Map extras, NamedField owner, Object description, Object caption, Object icon, Boolean dithering, Integer oob, Boolean inPlace, Double fillRatio, BaseProcedure paramSource, Integer prng, Map rangeMap, Object seed, Integer opacity, EdgeMode edge, Double rotation, ExpansionMode expansion, BaseEffect fallback) {
        // Only these three are passed to n6.b_2.B; every other argument is stored without a check.
        n6.b_2.B(name, "name");
        n6.b_2.B(type, "type");
        n6.b_2.B(otherDefaultValues, "otherDefaultValues");
        this.name = name;
        this.type = type;
        this.value = value;
        this.otherDefaultValues = otherDefaultValues;
        this.enabled = enabled;
        this.transform = transform;
        this.clipped = clipped;
        this.tags = tags;
        this.label = label;
        this.extras = extras;
        this.owner = owner;
        this.assignments = extras;
        this.variant = label;
        this.defaultValue = value;
        // Slot k receives the k-th argument of the list below, definitionRange in slot 1 through
        // fallback in slot 19; label goes into slot 0 as well as into the label field, so
        // withLabel changes both.
        ParameterProperties parameterProperties = new ParameterProperties();
        HashMap values = parameterProperties.values;
        ua.n_2[] properties = ParameterProperties.PROPERTIES;
        values.put(properties[0].l(), label);
        HashMap hashMap = parameterProperties.values;
        hashMap.put(properties[1].l(), definitionRange);
        hashMap.put(properties[2].l(), standardRange);
        hashMap.put(properties[3].l(), idealRange);
        hashMap.put(properties[4].l(), description);
        hashMap.put(properties[5].l(), caption);
        hashMap.put(properties[6].l(), icon);
        hashMap.put(properties[7].l(), dithering);
        hashMap.put(properties[8].l(), oob);
        hashMap.put(properties[9].l(), inPlace);
        hashMap.put(properties[10].l(), fillRatio);
        hashMap.put(properties[11].l(), paramSource);
        hashMap.put(properties[12].l(), prng);
        hashMap.put(properties[13].l(), rangeMap);
        hashMap.put(properties[14].l(), seed);
        hashMap.put(properties[15].l(), opacity);
        hashMap.put(properties[16].l(), edge);
        hashMap.put(properties[17].l(), rotation);
        hashMap.put(properties[18].l(), expansion);
        hashMap.put(properties[19].l(), fallback);
        this.attributes = parameterProperties;
        this.properties = parameterProperties;
    }

    /**
     * Mask constructor: a set bit in i replaces that argument with a default, such as AnyType for
     * the type, da.v_2.x for the other defaults and a "main" tag set for the tags. The name is
     * never replaced, and PROPERTIES[10], 11, 13 and 14 to 19 have no argument here and are always
     * null. Example: the three-argument constructor passes 1073741816, which keeps name, type and
     * value and defaults all else.
     */
    public FilterConfig(String str, DataType dataType, Object obj, List list, Boolean enabled, ma.k_2 transform, Boolean bool, Set set, String str2, ta.a_2 range, ta.a_2 range2, ta.a_2 range3, Map map, NamedField parameterOwner, Object obj2, String str3, String str4, Boolean bool2, Integer num, Boolean bool3, Integer num2, int i) {
        this(str, (i & 2) != 0 ? AnyType.INSTANCE : dataType, (i & 4) != 0 ? null : obj, (i & 8) != 0 ? da.v_2.x : list, (i & 16) != 0 ? null : enabled, (i & 32) != 0 ? null : transform, (i & 64) != 0 ? null : bool, (i & 128) != 0 ? n6.b_2.H0("main") : set, (i & 256) != 0 ? null : str2, (i & 512) != 0 ? null : range, (i & 1024) != 0 ? null : range2, (i & 2048) != 0 ? null : range3, (i & 4096) != 0 ? null : map, (i & 8192) != 0 ? null : parameterOwner, (i & 16384) != 0 ? null : obj2, (32768 & i) != 0 ? null : str3, (65536 & i) != 0 ? null : str4, (131072 & i) != 0 ? null : bool2, (262144 & i) != 0 ? null : num, (524288 & i) != 0 ? null : bool3, null, null, (4194304 & i) != 0 ? null : num2, null, null, null, null, null, null, null);
    }

    /**
     * Static form of withClipped(true), so it writes PROPERTIES[7], not the clipped field.
     */
    public static FilterConfig asClipped(FilterConfig filterConfig) {
        return filterConfig.withClipped(true);
    }

    /**
     * Bit k of i picks the source of one of thirty settings: set keeps filterConfig's value, clear
     * takes the matching argument. 1073741823 has all thirty bits set, and each builder subtracts
     * the bits it replaces; withLabel's 1073741567 is 1073741823 - 256, which takes only str2 as
     * the new label.
     */
    public static FilterConfig copyWith$default(FilterConfig filterConfig, String str, DataType dataType, Object obj, List list, Boolean bool, Set set, String str2, ta.a_2 range, ta.a_2 range2, ta.a_2 range3, Map map, NamedField parameterOwner, String str3, Object obj2, String str4, Boolean bool2, Double d, BaseProcedure parameterMode, Integer num, LinkedHashMap map2, Integer num2, EdgeMode edgeMode, Double d2, ExpansionMode expansionMode, DefaultEffect defaultEffect, int i) {
        Object icon;
        Boolean bool5;
        Integer num3;
        Boolean bool6;
        Double d3;
        BaseProcedure parameterMode2;
        Integer num4;
        Map map4;
        Object obj8;
        Integer num5;
        EdgeMode edgeMode2;
        Double d4;
        ExpansionMode expansionMode2;
        BaseEffect effect4;
        // Argument order does not follow bit order everywhere: bool feeds clipped under bit 64,
        // while bits 16 and 32 have no argument.
        String name = (i & 1) != 0 ? filterConfig.name : str;
        DataType type = (i & 2) != 0 ? filterConfig.type : dataType;
        Object value = (i & 4) != 0 ? filterConfig.value : obj;
        // A kept list is passed through da.t_2.k2 before being stored.
        List otherDefaultValues = (i & 8) != 0 ? da.t_2.k2(filterConfig.otherDefaultValues) : list;
        // enabled, transform and PROPERTIES[8], [9] and [14] have no argument: clearing bit 16,
        // 32, 262144, 524288 or 16777216 resets them to null rather than setting them.
        Boolean enabled = (i & 16) != 0 ? filterConfig.enabled : null;
        ma.k_2 transform = (i & 32) != 0 ? filterConfig.transform : null;
        Boolean clipped = (i & 64) != 0 ? filterConfig.clipped : bool;
        Set tags = (i & 128) != 0 ? filterConfig.tags : set;
        String label = (i & 256) != 0 ? filterConfig.label : str2;
        ta.d_2 definitionRange = (i & 512) != 0 ? filterConfig.attributes.getDefinitionRange2() : range;
        ta.d_2 standardRange = (i & 1024) != 0 ? filterConfig.attributes.getStandardRange2() : range2;
        ta.d_2 idealRange = (i & 2048) != 0 ? filterConfig.attributes.getIdealRange2() : range3;
        Map extras = (i & 4096) != 0 ? filterConfig.extras : map;
        NamedField owner = (i & 8192) != 0 ? filterConfig.owner : parameterOwner;
        // Kept slots come from named getters for slot 4 (getIcon2), slot 5 (getDisplayName2), slot
        // 7 (getInPlace2) and slot 15 (getOob2), and from q6.e_2.m0 reads by key for the other
        // slots.
        Object description = (i & 16384) != 0 ? filterConfig.attributes.getIcon2() : str3;
        Object caption = (32768 & i) != 0 ? filterConfig.attributes.getDisplayName2() : obj2;
        if ((65536 & i) != 0) {
            icon = q6.e_2.m0(ParameterProperties.PROPERTIES[6].l(), filterConfig.attributes.values);
        } else {
            icon = str4;
        }
        if ((131072 & i) != 0) {
            bool5 = filterConfig.attributes.getInPlace2();
        } else {
            bool5 = bool2;
        }
        if ((262144 & i) != 0) {
            num3 = (Integer) q6.e_2.m0(ParameterProperties.PROPERTIES[8].l(), filterConfig.attributes.values);
        } else {
            num3 = null;
        }
        if ((524288 & i) != 0) {
            bool6 = (Boolean) q6.e_2.m0(ParameterProperties.PROPERTIES[9].l(), filterConfig.attributes.values);
        } else {
            bool6 = null;
        }
        if ((1048576 & i) != 0) {
            d3 = (Double) q6.e_2.m0(ParameterProperties.PROPERTIES[10].l(), filterConfig.attributes.values);
        } else {
            d3 = d;
        }
        if ((2097152 & i) != 0) {
            parameterMode2 = (BaseProcedure) q6.e_2.m0(ParameterProperties.PROPERTIES[11].l(), filterConfig.attributes.values);
        } else {
            parameterMode2 = parameterMode;
        }
        if ((4194304 & i) != 0) {
            num4 = (Integer) q6.e_2.m0(ParameterProperties.PROPERTIES[12].l(), filterConfig.attributes.values);
        } else {
            num4 = num;
        }
        if ((8388608 & i) != 0) {
            map4 = (Map) q6.e_2.m0(ParameterProperties.PROPERTIES[13].l(), filterConfig.attributes.values);
        } else {
            map4 = map2;
        }
        if ((16777216 & i) != 0) {
            obj8 = q6.e_2.m0(ParameterProperties.PROPERTIES[14].l(), filterConfig.attributes.values);
        } else {
            obj8 = null;
        }
        if ((33554432 & i) != 0) {
            num5 = filterConfig.attributes.getOob2();
        } else {
            num5 = num2;
        }
        if ((67108864 & i) != 0) {
            edgeMode2 = (EdgeMode) q6.e_2.m0(ParameterProperties.PROPERTIES[16].l(), filterConfig.attributes.values);
        } else {
            edgeMode2 = edgeMode;
        }
        if ((134217728 & i) != 0) {
            d4 = (Double) q6.e_2.m0(ParameterProperties.PROPERTIES[17].l(), filterConfig.attributes.values);
        } else {
            d4 = d2;
        }
        if ((268435456 & i) != 0) {
            expansionMode2 = (ExpansionMode) q6.e_2.m0(ParameterProperties.PROPERTIES[18].l(), filterConfig.attributes.values);
        } else {
            expansionMode2 = expansionMode;
        }
        if ((i & 536870912) != 0) {
            effect4 = (BaseEffect) q6.e_2.m0(ParameterProperties.PROPERTIES[19].l(), filterConfig.attributes.values);
        } else {
            effect4 = defaultEffect;
        }
        filterConfig.getClass();
        n6.b_2.B(name, "name");
        n6.b_2.B(type, "type");
        n6.b_2.B(otherDefaultValues, "otherDefaultValues");
        // Values go to the primary constructor in slot order, so each chosen value lands in the
        // PROPERTIES slot it was read from or meant for.
        return new FilterConfig(name, type, value, otherDefaultValues, enabled, transform, clipped, tags, label, definitionRange, standardRange, idealRange, extras, owner, description, caption, icon, bool5, num3, bool6, d3, parameterMode2, num4, map4, obj8, num5, edgeMode2, d4, expansionMode2, effect4);
    }

    /**
     * Replaces the label field and PROPERTIES[0] together, because the constructor writes label to
     * both.
     */
    public final FilterConfig withLabel(String str) {
        return copyWith$default(this, null, null, null, null, null, null, str, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741567);
    }

    public final FilterConfig withDefaultMode() {
        return withMode(EmptyProcedure.INSTANCE);
    }

    /**
     * Stores DefaultEffect.INSTANCE in PROPERTIES[19]; the mask clears bit 536870912, the highest
     * of the thirty.
     */
    public final FilterConfig withDefaultOption() {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, DefaultEffect.INSTANCE, 536870911);
    }

    public final FilterConfig withResolvedType() {
        UnionType unionType = EffectParameters.scalarType;
        DataType dataType = this.type;
        // The mask is 1073741823 - 2 - 64, clearing bits 1 and 6. scalarType maps to DoubleType,
        // colorType maps to RgbaType, other types stay, and clipped becomes false.
        return copyWith$default(this, null, n6.b_2.u(dataType, unionType) ? DoubleType.INSTANCE : n6.b_2.u(dataType, EffectParameters.colorType) ? RgbaType.INSTANCE : dataType, null, null, Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741757);
    }

    /**
     * Only the name changes; getText and getDisplayName still prefer their slots when those are
     * set.
     */
    public final FilterConfig withName(String str) {
        return copyWith$default(this, str, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741822);
    }

    /**
     * Stores 33648 in PROPERTIES[15] through argument num2 (bit 33554432) and keeps every other
     * setting; the asPrimary group below forwards here.
     */
    public final FilterConfig withFixedSize() {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33648, null, null, null, null, 1040187391);
    }

    /**
     * The varargs are converted by da.p_2.X1 and replace otherDefaultValues; a call with no
     * arguments passes an empty array.
     */
    public final FilterConfig withOtherDefaults(Object... objArr) {
        return copyWith$default(this, null, null, null, da.p_2.X1(objArr), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741815);
    }

    /**
     * The fixed-label builders here and below differ only in the string given to withLabel.
     */
    public final FilterConfig withPaletteTint() {
        return withLabel("palette_tint");
    }

    public final FilterConfig withPattern() {
        return withLabel("pattern");
    }

    /**
     * Writes PROPERTIES[12], the slot getCount reads; withPriority and priority forward here.
     * Example: withCount(3) makes getCount() return 3.
     */
    public final FilterConfig withCount(int i) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(i), null, null, null, null, null, null, 1069547519);
    }

    /**
     * Writes PROPERTIES[6] through argument str4 (bit 65536), the slot getDisplayName checks
     * first, so a non-null string here becomes the display name.
     */
    public final FilterConfig withDescription(String str) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, str, null, null, null, null, null, null, null, null, null, null, 1073676287);
    }

    /**
     * withHalfScale, withUnitScale and withWideScale pass 0.5, 1.0 and 8.0 to withScale.
     */
    public final FilterConfig withUnitScale() {
        return withScale(1.0d);
    }

    /**
     * Writes PROPERTIES[11] (bit 2097152); withDefaultMode, logarithmic and withSteps pass
     * EmptyProcedure or StepsMode.
     */
    public final FilterConfig withMode(BaseProcedure parameterMode) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, parameterMode, null, null, null, null, null, null, null, 1071644671);
    }

    /**
     * Writes PROPERTIES[10] through argument d (bit 1048576).
     */
    public final FilterConfig withScale(double d) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Double.valueOf(d), null, null, null, null, null, null, null, null, 1072693247);
    }

    /**
     * Builds a ta.a_2 from the int values of j() and m(), then stores it in PROPERTIES[2] exactly
     * as withPoint does; both clear bit 1024.
     */
    public final FilterConfig withPosition(ta.h_2 gridLine) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, new ta.a_2(gridLine.j().intValue(), gridLine.m().intValue()), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073740799);
    }

    public final FilterConfig withPoint(ta.a_2 range) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, range, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073740799);
    }

    public final FilterConfig withHalfScale() {
        return withScale(0.5d);
    }

    /**
     * Only the type changes; withResolvedType is the builder that also maps the union types.
     */
    public final FilterConfig withType(DataType dataType) {
        n6.b_2.B(dataType, "type");
        return copyWith$default(this, null, dataType, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741821);
    }

    /**
     * Replaces extras, which the new instance also exposes as assignments; the PROPERTIES map is
     * untouched.
     */
    public final FilterConfig withExtras(Map map) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, map, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073737727);
    }

    /**
     * Example: a ConstantExpr default yields its value, any other ExprNode yields null, and a
     * non-node object such as a Double comes back unchanged.
     */
    public final Object getValue() {
        Object obj = this.value;
        if (obj instanceof ExprNode) {
            ConstantExpr constantExpr = obj instanceof ConstantExpr ? (ConstantExpr) obj : null;
            obj = constantExpr != null ? constantExpr.value : null;
        }
        return obj;
    }

    /**
     * Uses getDisplayName2's value through toString, else the name; unlike getDisplayName,
     * PROPERTIES[6] is not consulted.
     */
    public final String getText() {
        String str;
        Object displayName2 = this.attributes.getDisplayName2();
        return (displayName2 == null || (str = displayName2.toString()) == null) ? this.name : str;
    }

    public final Set getTags() {
        Set set = this.tags;
        return set == null ? defaultTags : set;
    }

    /**
     * Reads PROPERTIES[12] by key. A parameter from the short constructors has null there, since
     * their mask defaults bit 4194304, so it gets 10.
     */
    public final int getCount() {
        Integer num = (Integer) q6.e_2.m0(ParameterProperties.PROPERTIES[12].l(), this.attributes.values);
        if (num != null) {
            return num.intValue();
        }
        return 10;
    }

    /**
     * Three-step fallback: PROPERTIES[6] (written by withDescription), then getDisplayName2, then
     * the name.
     */
    public final String getDisplayName() {
        String str;
        Object value = q6.e_2.m0(ParameterProperties.PROPERTIES[6].l(), this.attributes.values);
        if (value != null && (str = value.toString()) != null) {
            return str;
        }
        Object displayName2 = this.attributes.getDisplayName2();
        return displayName2 != null ? displayName2.toString() : this.name;
    }

    /**
     * Passes the bounds -1,000,000 and 1,000,000 with this parameter to ColumnLayout.randomOffset
     * and returns its result.
     */
    public final FilterConfig withRandomOffset() {
        return ColumnLayout.randomOffset(-1_000_000.0d, 1_000_000.0d, this);
    }

    public final FilterConfig withBackground() {
        return withLabel("background");
    }

    /**
     * Writes PROPERTIES[16] (bit 67108864).
     */
    public final FilterConfig withEdge(EdgeMode edgeMode) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, edgeMode, null, null, null, 1006632959);
    }

    /**
     * Writes PROPERTIES[13] (bit 8388608), passing the map on as given.
     */
    public final FilterConfig withAttributes(LinkedHashMap linkedHashMap) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, linkedHashMap, null, null, null, null, null, 1065353215);
    }

    /**
     * Replaces value, and with it the defaultValue alias and getValue's result; withDefault,
     * withDefaultValue and withDefaultShape forward here.
     */
    public final FilterConfig withValueOf(Object obj) {
        return copyWith$default(this, null, null, obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741819);
    }

    /**
     * The default becomes the matrix from UiUtilsKt.uniformScaleMatrix; d is passed to n6.b_2.B
     * first.
     */
    public final FilterConfig withUniformScale(Double d) {
        n6.b_2.B(d, "scale");
        return copyWith$default(this, null, null, UiUtilsKt.uniformScaleMatrix(d), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741819);
    }

    /**
     * Same pattern with UiUtilsKt.translateMatrix, after both offsets are passed to n6.b_2.B.
     */
    public final FilterConfig withTranslation(Double d, Double d2) {
        n6.b_2.B(d, "tx");
        n6.b_2.B(d2, "ty");
        return copyWith$default(this, null, null, UiUtilsKt.translateMatrix(d, d2), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741819);
    }

    /**
     * Writes PROPERTIES[1] (bit 512).
     */
    public final FilterConfig withOffset(ta.a_2 range) {
        return copyWith$default(this, null, null, null, null, null, null, null, range, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741311);
    }

    public final FilterConfig withDisplacement() {
        return withLabel("displacement");
    }

    /**
     * Writes obj into PROPERTIES[5] through argument obj2 (bit 32768), the slot copyWith$default
     * otherwise refills from getDisplayName2; withDisplayName, titled and label forward here.
     */
    public final FilterConfig withSeed(Object obj) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, obj, null, null, null, null, null, null, null, null, null, null, null, 1073709055);
    }

    public final FilterConfig withDithering() {
        return withLabel("dithering");
    }

    public final FilterConfig withElevation() {
        return withLabel("elevation");
    }

    /**
     * Stores ExpansionMode.Expanded in PROPERTIES[18].
     */
    public final FilterConfig withExpanded() {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ExpansionMode.Expanded, null, 805306367);
    }

    /**
     * Starts from getTags, so a null tags field contributes defaultTags, and combines it with set
     * through da.g0_2.b1 before storing the result under bit 128.
     */
    public final FilterConfig withTags(Set set) {
        return copyWith$default(this, null, null, null, null, null, da.g0_2.b1(getTags(), set), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741695);
    }

    @Override
    public final String toString() {
        // Only the name is printed, so two parameters with equal names print alike.
        return this.name;
    }

    /**
     * Adds the strings to getTags through da.g0_2.d1; withGroup, withCaption, withTag, inGroup and
     * visible forward here.
     */
    public final FilterConfig withAddedTags(String... strArr) {
        return copyWith$default(this, null, null, null, null, null, da.g0_2.d1(getTags(), strArr), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741695);
    }

    /**
     * The current tags and "main" go through da.g0_2.a1, then the strings are added with d1.
     */
    public final FilterConfig withReplacedTags(String... strArr) {
        Set tags = getTags();
        // Reading this static field runs TagRegistry's class initialization first, as in the
        // static block; the value is unused.
        Map registry = TagRegistry.tags;
        return copyWith$default(this, null, null, null, null, null, da.g0_2.d1(da.g0_2.a1(tags, "main"), strArr), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741695);
    }

    public final FilterConfig withWideScale() {
        return withScale(8.0d);
    }

    /**
     * Writes PROPERTIES[4] through argument str3 (bit 16384); withIcon forwards here.
     */
    public final FilterConfig withSubtitle(String str) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, str, null, null, null, null, null, null, null, null, null, null, null, null, 1073725439);
    }

    /**
     * Writes PROPERTIES[3] (bit 2048).
     */
    public final FilterConfig withSize(ta.a_2 range) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, range, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073739775);
    }

    /**
     * Writes Boolean.valueOf(z) into PROPERTIES[7] through bool2 (bit 131072); the clipped field
     * keeps its value, since clamped and unclamped are the builders that set it.
     */
    public final FilterConfig withClipped(boolean z) {
        return copyWith$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.valueOf(z), null, null, null, null, null, null, null, null, null, 1073610751);
    }

    // The callers' other names for the members above.

    public static FilterConfig copyWith(FilterConfig filterConfig, String str, DataType dataType, Object obj, List list, Boolean bool, Set set, String str2, ta.a_2 range, ta.a_2 range2, ta.a_2 range3, Map map, NamedField parameterOwner, String str3, Object obj2, String str4, Boolean bool2, Double d, BaseProcedure parameterMode, Integer num, LinkedHashMap map2, Integer num2, EdgeMode edgeMode, Double d2, ExpansionMode expansionMode, DefaultEffect defaultEffect, int i) {
        // Forwards every argument unchanged, the mask included.
        return copyWith$default(filterConfig, str, dataType, obj, list, bool, set, str2, range, range2, range3, map, parameterOwner, str3, obj2, str4, bool2, d, parameterMode, num, map2, num2, edgeMode, d2, expansionMode, defaultEffect, i);
    }

    /** The short name shown where space is tight: the shortDisplayName slot first, as getDisplayName reads it. */
    public final String getShortName() {
        return getDisplayName();
    }

    public final FilterConfig withDefault(Object obj) {
        return withValueOf(obj);
    }

    public final FilterConfig withDefaultValue(Object obj) {
        return withValueOf(obj);
    }

    public final FilterConfig named(String str) {
        return withName(str);
    }

    public final FilterConfig renamed(String str) {
        return withName(str);
    }

    /**
     * Goes through withSeed, so it writes PROPERTIES[5], not PROPERTIES[6], which getDisplayName
     * checks first.
     */
    public final FilterConfig withDisplayName(String str) {
        return withSeed(str);
    }

    public final FilterConfig withSignature(DataType type) {
        return withType(type);
    }

    public final FilterConfig withSourceKind(DataType type) {
        return withType(type);
    }

    /**
     * Adds the group string as one tag; withCaption below does the same.
     */
    public final FilterConfig withGroup(String group) {
        return withAddedTags(group);
    }

    public final FilterConfig withCaption(String group) {
        return withAddedTags(group);
    }

    public final FilterConfig withTag(String tag) {
        return withAddedTags(tag);
    }

    /**
     * Priority and count share PROPERTIES[12].
     */
    public final FilterConfig withPriority(int priority) {
        return withCount(priority);
    }

    public final String displayName() {
        return getDisplayName();
    }

    /** The short display name (PROPERTIES[6]), else the display name or name: the label of a number picker, never null. */
    public final String secondaryLabel() {
        return getDisplayName();
    }

    public final Set tags() {
        return getTags();
    }

    /** The parameter's priority, which orders it among the pickers (withPriority). */
    public final int depth() {
        return getCount();
    }

    /**
     * Returns getValue, not the raw field, so ExprNode defaults are unwrapped.
     */
    public final Object initialValue() {
        return getValue();
    }

    public final FilterConfig priority(int priority) {
        return withCount(priority);
    }

    public final FilterConfig inGroup(String group) {
        return withGroup(group);
    }

    /** The power parameters' slider mode (MandelbrotFeather writes withDefaultMode where BurningShip writes this). */
    public final FilterConfig logarithmic() {
        return withDefaultMode();
    }

    /**
     * Goes through withReplacedTags, so the current tags also pass through da.g0_2.a1 with "main".
     */
    public final FilterConfig replaceParameterToParamTags(String tag) {
        return withReplacedTags(tag);
    }

    public final FilterConfig titled(String str) {
        return withSeed(str);
    }

    public final FilterConfig label(String str) {
        return withSeed(str);
    }

    public final FilterConfig withDefaultShape(Object obj) {
        return withValueOf(obj);
    }

    // An effect's source image parameter: every effect decorates it the same way, under these names.

    public final FilterConfig asPrimary() {
        return withFixedSize();
    }

    public final FilterConfig asInput() {
        return withFixedSize();
    }

    public final FilterConfig primary() {
        return withFixedSize();
    }

    /**
     * Like every name in this group, writes 33648 into PROPERTIES[15] and returns a new instance.
     */
    public final FilterConfig build() {
        return withFixedSize();
    }

    public final FilterConfig marked() {
        return withFixedSize();
    }

    public final FilterConfig fixedSize() {
        return withFixedSize();
    }

    public final FilterConfig copyParam() {
        return withFixedSize();
    }

    /**
     * Scale 8.0, as withWideScale gives.
     */
    public final FilterConfig withLargeScale() {
        return withWideScale();
    }

    /**
     * Sets PROPERTIES[11] to StepsMode.INSTANCE.
     */
    public final FilterConfig withSteps() {
        return withMode(StepsMode.INSTANCE);
    }

    /** Shown among the main parameters: tagged "main", as defaultTags are. */
    public final FilterConfig visible() {
        return withAddedTags("main");
    }

    /** The icon goes under PROPERTIES[4], the slot that withSubtitle also writes. */
    public final FilterConfig withIcon(String icon) {
        return withSubtitle(icon);
    }

    /** A parameter with the given default value and every other setting at its default, as Kotlin code builds one. */
    public FilterConfig(String name, DataType type, Object value) {
        // The mask is 1073741823 - 7: name, type and value are taken as given, and every other
        // setting takes the mask constructor's default.
        this(name, type, value, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 1073741816);
    }

    /** A parameter with no default value and every other setting at its default. */
    public FilterConfig(String name, DataType type) {
        // The default value is null.
        this(name, type, null);
    }

    /** Values kept inside the parameter's range: the clipped setting (bit 6) on. */
    public final FilterConfig clamped() {
        return copyWith$default(this, null, null, null, null, Boolean.TRUE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741759);
    }

    /** Values allowed past the parameter's range: the clipped setting (bit 6) off, as withResolvedType leaves it. */
    public final FilterConfig unclamped() {
        return copyWith$default(this, null, null, null, null, Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741759);
    }
}
