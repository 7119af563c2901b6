/*
 * Builds a catalog of parameter configurations that effects share, each a public static final
 * FilterConfig. Most are made once, during class initialization, either by a full FilterConfig
 * constructor call or by chaining with-calls onto an earlier config and keeping the result.
 * Families such as the count, template and transform variants therefore share one base and differ
 * only in a range, name, seed, value or scale. Java runs the field initializers and static blocks
 * in textual order, so each field must stay below every field it derives from. Three static
 * methods build further configs on demand, and the last fields give second names to earlier ones.
 */
package expr;

import collect.EmptyCollections;
import collect.MapUtils;
import app.effects2.DefaultShape;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;
import app.changelog.NamedItem;
import linalg.Mat4;
import linalg.Vector2;
import linalg.Matrices;
import app.cache2.RootNode;
import app.shapes.ExprOperation;
import parser.ExpressionParser;
import ranges.GridLine;
import tuples.Pairs;
import app.imagefx.ui.UiUtilsKt;

import java.util.LinkedHashMap;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used through its fields and methods.
 */
public abstract class EffectParameters {

    ////// Basics

    public static FilterConfig createChoice(int choice, String name) {
        // Starts from channelParam, which is declared far below. A call from outside the class
        // triggers full class initialization first, so channelParam is set by then. The name is
        // used both as name and as seed, choice is boxed to an Integer value, and the count is
        // fixed at 20. For example, createChoice(3, "mode") gives a channel-based config named and
        // seeded "mode" with value 3 and count 20.
        return channelParam.withName(name).withSeed(name).withValueOf(Integer.valueOf(choice)).withCount(20);
    }

    public static FilterConfig createScalar(String name) {
        // Follows the same pattern as createChoice, but its base is channelScaledParam
        // (templateScaled renamed, resolved, scaled by 4.0) and its value is the double 1.0 rather
        // than a boxed choice. The count is again 20.
        return channelScaledParam.withName(name).withSeed(name).withValueOf(1.0).withCount(20);
    }

    /**
     * Wraps DoubleType through TypeRegistry.mappedType. The template, intensity, power, shape,
     * balance and colour-adjustment configs below use it instead of the bare DoubleType. It is not
     * a compile-time constant, so it must be initialized above every config that reads it.
     */
    public static final UnionType scalarType = TypeRegistry.mappedType(DoubleType.INSTANCE);
    /**
     * Does for RgbaType what scalarType does for DoubleType. colorInParam, colorOutParam and every
     * colour derived from them use it, while colorTransmissionParam and colorMaterialParam pass
     * RgbaType.instance directly.
     */
    public static final UnionType colorType = TypeRegistry.mappedType(RgbaType.instance);

    ////// Images
    public static final FilterConfig imageSources = new FilterConfig("source", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withLabel("image").withReplacedTags("sources");
    /**
     * Matches imageSources except for the name "source1". Like imageSources, it ends with
     * withReplacedTags rather than the withAddedTags used by source2Sources and the later image
     * configs.
     */
    public static final FilterConfig source1Sources = new FilterConfig("source1", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withLabel("image").withReplacedTags("sources");
    /**
     * Differs from source1Sources in its name and in ending with withAddedTags("sources") instead
     * of withReplacedTags.
     */
    public static final FilterConfig source2Sources = new FilterConfig("source2", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withLabel("image").withAddedTags("sources");

    static {
        // built without being kept
        FilterConfig source3 = new FilterConfig("source3", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withLabel("image").withAddedTags("sources");
        new FilterConfig("mask", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Mask").withLabel("mask").withAddedTags("sources");
        source3.withType(ImageViewType2.INSTANCE);
    }

    /**
     * Image-typed, like the sources, but carries the "Palette" subtitle and withPaletteTint.
     * paletteConversion below is this config with a different label.
     */
    public static final FilterConfig paletteParam = new FilterConfig("palette", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Palette").withPaletteTint();
    /**
     * Built by its own constructor call rather than from paletteParam. It shares only the
     * "Palette" subtitle and has the label "palette_gradient".
     */
    public static final FilterConfig gradientPalette = new FilterConfig("gradient", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Palette").withLabel("palette_gradient");

    ////// Dithering
    public static final FilterConfig ditheringPatternParam = new FilterConfig("ditheringPattern", ImageType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, "dithering pattern", "dithering", null, null, null, null, 1073643516).withSubtitle("Dithering").withDithering();

    /**
     * Derived from paletteParam, so it has to stay below it; only the label changes to
     * "palette_conversion".
     */
    public static final FilterConfig paletteConversion = paletteParam.withLabel("palette_conversion");

    /**
     * These three re-type the image sources from ImageType to ImageViewType2. They are the configs
     * that source1Param, P_source1, SOURCE1 and SOURCE2 at the end of the class refer to.
     */
    public static final FilterConfig imageSourceMapped = imageSources.withType(ImageViewType2.INSTANCE);
    public static final FilterConfig source1Mapped = source1Sources.withType(ImageViewType2.INSTANCE);
    /**
     * The source2 chain continues in source2SourcesMapped, which re-types this result once more to
     * OptionalValueSignatureAlt.
     */
    public static final FilterConfig source2Mapped = source2Sources.withType(ImageViewType2.INSTANCE);

    /**
     * Pattern, displacement and mask are built directly on ImageViewType2 rather than re-typed
     * from an ImageType config. Each adds the "sources" tag with withAddedTags.
     */
    public static final FilterConfig patternParam = new FilterConfig("pattern", ImageViewType2.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withPattern().withAddedTags("sources");
    /**
     * The only image config given withFixedSize, which is chained ahead of withDisplacement.
     */
    public static final FilterConfig displacementParam = new FilterConfig("displacement", ImageViewType2.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withFixedSize().withDisplacement().withAddedTags("sources");
    public static final FilterConfig maskParam = new FilterConfig("mask", ImageViewType2.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Mask").withLabel("mask").withAddedTags("sources");

    /**
     * Elevation input of type ImageViewType2. It passes "elevation" and a constructor flag value
     * different from the plain image sources, and it has the Elevation subtitle and withElevation.
     */
    public static final FilterConfig sourceElevation = new FilterConfig("sourceElevation", ImageViewType2.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, "elevation", null, null, null, null, null, 1073709052).withSubtitle("Elevation").withElevation().withAddedTags("sources");

    static {
        // result not kept
        sourceElevation.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE);
    }

    /**
     * Built like sourceElevation, but with the name "sourceBkg", the string "background" and
     * withBackground. sourceBackgroundMapped below derives its optional form from it.
     */
    public static final FilterConfig sourceBackground = new FilterConfig("sourceBkg", ImageViewType2.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, "background", null, null, null, null, null, 1073709052).withSubtitle("Image").withBackground().withAddedTags("sources");

    /**
     * Each of these four pairs the type OptionalValueSignatureAlt with the value
     * UnspecifiedValue.INSTANCE in place of an image value. They keep the rest of their base
     * chain.
     */
    public static final FilterConfig sourceBackgroundMapped = sourceBackground.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE);
    public static final FilterConfig sourceMappedB = imageSourceMapped.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE);
    public static final FilterConfig displacementMapped = displacementParam.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE);
    /**
     * Goes through two re-typings: source2Sources to ImageViewType2 as source2Mapped, then to
     * OptionalValueSignatureAlt here. The alias source2 at the end refers to this config.
     */
    public static final FilterConfig source2SourcesMapped = source2Mapped.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE);

    ////// Scalars

    public static final FilterConfig templateParam = new FilterConfig("template", scalarType, null, null, null, null, null, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, null, null, null, null, null, null, null, 1073740796).withValueOf(0.0).withSubtitle("Default");

    /**
     * Derived from templateParam; withPoint is given ±10 here and ±100 in templateScaledWide
     * below. channelScaledParam and createScalar build on this one.
     */
    public static final FilterConfig templateScaled = templateParam.withPoint(ExpressionParser.range(-10.0, 10.0));
    public static final FilterConfig templateScaledWide = templateParam.withPoint(ExpressionParser.range(-100.0, 100.0));

    static {
        // result not kept
        templateParam.withPoint(ExpressionParser.range(-1000.0, 1000.0));
    }

    /**
     * The one-sided counterpart of templateParam: same name, scalar type and Default subtitle,
     * with the range 0..1 instead of -1..1. Most single-value effect parameters below (overlap,
     * red, specular, frame and more) are this config renamed.
     */
    public static final FilterConfig templateOffset = new FilterConfig("template", scalarType, null, null, null, null, null, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, null, null, null, null, null, null, null, 1073740796).withValueOf(0.0).withSubtitle("Default");
    /**
     * Upper bounds of 10, 100 and 1000 passed to withPoint, each starting again from
     * templateOffset rather than from the previous variant.
     */
    public static final FilterConfig templateOffsetScaled = templateOffset.withPoint(ExpressionParser.range(0.0, 10.0));
    public static final FilterConfig templateOffsetScaledWide = templateOffset.withPoint(ExpressionParser.range(0.0, 100.0));
    public static final FilterConfig templateOffsetScaledWider = templateOffset.withPoint(ExpressionParser.range(0.0, 1000.0));

    /**
     * The withPoint range starts at 1.0E-6 instead of 0, so its lower bound sits just above zero.
     * The value 0.001 lies inside it. Only this delta variant adds withDefaultMode.
     */
    public static final FilterConfig deltaParam = templateOffset.withName("delta").withValueOf(0.001).withDefaultMode().withPoint(ExpressionParser.range(1.0E-6, 1.0));
    /**
     * Shares the name "delta" and the value 0.001 with deltaParam, but its withPoint range is
     * -1..1 and it has no default mode. The two are separate configs under one name.
     */
    public static final FilterConfig deltaSymmetric = templateOffset.withName("delta").withValueOf(0.001).withPoint(ExpressionParser.range(-1.0, 1.0));
    /**
     * Starts from templateOffsetScaledWide, so its withPoint range is 0..100 and its value 1.0
     * sits near the bottom of it.
     */
    public static final FilterConfig stepParam = templateOffsetScaledWide.withName("step").withSubtitle("Step").withValueOf(1.0);

    /**
     * Range 0.1..10 around a value of 1.0: in ratio terms it spans 1/10 to 10/1, the same factor
     * of ten on either side of square. withDefaultMode is applied after construction.
     */
    public static final FilterConfig aspectRatioParam = new FilterConfig("aspectRatio", DoubleType.INSTANCE, 1.0, null, null, null, null, null, "aspect ratio", null, ExpressionParser.range(0.1, 10.0), null, null, null, "AspectRatio", "aspect ratio", null, null, null, null, null, 1073691384).withDefaultMode();
    /**
     * Blank final with no initializer. The static block below gives it its only assignment, as
     * Java requires for a static final field.
     */
    public static final FilterConfig aspectRatioMapped;

    static {
        // Same name, strings, range and flag value as aspectRatioParam. It uses StructFieldsType
        // and UnspecifiedValue.INSTANCE where that config has DoubleType and 1.0.
        FilterConfig aspectRatioStruct = new FilterConfig("aspectRatio", StructFieldsType.INSTANCE, UnspecifiedValue.INSTANCE, null, null, null, null, null, "aspect ratio", null, ExpressionParser.range(0.1, 10.0), null, null, null, "AspectRatio", "aspect ratio", null, null, null, null, null, 1073691384).withDefaultMode();
        // Raw LinkedHashMap from Conversions.newConversionMap. It keeps entries in insertion order
        // and is filled by the register call before being attached.
        LinkedHashMap conversions = Conversions.newConversionMap();
        // Records in the map a conversion between UnspecifiedType and DoubleType that uses
        // ExprOperation.SIMPLIFY_CALL. It has to run before withAttributes, which receives the
        // filled map.
        Conversions.register(UnspecifiedType.INSTANCE, DoubleType.INSTANCE, conversions, ExprOperation.SIMPLIFY_CALL);
        // The field's single assignment: the struct variant with the conversion map attached
        // through withAttributes.
        aspectRatioMapped = aspectRatioStruct.withAttributes(conversions);
    }

    /**
     * Keeps aspectRatioParam's 0.1..10 range and adds withOffset over 0.001..1000. That is again
     * symmetric in ratio terms, 1/1000 to 1000/1, around the value 1.0.
     */
    public static final FilterConfig shapeAspectRatioParam = aspectRatioParam.withName("shapeAspectRatio").withSeed("shape aspect ratio").withDescription("Shape AR").withOffset(ExpressionParser.range(0.001, 1000.0));

    /**
     * Integer base of the count family, with value 1, label "integers" and range 1..100. Every
     * count, iteration, layer, octave, level, spike, resolution and precision config below starts
     * from it.
     */
    public static final FilterConfig countParam = new FilterConfig("count", IntType.INSTANCE, 1, null, null, null, null, null, "integers", null, ExpressionParser.range(1.0, 100.0), null, null, null, "Count", null, null, null, null, null, null, 1073724152);
    /**
     * A GridLine from 1 to 10 and a scale of 0.1. layerCountParam, octavesParam and levelsParam
     * are this config renamed.
     */
    public static final FilterConfig countRange10 = countParam.withPosition(new GridLine(1, 10)).withScale(0.1);
    /**
     * Adds no GridLine of its own; it only adds withDefaultMode and the 0.1 scale to countParam.
     */
    public static final FilterConfig countCount = countParam.withDefaultMode().withScale(0.1);
    /**
     * Wider GridLines (1..1000 here, 1..10000 below) with default mode and a scale of 0.2 in both.
     */
    public static final FilterConfig countRange1000 = countParam.withPosition(new GridLine(1, 1000)).withDefaultMode().withScale(0.2);
    public static final FilterConfig countRange10000 = countParam.withPosition(new GridLine(1, 10000)).withDefaultMode().withScale(0.2);

    /**
     * Renamed from countRange10, so it shares that 1..10 GridLine and 0.1 scale. The seed "layer
     * count" and description "layers" are its own.
     */
    public static final FilterConfig layerCountParam = countRange10.withName("layerCount").withSeed("layer count").withDescription("layers");
    public static final FilterConfig octavesParam = countRange10.withName("octaves");
    public static final FilterConfig levelsParam = countRange10.withName("levels");

    /**
     * The only iterations variant with withSteps and no withScale or default mode, over a 1..10
     * GridLine.
     */
    public static final FilterConfig iterationsParam = countParam.withName("iterations").withSeed("iterations").withPosition(new GridLine(1, 10)).withSteps();
    /**
     * The three wider iteration variants raise the scale with the bound: 0.2 for 1..100, 0.3 for
     * 1..1000 and 0.4 for 1..10000. Each also uses withDefaultMode.
     */
    public static final FilterConfig iterationsRange100 = countParam.withName("iterations").withSeed("iterations").withPosition(new GridLine(1, 100)).withDefaultMode().withScale(0.2);
    public static final FilterConfig iterationsRange1000 = countParam.withName("iterations").withSeed("iterations").withPosition(new GridLine(1, 1000)).withDefaultMode().withScale(0.3);
    public static final FilterConfig iterationsRange10000 = countParam.withName("iterations").withSeed("iterations").withPosition(new GridLine(1, 10000)).withDefaultMode().withScale(0.4);

    /**
     * Spike count uses the 1..10000 GridLine and 0.2 scale, the same as countRange10000. It has
     * its own name, seed and "Spikes" subtitle.
     */
    public static final FilterConfig spikeCountParam = countParam.withName("spikeCount").withSeed("spike count").withSubtitle("Spikes").withPosition(new GridLine(1, 10000)).withDefaultMode().withScale(0.2);

    /**
     * Blank finals, each assigned once in the static block below from a shared base resolution
     * config.
     */
    public static final FilterConfig resolutionParam;
    public static final FilterConfig resolutionRange3072;

    static {
        // Base for both resolution fields, named "rezolution" and seeded "resolution", with a
        // 1..1000 GridLine and default mode.
        FilterConfig resolution = countParam.withName("rezolution").withSeed("resolution").withPosition(new GridLine(1, 1000)).withDefaultMode();
        resolution.withPosition(new GridLine(1, 100));
        resolution.withPosition(new GridLine(1, 200));
        resolution.withPosition(new GridLine(1, 400));
        resolution.withPosition(new GridLine(1, 600));
        resolution.withPosition(new GridLine(1, 800));
        // Re-applies the 1..1000 GridLine that the base already carries and keeps the result as
        // resolutionParam.
        resolutionParam = resolution.withPosition(new GridLine(1, 1000));
        resolution.withPosition(new GridLine(1, 2000));
        resolution.withPosition(new GridLine(1, 2048));
        // The widest kept resolution variant, a 1..3072 GridLine on the same base.
        resolutionRange3072 = resolution.withPosition(new GridLine(1, 3072));
    }

    /**
     * A 1..10 GridLine on countParam with no default mode or scale. Its name is "precizion" and
     * its seed "precision".
     */
    public static final FilterConfig precisionParam = countParam.withName("precizion").withSeed("precision").withSeed("precision").withPosition(new GridLine(1, 10));
    /**
     * Integer mode with value 1 and range 1..10. backgroundModeParam, backgroundModeFull and
     * mirrorModeParam rename it and attach labelled extras.
     */
    public static final FilterConfig modeParam = new FilterConfig("mode", IntType.INSTANCE, 1, null, null, null, null, null, "integers", null, ExpressionParser.range(1.0, 10.0), null, null, null, "Mode", null, null, null, null, null, null, 1073724152);
    /**
     * Double counterpart of modeParam with value 0.0 and range 0..10, marked "ModeContinuous".
     */
    public static final FilterConfig modeContinuousParam = new FilterConfig("mode", DoubleType.INSTANCE, 0.0, null, null, null, null, null, null, null, ExpressionParser.range(0.0, 10.0), null, null, null, "ModeContinuous", null, null, null, null, null, null, 1073724408);
    /**
     * Extras map integers to labels: 0, 1 and 2 here. backgroundModeFull below repeats them and
     * adds 3 for "fixed".
     */
    public static final FilterConfig backgroundModeParam = modeParam.withName("backgroundMode").withExtras(MapUtils.mapOf(
            Pairs.to(0, "sphere map"),
            Pairs.to(1, "inifinite planes"),
            Pairs.to(2, "box map")));
    /**
     * Shares the name "backgroundMode" with backgroundModeParam. It differs only in the fourth
     * extra entry.
     */
    public static final FilterConfig backgroundModeFull = modeParam.withName("backgroundMode")
            .withExtras(MapUtils.mapOf(
                    Pairs.to(0, "sphere map"),
                    Pairs.to(1, "inifinite planes"),
                    Pairs.to(2, "box map"),
                    Pairs.to(3, "fixed")));

    /**
     * Scalar intensity with value 1.0 and range -1..1. The variants below swap the withPoint
     * range: ±10, ±100, then the one-sided 0..1 of intensityUnit.
     */
    public static final FilterConfig intensityParam = new FilterConfig("intensity", scalarType, 1.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Intensity", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig intensityScaled = intensityParam.withPoint(ExpressionParser.range(-10.0, 10.0));
    public static final FilterConfig intensityScaledWide = intensityParam.withPoint(ExpressionParser.range(-100.0, 100.0));

    static {
        // result not kept
        intensityParam.withPoint(ExpressionParser.range(-1000.0, 1000.0));
    }

    /**
     * One-sided intensity over 0..1. intensityUnitScaled below widens this to 0..100.
     */
    public static final FilterConfig intensityUnit = intensityParam.withPoint(ExpressionParser.range(0.0, 1.0));

    static {
        // result not kept
        intensityUnit.withPoint(ExpressionParser.range(0.0, 10.0));
    }

    /**
     * Starts from intensityUnit rather than intensityParam, so it carries two withPoint calls; the
     * later one passes 0..100.
     */
    public static final FilterConfig intensityUnitScaled = intensityUnit.withPoint(ExpressionParser.range(0.0, 100.0));

    static {
        // result not kept
        intensityUnit.withPoint(ExpressionParser.range(0.0, 1000.0));
    }

    /**
     * These templateOffset renames share the 0..1 range and the value 0.0, with their own name and
     * subtitle.
     */
    public static final FilterConfig overlapParam = templateOffset.withName("overlap").withSubtitle("Overlap");
    public static final FilterConfig normalizationParam = templateOffset.withName("normalization").withSubtitle("Normalization");
    public static final FilterConfig dampeningParam = templateOffset.withName("dampening").withSubtitle("Dampening");
    /**
     * Dampening and distortion each exist twice under one name: a one-sided form from
     * templateOffset and a signed -1..1 form from templateParam.
     */
    public static final FilterConfig dampeningTemplateParam = templateParam.withName("dampening").withSubtitle("Dampening");
    public static final FilterConfig distortionParam = templateOffset.withName("distortion").withSubtitle("Distortion");
    public static final FilterConfig distortionTemplateParam = templateParam.withName("distortion").withSubtitle("Distortion");
    public static final FilterConfig spacingParam = templateParam.withName("spacing").withSubtitle("Spacing");
    public static final FilterConfig blendParam = templateOffset.withName("blend");
    /**
     * Vec4Type bounds with a false flag where the scalar configs pass true. It has the "Bounds"
     * string and the label "bounds".
     */
    public static final FilterConfig boundsParam = new FilterConfig("bounds", Vec4Type.INSTANCE, null, null, null, null, false, null, null, null, null, null, null, null, "Bounds", null, null, null, null, null, null, 1073725372).withLabel("bounds");
    public static final FilterConfig powerParam = new FilterConfig("power", scalarType, null, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Power", null, null, null, null, null, null, 1073724348);
    /**
     * shapeParam and sineWaveShapeParam share the name "shape", the scalar type and the -3..3
     * range. They differ only in "ShapeContinuous" versus "SineWave".
     */
    public static final FilterConfig shapeParam = new FilterConfig("shape", scalarType, null, null, null, null, true, null, null, null, ExpressionParser.range(-3.0, 3.0), null, null, null, "ShapeContinuous", null, null, null, null, null, null, 1073724348);
    public static final FilterConfig sineWaveShapeParam = new FilterConfig("shape", scalarType, null, null, null, null, true, null, null, null, ExpressionParser.range(-3.0, 3.0), null, null, null, "SineWave", null, null, null, null, null, null, 1073724348);

    public static final FilterConfig roundednessParam = templateOffset.withName("roundness").withSubtitle("Rounded");

    /**
     * Balance and coverage each come in a 0..1 form and a -1..1 form under the same name, with
     * value 0.0.
     */
    public static final FilterConfig balanceParam = new FilterConfig("balance", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Balance", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig balanceSymmetricParam = new FilterConfig("balance", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Balance", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig coverageParam = new FilterConfig("coverage", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Coverage", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig coverageSymmetricParam = new FilterConfig("coverage", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Coverage", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig toleranceParam = new FilterConfig("tolerance", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Tolerance", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig hardnessParam = new FilterConfig("hardness", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Hardness", null, null, null, null, null, null, 1073724344);

    public static final FilterConfig dispersionParam = new FilterConfig("dispersion", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Dispersion", null, null, null, null, null, null, 1073724344);
    /**
     * Same dispersion config with its withPoint range widened to -1..1, so the value 0.0 sits in
     * the middle instead of at the bottom.
     */
    public static final FilterConfig dispersionSymmetricParam = dispersionParam.withPoint(ExpressionParser.range(-1.0, 1.0));
    public static final FilterConfig scanlinesParam = new FilterConfig("scanlines", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Scanlines", null, null, null, null, null, null, 1073724344);

    /**
     * Constructed with -1..1, then narrowed to 0..1 by withPoint. Its value 1.0 ends up at the top
     * of the final range.
     */
    public static final FilterConfig regularityParam = new FilterConfig("regularity", scalarType, 1.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Regularity", null, null, null, null, null, null, 1073724344).withPoint(ExpressionParser.range(0.0, 1.0));
    public static final FilterConfig variabilityParam = new FilterConfig("variability", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Variability", null, null, null, null, null, null, 1073724344);
    /**
     * Variability narrowed to 0..1, leaving the value 0.0 at the lower bound.
     */
    public static final FilterConfig variabilityUnitParam = variabilityParam.withPoint(ExpressionParser.range(0.0, 1.0));
    /**
     * Uses the bare DoubleType rather than scalarType, with value 0.5 at the midpoint of 0..1. It
     * also carries two display strings.
     */
    public static final FilterConfig colorVariabilityParam = new FilterConfig("colorVariability", DoubleType.INSTANCE, 0.5, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "ColorVariability", "Color Variability", "Color Var.", null, null, null, null, 1073626040);
    /**
     * Takes two ranges: ±1,000,000 and ±100, with the value 0.0 in both. It is marked "Dice".
     */
    public static final FilterConfig randomSeedParam = new FilterConfig("randomSeed", DoubleType.INSTANCE, 0.0, null, null, null, true, null, null, ExpressionParser.range(-1000000.0, 1000000.0), ExpressionParser.range(-100.0, 100.0), null, null, null, "Dice", "random seed", null, null, null, null, null, 1073691064);
    /**
     * Only a name, the type VariabilitySeedSignature and a flag value; every other constructor
     * slot is null.
     */
    public static final FilterConfig randomnessParam = new FilterConfig("randomness", VariabilitySeedSignature.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820);
    public static final FilterConfig thresholdParam = new FilterConfig("threshold", DoubleType.INSTANCE, 0.0d, null, null, null, true, null, null, null, ExpressionParser.range(-1.0d, 1.0d), null, null, null, "Threshold", null, null, null, null, null, null, 1073724344);

    /**
     * The withPoint range is ±3.141592653589793, the double value of pi, so angles are bounded to
     * one turn in radians. The label reads "radians as degrees". perspectiveParam is this config
     * renamed.
     */
    public static final FilterConfig angleParam = templateParam.withName("angle").withPoint(ExpressionParser.range(-3.141592653589793, 3.141592653589793)).withSubtitle("Angle").withLabel("radians as degrees");
    public static final FilterConfig perspectiveParam = angleParam.withName("perspective");
    /**
     * Built like angleParam but named "lightAngle" with a "LightAngle" subtitle. lightDirection
     * below renames it again.
     */
    public static final FilterConfig lightAngleParam = templateParam.withName("lightAngle").withPoint(ExpressionParser.range(-3.141592653589793, 3.141592653589793)).withSubtitle("LightAngle").withLabel("radians as degrees");
    /** A light's shape (a continuous shape value, as shapeParam) and its direction (an angle, as lightAngleParam), as the mesh names them. */
    public static final FilterConfig lightShape = shapeParam.withName("lightShape").withSeed("Light shape");
    /**
     * Keeps lightAngleParam's ±pi range and renames to "lightDirection", seeded "Light direction".
     */
    public static final FilterConfig lightDirection = lightAngleParam.withName("lightDirection").withSeed("Light direction");

    static {
        // results not kept
        templateParam.withName("phase").withPoint(ExpressionParser.range(-3.141592653589793, 3.141592653589793)).withSubtitle("Angle").withLabel("radians as degrees");
        templateParam.withName("phase").withSeed("angle").withPoint(ExpressionParser.range(-3.141592653589793, 3.141592653589793)).withSubtitle("Angle").withLabel("radians as degrees");
    }

    /**
     * Overrides modeParam's value 1 with 0. Its extras give 0 the label "normal" and 1 the label
     * "mirror".
     */
    public static final FilterConfig mirrorModeParam = modeParam.withName("mirrorMode").withValueOf(0).withExtras(MapUtils.mapOf(Pairs.to(0, "normal"), Pairs.to(1, "mirror")));

    public static final FilterConfig offsetParam = templateParam.withValueOf(0.0).withName("offset").withSeed("offset").withSubtitle("Offset");
    /**
     * Signed template with value 0.0 plus a withOffset range of -100..100.
     */
    public static final FilterConfig stretchParam = templateParam.withValueOf(0.0).withName("stretch").withSubtitle("Stretch").withOffset(ExpressionParser.range(-100.0, 100.0));
    public static final FilterConfig paddingParam = templateOffset.withValueOf(0.0).withName("padding").withSubtitle("Padding");

    /**
     * Thickness and border share the "Thickness" subtitle and differ in name. Pixelation and
     * perturbation below follow the same one-sided template pattern.
     */
    public static final FilterConfig thicknessParam = templateOffset.withValueOf(0.0).withName("thickness").withSubtitle("Thickness");
    public static final FilterConfig borderThicknessParam = templateOffset.withValueOf(0.0).withName("border").withSubtitle("Thickness");
    public static final FilterConfig pixelationParam = templateOffset.withValueOf(0.0).withName("pixelation").withSubtitle("Pixelation");
    public static final FilterConfig perturbationParam = templateOffset.withValueOf(0.0).withName("perturbation").withSubtitle("Perturbation");

    /**
     * Double radius with value 0.5 in the range 0..1, marked "Circle". The three blur configs
     * below reuse it.
     */
    public static final FilterConfig radiusParam = new FilterConfig("radius", DoubleType.INSTANCE, 0.5, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Circle", null, null, null, null, null, null, 1073724344);
    /**
     * Changes only the seed, so this config keeps the name "radius". blurRadiusNamed is the
     * renamed form.
     */
    public static final FilterConfig blurRadiusParam = radiusParam.withSeed("blur radius");
    public static final FilterConfig blurRadiusNamed = radiusParam.withName("blurRadius").withSeed("blur radius");
    public static final FilterConfig blurParam = radiusParam.withName("blur").withSubtitle("Blur");

    /**
     * Shares the "Circle" marker with radiusParam, but starts at 0.0 rather than 0.5.
     */
    public static final FilterConfig radiusVariabilityParam = new FilterConfig("radiusVariability", DoubleType.INSTANCE, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Circle", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig sizeParam = new FilterConfig("size", DoubleType.INSTANCE, 0.5, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Size", null, null, null, null, null, null, 1073724344);
    /**
     * Named "len". It carries a 0..1,000,000 range and a 0..1 range, with value 0.5 and the
     * display string "length". heightParam below repeats this layout.
     */
    public static final FilterConfig lengthParam = new FilterConfig("len", DoubleType.INSTANCE, 0.5, null, null, null, true, null, null, ExpressionParser.range(0.0, 1000000.0), ExpressionParser.range(0.0, 1.0), null, null, null, "Size", "length", null, null, null, null, null, 1073691064);

    static {
        // result not kept
        lengthParam.withType(IntType.INSTANCE).withLabel("integers");
    }

    public static final FilterConfig heightParam = new FilterConfig("height", DoubleType.INSTANCE, 0.5, null, null, null, true, null, null, ExpressionParser.range(0.0, 1000000.0), ExpressionParser.range(0.0, 1.0), null, null, null, "Size", "height", null, null, null, null, null, 1073691064);

    static {
        // result not kept
        new FilterConfig("frequency", DoubleType.INSTANCE, 1.0, null, null, null, true, null, null, null, ExpressionParser.range(0.01, 100.0), null, null, null, "Frequency", "frequency", null, null, null, null, null, 1073691576).withDefaultMode();
    }

    /**
     * Constructed with 0..1 and widened by withPoint to -1..1, so the value 0.0 ends up centred.
     * It has the "Texture" subtitle.
     */
    public static final FilterConfig textureSensitivityParam = new FilterConfig("textureSensitivity", DoubleType.INSTANCE, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Size", null, null, null, null, null, null, 1073724344).withPoint(ExpressionParser.range(-1.0, 1.0)).withSubtitle("Texture");
    public static final FilterConfig smoothenParam = new FilterConfig("smoothen", DoubleType.INSTANCE, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 1.0), null, null, null, "Smooth", null, null, null, null, null, null, 1073724344);
    /**
     * Scale and depth both start at 1.0 within 0..100.
     */
    public static final FilterConfig scaleParam = new FilterConfig("scale", DoubleType.INSTANCE, 1.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 100.0), null, null, null, "Scaling", null, null, null, null, null, null, 1073724344);
    public static final FilterConfig depthParam = new FilterConfig("depth", DoubleType.INSTANCE, 1.0, null, null, null, true, null, null, null, ExpressionParser.range(0.0, 100.0), null, null, null, "Depth", null, null, null, null, null, null, 1073724344);

    /**
     * Takes an unbounded range (negative to positive infinity) and a -1..2 range, plus
     * withScale(4.0). The luminosity, gamma, contrast, hue and vignetting configs below use the
     * same unbounded-plus-bounded pattern.
     */
    public static final FilterConfig brightnessParam = new FilterConfig("brightness", scalarType, 0.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(-1.0, 2.0), null, null, null, "Brightness", null, null, null, null, null, null, 1073723832).withScale(4.0);
    public static final FilterConfig luminosityParam = new FilterConfig("luminosity", scalarType, 0.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(-1.0, 1.0), null, null, null, "Luminosity", null, null, null, null, null, null, 1073723832);
    public static final FilterConfig gammaParam = new FilterConfig("gamma", scalarType, 0.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(-3.0, 3.0), null, null, null, "Gamma", null, null, null, null, null, null, 1073723832);
    public static final FilterConfig saturationParam = new FilterConfig("saturation", scalarType, 0.0, null, null, null, true, null, null, null, ExpressionParser.range(-1.0, 1.0), null, null, null, "Saturation", null, null, null, null, null, null, 1073724344);
    /**
     * Value 1.0 with a bounded range of -12..2 and withLargeScale rather than a numeric scale.
     */
    public static final FilterConfig contrastParam = new FilterConfig("contrast", scalarType, 1.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(-12.0, 2.0), null, null, null, "Contrast", null, null, null, null, null, null, 1073723832).withLargeScale();
    /**
     * Bounded range of -180..180 around a value of 0.0.
     */
    public static final FilterConfig hueParam = new FilterConfig("hue", scalarType, 0.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(-180.0, 180.0), null, null, null, "Hue", null, null, null, null, null, null, 1073723832);

    public static final FilterConfig vignettingParam = new FilterConfig("vignetting", scalarType, 0.0, null, null, null, true, null, null, ExpressionParser.range(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY), ExpressionParser.range(0.0, 1.0), null, null, null, "Vignette", null, null, null, null, null, null, 1073723832);
    /**
     * MaterialType value computed once, during class initialization, by
     * PrimitiveProcedureKt.vignetteMake. It receives 0.0, DefaultShape.COLOR_OUT, 0.3 and an
     * identity matrix.
     */
    public static final FilterConfig vignetteParam = new FilterConfig("vignette", MaterialType.INSTANCE, PrimitiveProcedureKt.vignetteMake(0.0, DefaultShape.COLOR_OUT, 0.3, Matrices.identity()), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816);

    public static final FilterConfig specularParam = templateOffset.withName("specular").withSubtitle("Specular");
    public static final FilterConfig lightingParam = templateOffset.withName("lighting").withSubtitle("Light");
    public static final FilterConfig fogParam = templateOffset.withName("fog").withSubtitle("Fog");

    /**
     * Vec2Type position whose value is a Vector2 built from 0, marked "Pencil".
     */
    public static final FilterConfig pencilPositionParam = new FilterConfig("position", Vec2Type.INSTANCE, new Vector2(0), null, null, null, null, null, null, null, null, null, null, null, "Pencil", "position", null, null, null, null, null, 1073692664);

    static {
        // results not kept
        new FilterConfig("positions", new ArrayType(Vec2Type.INSTANCE), EmptyCollections.EMPTY_LIST, null, null, null, null, null, null, null, null, null, null, null, "Pencil", "positions", null, null, null, null, null, 1073692664);
        new FilterConfig("positions", new ListType(Vec2Type.INSTANCE), new RootNode(), null, null, null, null, null, null, null, null, null, null, null, "Pencil", "positions", null, null, null, null, null, 1073692664);
    }

    /**
     * List of BrushSchema strokes. Its RootNode value is created once, when the class initializes,
     * and belongs to this one static config.
     */
    public static final FilterConfig pencilStrokesParam = new FilterConfig("strokes", new ListType(BrushSchema.instance), new RootNode(), null, null, null, null, null, null, null, null, null, null, null, "Pencil", null, null, null, null, null, null, 1073725432);

    /**
     * Every transform config below is TransformType with Matrices.identity() as value. They differ
     * in name, a group string (TransformModel, TransformArea, Transform and others) and a display
     * string.
     */
    public static final FilterConfig transformParam = new FilterConfig("transform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Transform", null, null, null, null, null, 1073692664);
    public static final FilterConfig objectTransformParam = new FilterConfig("objectTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformObject", "Object", null, null, null, null, null, 1073692664);
    public static final FilterConfig redTransformParam = new FilterConfig("redTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformRed", "Red", null, null, null, null, null, 1073692664);
    public static final FilterConfig greenTransformParam = new FilterConfig("greenTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformGreen", "Green", null, null, null, null, null, 1073692664);
    public static final FilterConfig blueTransformParam = new FilterConfig("blueTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformBlue", "Blue", null, null, null, null, null, 1073692664);
    /**
     * Same group and display strings as transformParam ("TransformModel", "Transform") under the
     * name "modelTransform".
     */
    public static final FilterConfig modelTransformParam = new FilterConfig("modelTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Transform", null, null, null, null, null, 1073692664);
    public static final FilterConfig modelTransform2Param = new FilterConfig("modelTransform2", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Transform 2", null, null, null, null, null, 1073692664);

    /**
     * Clipped form of modelTransformParam made by the static FilterConfig.asClipped, not by a
     * with-call.
     */
    public static final FilterConfig modelTransformArea = FilterConfig.asClipped(modelTransformParam);

    public static final FilterConfig maskTransformParam = new FilterConfig("maskTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Mask Transform", null, null, null, null, null, 1073692664);
    public static final FilterConfig borderTransformParam = new FilterConfig("borderTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Border Transform", null, null, null, null, null, 1073692664);
    public static final FilterConfig displaceTransformParam = new FilterConfig("displaceTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Displace Transform", null, null, null, null, null, 1073692664);
    /**
     * The one transform in the "TransformArea" group with a short display string, and the only one
     * with its flag value. textureTransformArea clips it.
     */
    public static final FilterConfig textureTransformParam = new FilterConfig("texTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformArea", "Texture Transform", "Tex. Transform", null, null, null, null, 1073627128);
    public static final FilterConfig textureTransformArea = FilterConfig.asClipped(textureTransformParam);
    public static final FilterConfig shadowTransformParam = new FilterConfig("shadowTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "TransformModel", "Shadow", null, null, null, null, null, 1073692664);
    public static final FilterConfig viewTransformParam = new FilterConfig("viewTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "View", null, null, null, null, null, 1073692664);

    public static final FilterConfig viewTransform1Param;
    public static final FilterConfig viewTransform2Param;

    static {
        // Clipped form of the view transform, kept only in a local variable of this block.
        FilterConfig viewTransformArea = FilterConfig.asClipped(viewTransformParam);
        // Both view transform fields are renames of viewTransformParam itself, not of the clipped
        // local.
        viewTransform1Param = viewTransformParam.withName("viewTransform1").withSeed("view transform 1");
        viewTransformArea.withName("viewTransform1").withSeed("view transform 1");
        viewTransform2Param = viewTransformParam.withName("viewTransform2").withSeed("view transform 2");
        viewTransformArea.withName("viewTransform2").withSeed("view transform 2");
    }

    /**
     * A TransformType config in the plain "Transform" group, named "axisTransform" and labelled
     * "Axis".
     */
    public static final FilterConfig axisTransformParam = new FilterConfig("axisTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "Axis", null, null, null, null, null, 1073692664);

    ////// Colors
    public static final FilterConfig redParam = templateOffset.withName("red").withSubtitle("Red");
    /**
     * Colour channels as one-sided templates over 0..1, each with a name matching its subtitle.
     */
    public static final FilterConfig greenParam = templateOffset.withName("green").withSubtitle("Green");
    public static final FilterConfig blueParam = templateOffset.withName("blue").withSubtitle("Blue");

    /**
     * Base colour configs: colorIn defaults to DefaultShape.COLOR_IN and colorOut to
     * DefaultShape.COLOR_OUT. Each derived colour below takes its default from whichever base it
     * renames.
     */
    public static final FilterConfig colorInParam = new FilterConfig("colorIn", colorType, DefaultShape.COLOR_IN, null, null, null, true, null, null, null, null, null, null, null, null, "color in", null, null, null, null, null, 1073708984);
    public static final FilterConfig colorOutParam = new FilterConfig("colorOut", colorType, DefaultShape.COLOR_OUT, null, null, null, true, null, null, null, null, null, null, null, null, "color out", null, null, null, null, null, 1073708984);

    /**
     * Shadow, fog, border, background, stroke and offset colours start from colorOutParam and so
     * default to COLOR_OUT.
     */
    public static final FilterConfig colorShadowParam = colorOutParam.withName("colorShadow").withSeed("Shadow");
    public static final FilterConfig colorFogParam = colorOutParam.withName("colorFog").withSeed("Fog");
    public static final FilterConfig colorBorderParam = colorOutParam.withName("colorBorder").withSeed("Border");
    public static final FilterConfig colorBackgroundParam = colorOutParam.withName("colorBkg").withSeed("Background");
    public static final FilterConfig colorLinesParam = colorInParam.withName("colorLines").withSeed("Lines");
    public static final FilterConfig colorStrokeParam = colorOutParam.withName("colorStroke").withSeed("Stroke");
    public static final FilterConfig colorOffsetParam = colorOutParam.withName("colorOffset").withSeed("offset");
    /**
     * Starts from colorInParam, but withValueOf replaces the default with DefaultShape.GLOW.
     */
    public static final FilterConfig colorGlowParam = colorInParam.withName("colorGlow").withSeed("Glow").withValueOf(DefaultShape.GLOW);

    /**
     * Uses RgbaType.instance directly and a false flag, unlike colorIn and colorOut, which use
     * colorType and true.
     */
    public static final FilterConfig colorTransmissionParam = new FilterConfig("colorTransmission", RgbaType.instance, DefaultShape.COLOR_OUT, null, null, null, false, null, null, null, null, null, null, null, null, "Transparency", null, null, null, null, null, 1073708984);

    public static final FilterConfig colorMaterialParam = new FilterConfig("colorMaterial", RgbaType.instance, DefaultShape.COLOR_OUT, null, null, null, false, null, null, null, null, null, null, null, null, "Material", null, null, null, null, null, 1073708984);

    public static final FilterConfig colorSourceParam = colorInParam.withName("colorSource").withSeed("source").withValueOf(new Color2(0.0f, 0.0f, 0.0f, 14));
    /**
     * Starts from colorInParam but replaces its value with a new Color2 created once at class
     * initialization.
     */
    public static final FilterConfig colorAmbientParam = colorInParam.withName("colorAmbient").withSeed("ambient").withValueOf(new Color2(0.5f, 0.5f, 0.5f, 1.0f));

    /**
     * Odd-numbered colour slots and color2 alternate bases: color1 defaults to COLOR_IN and color2
     * to COLOR_OUT. color3 to color5 set their own DefaultShape values.
     */
    public static final FilterConfig colorParam = colorInParam.withName("color").withSeed("Color");
    public static final FilterConfig color1Param = colorInParam.withName("color1").withSeed("Color 1");
    public static final FilterConfig color2Param = colorOutParam.withName("color2").withSeed("Color 2");
    public static final FilterConfig color3Param = colorInParam.withName("color3").withSeed("Color 3").withValueOf(DefaultShape.COLOR_3);
    public static final FilterConfig color4Param = colorInParam.withName("color4").withSeed("Color 4").withValueOf(DefaultShape.COLOR_4);
    public static final FilterConfig color5Param = colorInParam.withName("color5").withSeed("Color 5").withValueOf(DefaultShape.COLOR_5);

    static {
        // result not kept
        colorInParam.withName("color6").withSeed("Color 6").withValueOf(DefaultShape.COLOR_6);
    }

    /**
     * The border and high-frequency colours add a short description through withDescription.
     * highFreqColorParam also takes DefaultShape.GLOW as its value.
     */
    public static final FilterConfig borderColorParam = colorInParam.withName("borderColor").withSeed("Border color").withDescription("Border Col.");
    public static final FilterConfig highFreqColorParam = colorInParam.withName("highFreqColor").withSeed("High Frequency Color").withDescription("HF Color").withValueOf(DefaultShape.GLOW);
    public static final FilterConfig tintParam = colorInParam.withName("tint").withSeed("Tint");

    /**
     * Glow and neon are signed templates over -1..1, unlike the one-sided colour channels.
     */
    public static final FilterConfig glowParam = templateParam.withName("glow").withSubtitle("Glow");
    public static final FilterConfig neonParam = templateParam.withName("neon").withSubtitle("Neon");

    public static final FilterConfig colorSchemeParam = templateOffset.withName("colorScheme").withSeed("color scheme").withSubtitle("ColorScheme");

    /**
     * Array of RgbaType whose value is a two-entry list of COLOR_IN and COLOR_OUT built by
     * UiUtilsKt.listOfNonNull. It passes 64 and true in slots no other config here fills.
     */
    public static final FilterConfig paletteColorsParam = new FilterConfig("palette", new ArrayType(RgbaType.instance), UiUtilsKt.listOfNonNull(new Color2[]{DefaultShape.COLOR_IN, DefaultShape.COLOR_OUT}), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 64, true, null, 1072955384);

    /**
     * Integer channel selector with value 0. Its extras map the nine indices 0..8 to red, green,
     * blue, hue, saturation, luminance and three HSLuv components, so the value 0 selects "red".
     * createChoice starts from this config.
     */
    public static final FilterConfig channelParam = new FilterConfig("channel", IntType.INSTANCE, 0, null, null, null, null, null, null, null, null, null, MapUtils.mapOf(Pairs.to(0, "red"), Pairs.to(1, "green"), Pairs.to(2, "blue"), Pairs.to(3, "hue"), Pairs.to(4, "saturation"), Pairs.to(5, "luminance"), Pairs.to(6, "HSLuv:H"), Pairs.to(7, "HSLuv:S"), Pairs.to(8, "HSLuv:L")), null, null, null, null, null, null, null, null, 1073737720);
    /**
     * Reuses the name "channel" on the signed ±10 template, with value 1.0, withResolvedType and a
     * scale of 4.0. createScalar starts from this config.
     */
    public static final FilterConfig channelScaledParam = templateScaled.withName("channel").withValueOf(1.0).withResolvedType().withScale(4.0);

    /**
     * Blend mode extras use keys 0 to 5, then 10 and 11, with no entries for 6 to 9. The value 0
     * maps to "normal".
     */
    public static final FilterConfig blendModeParam = new FilterConfig("blendMode", IntType.INSTANCE, 0, null, null, null, null, null, null, null, null, null, MapUtils.mapOf(Pairs.to(0, "normal"), Pairs.to(1, "add"), Pairs.to(2, "multiply"), Pairs.to(3, "subtract"), Pairs.to(4, "difference"), Pairs.to(5, "divide"), Pairs.to(10, "lightest"), Pairs.to(11, "darkest")), null, "Mode", "blend mode", null, null, null, null, null, 1073688568);

    public static final FilterConfig shadowsParam = templateOffset.withName("shadows").withSubtitle("Shadows");
    /**
     * The signed form of shadowsParam, under the same name "shadows".
     */
    public static final FilterConfig templateShadowsParam = templateParam.withName("shadows").withSubtitle("Shadows");

    public static final FilterConfig subdividingParam = templateOffset.withName("subdividing");

    /**
     * Mat4Type config named "template", with a Mat4 built once at class initialization. The alias
     * MATRIX4 refers to it.
     */
    public static final FilterConfig transformTemplateParam = new FilterConfig("template", Mat4Type.instance, new Mat4(null, null, null, null, 15), null, null, null, null, null, null, null, null, null, null, null, "Transform", null, null, null, null, null, null, 1073725432);

    /**
     * Integer background style with four labelled extras, 0 to 3. backgroundStyleNamedParam below
     * shares the name but is a continuous 0..1 template.
     */
    public static final FilterConfig backgroundStyleParam = new FilterConfig("backgroundStyle", IntType.INSTANCE, 0, null, null, null, null, null, null, null, null, null, MapUtils.mapOf(Pairs.to(0, "Sphere Map"), Pairs.to(1, "Planar"), Pairs.to(2, "Box Map"), Pairs.to(3, "RGB")), null, "Background", "background style", "bkg. style", null, null, null, null, 1073623032);
    public static final FilterConfig backgroundStyleNamedParam = templateOffset.withName("backgroundStyle").withSubtitle("BackgroundStyle");

    /**
     * Chains two ranges onto templateOffset, -2..2 through withPoint and -10..10 through
     * withOffset, and sets the value 1.0 last.
     */
    public static final FilterConfig refractionIndexParam = templateOffset.withName("refractionIndex").withSeed("refraction index").withDescription("refract. ind.").withSubtitle("Refraction").withPoint(ExpressionParser.range(-2.0, 2.0)).withOffset(ExpressionParser.range(-10.0, 10.0)).withValueOf(1.0);
    /**
     * Passes templateOffset's own 0..1 range again through withPoint and sets the value 0.0.
     */
    public static final FilterConfig reflectivityParam = templateOffset.withName("reflectivity").withSubtitle("Reflectivity").withPoint(ExpressionParser.range(0.0, 1.0)).withValueOf(0.0);

    ////// Text
    public static final FilterConfig textParam = new FilterConfig("text", StringType.INSTANCE, "", null, null, null, null, null, null, null, null, null, null, null, "Text", null, null, null, null, null, null, 1073725432);
    /**
     * Integer font selector with value 0. Key 0 maps to a plain string, while keys 1 to 6 map to
     * NamedItem pairs of a display name and a .ttf file name, so consumers see two value types in
     * one map.
     */
    public static final FilterConfig fontParam = new FilterConfig("font", IntType.INSTANCE, 0, null, null, null, null, null, null, null, null, null, MapUtils.mapOf(Pairs.to(0, "Roboto"), Pairs.to(1, new NamedItem("Alien Lines", "Alien_lines.ttf")), Pairs.to(2, new NamedItem("Echolot", "Echolot.ttf")), Pairs.to(3, new NamedItem("Oswald", "Oswald-Regular.ttf")), Pairs.to(4, new NamedItem("VCR", "VCR_OSD_MONO.ttf")), Pairs.to(5, new NamedItem("Chopper", "Chopper.ttf")), Pairs.to(6, new NamedItem("Fancy Decorations", "FancyDecorations.ttf"))), null, "Font", null, null, null, null, null, null, 1073721336);

    /**
     * One-sided template named "frame" with withResolvedType, as channelScaledParam also uses.
     */
    public static final FilterConfig frameParam = templateOffset.withName("frame").withSubtitle("Frame").withResolvedType();
    /**
     * Adds a 0..10 range through withOffset and sets the value 0.5.
     */
    public static final FilterConfig ditheringAmountParam = templateOffset.withName("dithering").withSubtitle("Dithering").withOffset(ExpressionParser.range(0.0, 10.0)).withValueOf(0.5);

    // The effects' other names for the parameters above (declared last, so the originals are set).
    public static final FilterConfig color1 = color1Param;
    /**
     * Each alias assigns the same object reference as the field it names, so color1 == COLOR1 ==
     * color1Param holds. These must stay below their targets or they would copy null.
     */
    public static final FilterConfig color2 = color2Param;
    public static final FilterConfig COLOR1 = color1Param;
    public static final FilterConfig COLOR2 = color2Param;
    /**
     * P_modelTransform and viewTransform point at the unclipped modelTransformParam and
     * viewTransformParam, not at their clipped forms.
     */
    public static final FilterConfig P_modelTransform = modelTransformParam;
    public static final FilterConfig viewTransform = viewTransformParam;
    // the shapes that name these read their picture as __source__ (u_Source): the picture is "source"
    public static final FilterConfig source1Param = imageSourceMapped;
    /**
     * source1Param and P_source1 both hold imageSourceMapped, named "source". Only SOURCE1 holds
     * the config named "source1".
     */
    public static final FilterConfig P_source1 = imageSourceMapped;
    public static final FilterConfig SOURCE1 = source1Mapped;
    // optional: the effects that name it (iridize) take the source itself when no source2 is given
    public static final FilterConfig source2 = source2SourcesMapped;
    /**
     * SOURCE2 is the non-optional ImageViewType2 form, while source2 above is the optional form;
     * the two aliases are different objects.
     */
    public static final FilterConfig SOURCE2 = source2Mapped;
    /**
     * Refers to the Mat4-typed transformTemplateParam.
     */
    public static final FilterConfig MATRIX4 = transformTemplateParam;

    /**
     * An integer parameter named name whose default is value: the channel selector's six flags
     * default to their own channel (red 0, green 1, ... luminance 5), each one of the nine (0..8).
     */
    public static FilterConfig flag(int value, String name) {
        // Unlike the static fields, this builds a new FilterConfig on each call through its
        // three-argument constructor and passes it to ColumnLayout.rangedParam with the bounds 0.0
        // and 8.0. Those bounds match the nine indices 0..8 of channelParam's extras, so flag(5,
        // "luminance") gives a config with value 5 inside that range.
        return app.compose.ColumnLayout.rangedParam(0.0, 8.0, new FilterConfig(name, IntType.instance, value));
    }
}
