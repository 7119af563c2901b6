/*
 * Builds the editor's model of effects and of the program being edited. At construction it
 * evaluates a few helper procedures into a scripting environment, creates each effect once through
 * its maker and files it into named groups, registers those groups in two lists, and describes the
 * activities and sections that show them. Construction order matters: the environment exists
 * before any group is built, the groups exist before the modules install into the environment, and
 * the expression holders, history and listener lists are set only after the group block.
 * Afterwards setStableExprWithHistory, execute and updateNode move expressions between the stable,
 * current, edited and copy holders, push to the undo history and call the registered listeners,
 * while findBookmark, findEffectFromNode and the add methods grow the bookmark store and the
 * groups from parsed or supplied code.
 */
package app.effects2

import com.bravotec.cymevia.R
import com.bravotec.pap2.effects.alchemy.PixelSort
import com.bravotec.pap2.effects.basic.CropAndResizeRel
import com.bravotec.pap2.effects.draw.CanvasCircleBrush
import com.bravotec.pap2.effects.draw.CanvasGlitchBrush
import com.bravotec.pap2.effects.draw.CanvasSmoothCircleBrush
import com.bravotec.pap2.effects.draw.CanvasSprayBrush
import com.bravotec.pap2.effects.generate.DitheringPattern
import com.bravotec.pap2.effects.mosaic.RandomTilePlacer
import com.bravotec.pap2.effects.text.Text
import expr.CachedNode
import expr.ConstantExpr
import expr.EffectParameters
import expr.Environment2
import expr.ExprEvaluator
import expr.ExprNode
import expr.FunCall
import expr.IfExpr
import expr.ImageType
import expr.LambdaExpr
import com.bravotec.pap2.engine.ModuleRegistry
import expr.NameKey
import expr.NodeHolder2
import expr.ConsCell
import expr.PrimitiveRegistry
import expr.StringLiteral
import expr.UnspecifiedValue
import expr.Value
import com.bravotec.pap2.engine.toArgumentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import engine.Program
import expr.Computer
import app.callbacks.Evaluator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.cache2.AppLogger
import app.cache2.UndoHistory
import expr.ExpressionCompiler
import app.devtools.LayerTestEffect
import app.devtools.NoiseTestEffect
import app.effect.shader.AdjustFunction
import app.effect.shader.AdjustHsluvFunction
import app.effect.shader.ChannelMultiplierFunction
import app.effect.shader.ChannelSwapFunction
import app.effect.shader.ColorBalanceFunction
import app.effect.shader.ColorListToPaletteImage
import app.effect.shader.ColorSwap
import app.effect.shader.Duotone
import app.effect.shader.EmphasizeColor
import app.effect.shader.EmphasizePalette
import app.effect.shader.HueShiftBands
import app.effect.shader.HueShiftFan
import app.effect.shader.HueShiftTunnel
import app.effect.shader.InkDuotoneEffect
import app.effect.shader.IridizeEffect
import app.effect.shader.LocalAdjustHsluvEffect
import app.effect.shader.LumSelectEffect
import app.effect.shader.PalettePosterizeFromImageFunction
import app.effect.shader.PalettePosterizeFunction
import app.effect.shader.PosterizePalette
import app.effect.shader.PosterizeSourceColors
import app.effect.shader.Quadtone
import app.effect.shader.RadialColorDispersion
import app.effect.shader.RandomColorDispersion
import app.effect.shader.SelectByColorDifference
import app.effect.shader.SelectByHue
import app.effect.shader.Tritone
import app.effect.shader.Vignette
import app.effect3.CircularMirrorShader
import app.effect3.CombiKaleidoscopeShader
import app.effect3.HexKaleidoscopeShader
import app.effect3.HyperKaleidoscopeFunction
import app.effect3.IteratedScalingFunction
import app.effect3.KaleidoscopeEffect
import app.effect3.KaleidoscopeFunction
import app.effect3.KifsEffect
import app.effect3.MirrorLakeEffect
import app.effect3.MirrorOptEffect
import app.effect3.QuadMirrorEffect
import app.effect3.SeamlessEffect
import app.effect3.SmoothKaleidoscopeEffect
import app.effect.BlurProcedures
import app.effects.BumpEffect
import app.effects.DropsEffect
import app.effects.FlowerEffect
import app.effects.FrostedGlassEffect
import app.effects.GalliumEffect
import app.effects.GlassHexTilesEffect
import app.effects.GlassRectTilesEffect
import app.effects.GlassTriangleTiles
import app.effects.Globe
import app.effects.GradientDisplacement
import app.effects.GridRandomDistortion
import app.effects.GridSineDistortion
import app.effects.GridSineDistortion2
import app.effects.HelixWavesEffect
import app.effects.LinearRipplesEffect
import app.effects.MarbleEffect
import app.effects.MultiDistortEffect
import app.effects.PinchEffect
import app.effects.QuickCopperEffect
import app.effects.QuickSilverEffect
import app.effects.RadialShimmerEffect
import app.effects.RipplesEffect
import app.effects.RubidiumEffect
import app.effects.ShimmerEffect
import app.effects.SlimEffect
import app.effects.StretchEffect
import app.effects.SwirlEffect
import app.effects.TurbulenceEffect
import app.effects.TurbulenceEffect2
import app.effects.TurbulenceLayersEffect
import app.effects.WaveFlowEffect
import app.effects.WavesEffect
import app.effects.WhirlEffect
import app.effects.circles.CircleListPainter
import app.effects.circles.CircleMosaicEffect
import app.effects.circles.SquareMosaic
import app.effects3.BokehLightsEffect
import app.effects3.CausticsEffect
import app.effects3.DirectionalLightEffect
import app.effects3.FireworksEffect
import app.effects3.HaloEffect
import app.effects3.StarEffect
import app.effects3.SunbeamEffect
import app.effects4.CubeOctahedronShape
import app.effects4.CubeShape
import app.effects4.CubeSpheres2Shape
import app.effects4.CubeSpheresShape
import app.effects4.CubeStairShape
import app.effects4.HeightMapScene
import app.effects4.InfiniteCylindersShape
import app.effects4.InfiniteSpheroidsShape
import app.effects4.InfiniteStructureShape
import app.effects4.MengerSpongeMaterial
import app.effects4.MeshSurfaceNode
import app.effects4.MobiusTorus
import app.effects4.PerspectiveEffect
import app.effects4.SdfShape
import app.effects4.Sphere
import app.effects4.SphereElevationMap
import app.effects4.SphereMapPresets
import app.effects4.SpheresOld
import app.effects4.SpheresSdfScene
import app.effects4.SphericalTopographyModel
import app.effects4.TopographyModel
import app.effects4.Torus
import app.effects4.TorusGem
import app.effects4.TorusMapEffect
import app.effects4.TranslucentSlicesEffect
import app.effects4.Truchet1Shader
import app.effects4.Truchet2Shader
import app.effects4.VoxelElevationMap
import app.effects4.WallpaperEffect
import app.effects4.WireframeNode
import app.effects5.ScanlinesEffect
import app.effects5.StaticNoise
import app.effects6.BandMapEffect
import app.effects6.ContourEffect
import app.effects6.FlowTraceEffect
import app.effects6.HalftoneEffect
import app.effects6.HueStripesEffect
import app.effects6.PencilEffect
import app.effects6.ShardsEffect
import app.effects6.TriangleFrostingEffect
import app.effects7.BloomEffect
import app.effects7.GaussianBlurEffect
import app.effects7.GaussianBlurHPass
import app.effects7.GaussianBlurVPass
import app.effects7.LensBlurEffect
import app.effects7.LensBlurHPass
import app.effects7.LensBlurVPass
import app.effects7.RadialDispersionEffect
import app.effects7.SoftFocusEffect
import app.fractal.BurningShipFeather
import app.fractal.BurningShipOrbits
import app.fractal.CollatzOrbits
import app.fractal.EvilEyeOrbits
import app.fractal.Fractalize
import app.fractal.Mandelbrot
import app.fractal.MandelbrotCloud
import app.fractal.MandelbrotCurbedEffect
import app.fractal.MandelbrotFeatherEffect
import app.fractal.MandelbrotMappedEffect
import app.fractal.MandelbrotOrbits
import app.fractal.MandelbrotOrbitsOld
import app.fractal.PortalsEffect
import app.glitch.PixelDriftEffect
import app.glitch.PixelDriftTestEffect
import billing.Availability
import app.preferences2.PrefKeys
import app.pattern.CheckerboardPattern
import app.pattern.CircleGradientPattern
import app.pattern.CircleGradientPattern2
import app.pattern.CircuitPattern
import app.pattern.CitySkylineEffect
import app.pattern.CrossStitch
import app.pattern.FlatFill
import app.pattern.FourCornerGradient
import app.pattern.GenWaves
import app.pattern.Gradient
import app.pattern.Hatch
import app.pattern.HexCubesEffect
import app.pattern.LoopsEffect
import app.pattern.MoireEffect
import app.pattern.PerlinNoiseEffect
import app.pattern.PlaidPattern
import app.pattern.PlasmaGradient
import app.pattern.PointGradient
import app.pattern.RandomConeGradients
import app.pattern.RosacesBorderFilter
import app.pattern.RosacesFilter
import app.pattern.RosettePattern
import app.pattern.SmoothHatchPattern
import app.pattern.TestChartPattern
import app.pattern.TrianglesPattern
import app.pattern.TruchetPattern
import app.pattern.VoronoiGemsPattern
import app.pattern.VoronoiHatchPattern
import app.pattern.VoronoiNoiseEffect
import app.pattern.XorPatternsEffect
import app.placeholders.Dummy
import app.placeholders.EmptyEffect
import app.preset.BurstPreset
import app.preset.CompoundEyePreset
import app.preset.CyclonePreset
import app.preset.HexWallPreset
import app.preset.MandelloopsPreset
import app.preset.PixelGlowPreset
import app.preset.StarLakePreset
import app.preset.TokamakPreset
import app.preset.WhiteInfinitePreset
import app.script.ScriptProcedure
import app.host.ModelHost
import app.effect4.StatusMessageLambda
import app.shader.effect.InversePolarEffect
import app.shader.effect.PolarEffect
import app.shader.effect.SpiralAEffect
import app.shader.effect.SpiralDrosteEffect
import app.shader.effect.SpiralEffect
import app.shader.effects.BrokenGlassEffect
import app.shader.effects.CellsEffect
import app.shader.effects.ConcentricCircleBreaksEffect
import app.shader.effects.ConcentricSquareBreaksEffect
import app.shader.effects.InlineBreaksEffect
import app.shader.effects.SpiralBreaksEffect
import app.shader.effects.SquareShuffleEffect
import app.shader.nodes.BloomCombineNode
import app.shader.nodes.ColumnCombineNode
import app.shader.nodes.HalftoneCombineNode
import app.shader.nodes.LinearBlendNode
import app.shader.nodes.MaskedBlendNode
import app.shader.nodes.OverlayNode
import app.shader.nodes.SplitCombineNode
import app.shader.nodes.TileCombineNode
import app.shader.pixelate.CairoPixelateFilter
import app.shader.pixelate.DitheredPixelateFilter
import app.shader.pixelate.DownsampleFilter
import app.shader.pixelate.HexPixelateFilter
import app.shader.pixelate.PixelateFilter
import app.shader.pixelate.PixelateVariableShader
import app.shader.pixelate.StreakCirclesFilter
import app.shader.streak.ColumnStreak
import app.shader.streak.ParabolicStreak
import app.shader.streak.RadialInterpolate
import app.shader.streak.RadialStreak
import app.shader.streak.TangentCircleStreak
import app.shader.streak.TiledStreakShader
import app.shapes.BarcodeShape
import app.shapes.CircleGraphicsShape
import app.shapes.DiskShape
import app.shapes.GridOfSquaresShape
import app.shapes.HeartShape
import app.shapes.InterpolatedShape
import app.shapes.IteratedShape
import app.shapes.OutrunSunShape
import app.shapes.RectShape
import app.shapes.SegmentCrossCurveShape
import app.shapes.SegmentSpiralEffect
import app.shapes.SierpinskiShape
import app.shapes.SquareSegmentsEffect
import app.shapes.StarShape
import app.shapes.TriangleShape
import app.shapes.VesicaShape
import app.storage.DocumentStore
import effect.ComicsEffect
import effect.CorruptionCreepEffect
import effect.FilmEffect
import effect.ImpactEffect
import effect.ModernVintageEffect
import effect.ParallaxNoiseEffect
import effect.PrismEffect
import effect.ReverieEffect
import effect.RoughBorderEffect
import app.tools.ResizeEffect
import app.ui.section.SectionStyle
import app.ui2.replaceChild
import app.ui2.toValue
import app.ui2.withLicense
import app.warp.FractalWarpEffect
import app.warp.RadialWarpEffect
import app.warp.WarpMapEffect
import effects.presets.EtchedCirclesPreset
import effects.presets.EyeMandalaPreset
import effects.presets.GlossTexturePreset
import effects.presets.KnifePaintingPreset
import effects.presets.LayeredLinesPreset
import effects.presets.MetalPreset
import effects.presets.PointillismPreset
import effects.presets.SaintRemyPreset
import effects.presets.WatercolorPreset
import effects.rotate.CropOperation
import effects.rotate.CropAndResizeOperation
import effects.rotate.FlipRotate90Operation
import effects.rotate.IdentityOperation
import effects.rotate.RotateSmartEffect
import app.drawing.EraserTool
import filters.shader.ChannelMixBWEffect
import filters.shader.ColorFilteredBWEffect
import illusions.BentRowsIllusion
import illusions.CircleRippleIllusion
import illusions.DiamondsIllusion
import illusions.ScintillatingIllusion
import illusions.SquareRippleIllusion
import render.effect.DehazeEffect
import render.effect.DustEffect
import render.effect.EmbossEffect
import render.effect.NoiseEffect
import render.effect.ShadeEffect
import render.effect.SharpenEffect
import render.effect.SmoothenEffect
import shader.border.BubbleBorder
import shader.border.CristalBorder
import shader.border.CrossHatchBorder
import shader.border.DisplacedBorderEffect
import shader.border.MarkerBorderEffect
import shader.border.SimpleBorderEffect
import shader.border.TriColorBorderEffect
import shader.border.WeaveBorderEffect
import shader.effects.BandingEffect
import shader.effects.BismuthEffect
import shader.effects.BlockCorruptEffect
import shader.effects.CopperEffect
import shader.effects.Coral2Effect
import shader.effects.CoralEffect
import shader.effects.DefectEffect
import shader.effects.DichotomicBreakEffect
import shader.effects.DichotomicStreakEffect
import shader.effects.GhostingEffect
import shader.effects.GhostingMergeEffect
import shader.effects.HighFreqBandingEffect
import shader.effects.ModulationEffect
import shader.effects.MultiShiftEffect
import shader.effects.QuartzEffect
import shader.effects.RgbOffsetEffect
import shader.effects.RgbSpikeEffect
import shader.effects.RockSaltEffect
import shader.effects.SquareNoiseEffect
import shader.effects.StreakExpandEffect
import shader.effects.StreakExtendEffect
import shader.effects.StreakInterpolateEffect
import shader.effects2.EdgesEffect
import shader.effects2.GradientMapEffect
import shader.effects2.GradientStrokesEffect
import shader.effects2.HueGradEffect
import shader.effects2.LargestRadiusEffect
import shader.effects2.LumGradEffect

/**
 * Kotlin runs property initializers and init blocks in declaration order, so each field can rely
 * only on those declared above it: the group block needs the maps and environment declared first,
 * and the holders, history and listener lists further down are set only after every group exists.
 */
class EditSession : EffectModel() {
    /**
     * Set from outside after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: ModelHost

    /**
     * Holds one effect per maker name: buildGroup looks here before creating, so a maker whose
     * name appears in several groups yields the same Effect instance in each. A null from
     * createEffect is stored, but getOrPut treats a stored null as absent and asks the maker again
     * on the next lookup.
     */
    @JvmField val effectsByName = LinkedHashMap<String, Effect?>()
    @JvmField val lookupTable = LinkedHashMap<Any, Any>()
    /**
     * The evaluation context passed to every ExprEvaluator call in buildEnvironment; it is
     * declared before environment because that initializer reads it.
     */
    @JvmField val evalContext = BlurProcedures.createEnvironment()
    @JvmField val groupListFlow = MutableStateFlow(EffectGroupList(null, 3))

    // effect -> every group that lists it
    @JvmField val groupsByEffect = LinkedHashMap<Effect, MutableSet<Layer>>()
    /**
     * The primitive bindings that environment extends. buildEnvironment reads this field, so it
     * has to be initialized before environment on the next line.
     */
    @JvmField val baseEnvironment = PrimitiveRegistry.buildEnvironment()
    /**
     * A child of baseEnvironment that holds myswirl, multiSwirl and droplets; the modules
     * installed in the init block, defineValue and defineProcedure all write into this one, and
     * the compilers in findBookmark and findEffectFromNode resolve names through it.
     */
    @JvmField val environment = buildEnvironment()

    init {
        // Set before the groups below are built, because their makers may reach lispEnv.
        lispEnv = environment
    }

    /**
     * Built first, empty and not visible. The four add...Effect methods put every effect they
     * create into it after their own groups, and countEffects counts over it.
     */
    @JvmField val allGroup: Layer = createGroup("all", "Regularity", false)
    /**
     * These vals get no initializer here; the compiler requires the init block below to assign
     * each one exactly once before it ends.
     */
    @JvmField val utilityGroup: Layer
    @JvmField val customGroup: Layer
    @JvmField val generatorGroup: Layer
    @JvmField val basicsGroup: Layer
    @JvmField val textGroup: Layer
    @JvmField val drawingGroup: Layer
    /**
     * groups holds only the groups meant for display, in display order; allGroups holds those plus
     * allGroup, devGroup and utilityGroup.
     */
    @JvmField val groups: EffectGroupList
    @JvmField val allGroups: EffectGroupList
    /**
     * Built at the very end of the init block from the section specs there.
     */
    @JvmField val activities: List<ActivitySpec>

    /**
     * Properties declared after this block (the expression holders, history, scope)
     * are not yet set while it runs. Nothing here may use them.
     */
    init {
        // Created with visible set to true, yet it is registered only in allGroups below, not in
        // groups.
        utilityGroup = createGroup("utility", "Tools", true, DitheringPattern)
        // The randomize action looks the random effect up by name in this group.
        addToGroup(RandomEffect(this), utilityGroup)
        // Built only for its side effects: each maker's effect is created, cached in
        // effectsByName, set up and tiered, but the Layer itself is kept in no field or list.
        createGroup(
            "hidden", "Hide", false,
            IdentityOperation.INSTANCE,
            CropAndResizeOperation.INSTANCE,
            CropAndResizeRel,
            ColorListToPaletteImage.instance,
            BloomCombineNode.INSTANCE,
            GaussianBlurHPass.instance,
            GaussianBlurVPass.instance,
            LensBlurHPass.instance.proSpec(),
            LensBlurVPass.instance,
            GaussianBlurHPass.instance,
            GaussianBlurVPass.instance,
            Dummy,
            EmptyEffect,
            PosterizeSourceColors.instance,
            PosterizePalette.instance,
            app.effects4.HeightMapOperator.INSTANCE,
            categories.Category
        )
        // Built with no makers, so the mapping group starts empty.
        val mappingGroup = createMappingGroup()
        // Also empty at construction; findEffectFromNode adds custom effects to it when they are
        // read later.
        customGroup = createCustomGroup()
        // Wrapped makers such as variant(), proTier() or getTier() go through buildGroup like bare
        // ones: the effect is looked up by the maker's name, and the maker's priceTier is applied
        // only while the effect's tier is still Free.
        val frameGroup = createGroup(
            "frame", "Border", true,
            SimpleBorderEffect.INSTANCE,
            BubbleBorder.INSTANCE.variant(),
            CristalBorder.INSTANCE,
            CrossHatchBorder.INSTANCE,
            DisplacedBorderEffect.INSTANCE.proTier(),
            MarkerBorderEffect.INSTANCE.variant(),
            TriColorBorderEffect.INSTANCE.getTier(),
            WeaveBorderEffect.INSTANCE.getTier()
        )
        // Several makers here reappear elsewhere, such as PerlinNoiseEffect and the fractals in
        // fractalGroup and the illusions in opticalGroup. Wherever the names match, effectsByName
        // hands each group the same instance and groupsByEffect records every group it sits in.
        generatorGroup = createGroup(
            "generator", "Seed2", true,
            FlatFill.INSTANCE,
            Gradient.INSTANCE,
            PointGradient.INSTANCE,
            CircleGradientPattern.INSTANCE,
            FourCornerGradient.INSTANCE,
            CircleGradientPattern2.INSTANCE.variant(),
            PlasmaGradient.INSTANCE.getUpgradeInfo(),
            RandomConeGradients.INSTANCE,
            CheckerboardPattern.INSTANCE,
            CircuitPattern.INSTANCE,
            CrossStitch.INSTANCE.variant(),
            GenWaves.INSTANCE,
            Hatch.INSTANCE,
            SmoothHatchPattern.INSTANCE,
            HexCubesEffect.INSTANCE.variant(),
            LoopsEffect.INSTANCE,
            MoireEffect.INSTANCE.getProVersion(),
            CitySkylineEffect.INSTANCE,
            PerlinNoiseEffect.INSTANCE.withLicense(Availability.Plus),
            PlaidPattern.INSTANCE.getTier(),
            RosacesFilter.INSTANCE.variant(),
            RosacesBorderFilter.INSTANCE.createPlusOperation(),
            RosettePattern.INSTANCE.getRequiredLicense(),
            TrianglesPattern.INSTANCE.variant(),
            TruchetPattern.INSTANCE.buildPlusItem(),
            VoronoiGemsPattern.INSTANCE.variant(),
            VoronoiHatchPattern.INSTANCE,
            VoronoiNoiseEffect.INSTANCE.variant(),
            XorPatternsEffect.INSTANCE.getProVersion(),
            ScintillatingIllusion.INSTANCE,
            BentRowsIllusion.INSTANCE.getAccessRule(),
            SquareRippleIllusion.INSTANCE.getAccessRule(),
            CircleRippleIllusion.INSTANCE.getAccessRule(),
            DiamondsIllusion.INSTANCE.getAccessRule(),
            Mandelbrot.INSTANCE.variant(),
            Fractalize.INSTANCE.getProVariant(),
            MandelbrotOrbits.instance.variant(),
            MandelbrotFeatherEffect.INSTANCE.variant(),
            BurningShipOrbits.INSTANCE.variant(),
            EvilEyeOrbits.INSTANCE.variant(),
            CollatzOrbits.INSTANCE.variant(),
            BurningShipFeather.INSTANCE.variant(),
            DitheringPattern.newOptions()
        )
        // Lists bare makers of illusions already listed wrapped in generatorGroup. When the names
        // match, the cached effects are reused, and since a tier changes only while it is Free, a
        // non-Free tier set through the generator entries (for instance
        // BentRowsIllusion.getAccessRule()) stays in force here.
        val opticalGroup = createNestedGroup(
            "optical", "Eye", true,
            BentRowsIllusion.INSTANCE,
            SquareRippleIllusion.INSTANCE,
            ScintillatingIllusion.INSTANCE,
            CircleRippleIllusion.INSTANCE,
            DiamondsIllusion.INSTANCE
        )
        // AdjustFunction.INSTANCE and SimpleBorderEffect.INSTANCE also appear in colorGroup and
        // frameGroup; frameGroup is built earlier, so the border effect is the cached instance
        // here.
        basicsGroup = createGroup(
            "basics", "Tool", true,
            AdjustFunction.INSTANCE,
            AdjustHsluvFunction.INSTANCE.getProDescriptor(),
            CropOperation.INSTANCE,
            FlipRotate90Operation.INSTANCE,
            RotateSmartEffect.INSTANCE,
            ColorBalanceFunction,
            SimpleBorderEffect.INSTANCE,
            DownsampleFilter.INSTANCE.proEffect(),
            ResizeEffect.defaultVariant(),
            // The editor's tools row (EditorToolsContent) shows the basics group's "eraser" as its last button.
            EraserTool.INSTANCE
        )
        // pin() is called on basicsGroup alone among the groups built here.
        basicsGroup.pin()
        // Lists mostly wrapped makers; localGroup, globalGroup and displacementGroup below list
        // bare makers of these effects, split into three nested subgroups.
        val distortGroup = createGroup(
            "distort", "Distort", true,
            WhirlEffect.INSTANCE,
            RadialShimmerEffect.instance.getProDefinition(),
            HelixWavesEffect.INSTANCE,
            SwirlEffect.INSTANCE.createNode(),
            BumpEffect.INSTANCE,
            RipplesEffect.instance,
            FlowerEffect.INSTANCE,
            LinearRipplesEffect.INSTANCE.variant(),
            PinchEffect.INSTANCE.getTier(),
            SlimEffect.instance,
            MultiDistortEffect.INSTANCE.getTier(),
            StretchEffect.instance,
            WaveFlowEffect.INSTANCE,
            ShimmerEffect.instance.getProDefinition(),
            TurbulenceLayersEffect.INSTANCE.getPort(),
            TurbulenceEffect2.INSTANCE.getPort(),
            Globe.INSTANCE.variant(),
            GridRandomDistortion.INSTANCE.getProduct(),
            MarbleEffect.INSTANCE.variant(),
            GlassRectTilesEffect.INSTANCE.variant(),
            GlassTriangleTiles.INSTANCE,
            GlassHexTilesEffect.INSTANCE.createProxy(),
            FrostedGlassEffect.INSTANCE.getPort(),
            DropsEffect.INSTANCE,
            GridSineDistortion.INSTANCE.variant(),
            TurbulenceEffect.INSTANCE.createNode(),
            GalliumEffect.INSTANCE.createProxy(),
            QuickCopperEffect.INSTANCE.getTier(),
            WavesEffect.INSTANCE.variant(),
            GridSineDistortion2.INSTANCE.getProduct(),
            GradientDisplacement.INSTANCE,
            QuickSilverEffect.INSTANCE.getTier(),
            RubidiumEffect.instance.getProDefinition(),
            WarpMapEffect.variant(),
            RadialWarpEffect.variant()
        )
        // A nested subgroup made from makers that distortGroup already listed in wrapped form.
        val localGroup = createNestedGroup(
            "local", "Local", true,
            RadialShimmerEffect.instance,
            Globe.INSTANCE,
            HelixWavesEffect.INSTANCE,
            SwirlEffect.INSTANCE,
            BumpEffect.INSTANCE,
            RipplesEffect.instance,
            LinearRipplesEffect.INSTANCE,
            PinchEffect.INSTANCE
        )
        // The second nested subgroup drawn from distortGroup's effects.
        val globalGroup = createNestedGroup(
            "global", "Global", true,
            SlimEffect.instance,
            StretchEffect.instance,
            WaveFlowEffect.INSTANCE,
            ShimmerEffect.instance,
            TurbulenceEffect2.INSTANCE,
            GridRandomDistortion.INSTANCE,
            MarbleEffect.INSTANCE,
            GlassRectTilesEffect.INSTANCE,
            GlassTriangleTiles.INSTANCE,
            GlassHexTilesEffect.INSTANCE,
            FrostedGlassEffect.INSTANCE,
            DropsEffect.INSTANCE,
            GridSineDistortion.INSTANCE,
            GradientDisplacement.INSTANCE,
            QuickSilverEffect.INSTANCE,
            RubidiumEffect.instance
        )
        // The third nested subgroup, holding the displacement effects of distortGroup.
        val displacementGroup = createNestedGroup(
            "displacement", "Displacement", true,
            TurbulenceEffect.INSTANCE,
            GalliumEffect.INSTANCE,
            QuickCopperEffect.INSTANCE,
            WavesEffect.INSTANCE,
            GridSineDistortion2.INSTANCE
        )
        // RadialColorDispersion and RandomColorDispersion carry the same withLicense calls again
        // in blurGroup, and RgbOffsetEffect and RgbSpikeEffect reappear in glitchGroup with other
        // wrappers.
        val colorGroup = createGroup(
            "color", "Color", true,
            AdjustFunction.INSTANCE,
            ColorSwap.instance.variant(),
            ChannelSwapFunction.INSTANCE,
            PalettePosterizeFromImageFunction.INSTANCE,
            ChannelMultiplierFunction.INSTANCE.getPlusDescriptor(),
            SelectByColorDifference.INSTANCE.getRequiredTier(),
            SelectByHue.INSTANCE.getRequiredTier(),
            EmphasizeColor.INSTANCE.getRequiredTier(),
            EmphasizePalette.INSTANCE,
            PalettePosterizeFunction.INSTANCE,
            LocalAdjustHsluvEffect.INSTANCE.getTierInfo(),
            Tritone.INSTANCE,
            Duotone.instance,
            InkDuotoneEffect.INSTANCE.variant(),
            Quadtone.instance.getProTier(),
            Vignette.INSTANCE,
            HueShiftBands.INSTANCE,
            HueShiftTunnel.INSTANCE.withLicense(Availability.Pro),
            HueShiftFan.INSTANCE.withLicense(Availability.Pro),
            IridizeEffect.INSTANCE.getTierInfo(),
            ChannelMixBWEffect.INSTANCE,
            ColorFilteredBWEffect.INSTANCE.variant(),
            LumSelectEffect.INSTANCE.getTierInfo(),
            RadialColorDispersion.instance.withLicense(Availability.Plus),
            RandomColorDispersion.INSTANCE.withLicense(Availability.Pro),
            RgbOffsetEffect.instance.variant(),
            RgbSpikeEffect.instance.variant()
        )
        // A nested subset of colorGroup's hue effects, listed bare.
        val hueGroup = createNestedGroup(
            "hue", "Hue", true,
            SelectByHue.INSTANCE,
            HueShiftBands.INSTANCE,
            HueShiftTunnel.INSTANCE,
            HueShiftFan.INSTANCE,
            IridizeEffect.INSTANCE
        )
        // The key "black&white" is stored and looked up exactly as written, ampersand included.
        val blackAndWhiteGroup = createNestedGroup(
            "black&white", "BlackAndWhite", true,
            Tritone.INSTANCE,
            ChannelMixBWEffect.INSTANCE,
            ColorFilteredBWEffect.INSTANCE
        )
        // BloomEffect.instance appears here through proSpec() and in blurGroup through
        // createNode(). This group is built first, so if the names match and this entry gives a
        // non-Free tier, that tier is the one kept.
        val lightGroup = createGroup(
            "light", "Light2", true,
            FireworksEffect.INSTANCE,
            HaloEffect.INSTANCE.getProVersion(),
            StarEffect.INSTANCE.variant(),
            SunbeamEffect.INSTANCE.getRequiredTier(),
            BokehLightsEffect.INSTANCE,
            CausticsEffect.INSTANCE.getLicenseGate(),
            DirectionalLightEffect.INSTANCE.variant(),
            BloomEffect.instance.proSpec()
        )
        // The last two entries repeat colorGroup's entries with the same licenses.
        val blurGroup = createGroup(
            "blur", "Blur", true,
            GaussianBlurEffect.instance,
            LensBlurEffect.instance,
            SoftFocusEffect.INSTANCE.defaultVariant(),
            RadialDispersionEffect.INSTANCE.getRequiredPlan(),
            BloomEffect.instance.createNode(),
            RadialColorDispersion.instance.withLicense(Availability.Plus),
            RandomColorDispersion.INSTANCE.withLicense(Availability.Pro)
        )
        // BloomCombineNode.INSTANCE was already listed in the hidden group; if the name matches,
        // this entry reuses that effect and groupsByEffect ties it to combine as well.
        val combineGroup = createGroup(
            "combine", "Combine", true,
            ColumnCombineNode.INSTANCE,
            LinearBlendNode.INSTANCE,
            OverlayNode.INSTANCE,
            HalftoneCombineNode.INSTANCE.getOutputPort(),
            SplitCombineNode.INSTANCE.getOutputPort(),
            MaskedBlendNode.INSTANCE.variant(),
            TileCombineNode.INSTANCE.getOutputPort(),
            BloomCombineNode.INSTANCE.getOutputPort()
        )
        // A flat group of mirror and kaleidoscope effects, each maker resolved through
        // effectsByName like any other.
        val mirrorGroup = createGroup(
            "mirror", "Mirror", true,
            MirrorOptEffect.INSTANCE,
            QuadMirrorEffect.INSTANCE,
            MirrorLakeEffect.INSTANCE,
            CircularMirrorShader.instance,
            KaleidoscopeFunction.INSTANCE,
            CombiKaleidoscopeShader.instance.getTierProxy(),
            HexKaleidoscopeShader.instance.getTierProxy(),
            SmoothKaleidoscopeEffect.INSTANCE.createPlusNode(),
            KaleidoscopeEffect.INSTANCE.getOptions(),
            SeamlessEffect.INSTANCE.getOptions(),
            KifsEffect.INSTANCE.getOptions(),
            HyperKaleidoscopeFunction.INSTANCE.getProTier(),
            IteratedScalingFunction.INSTANCE
        )
        // CitySkylineEffect and PerlinNoiseEffect are shared with generatorGroup, so their tier is
        // whatever the earlier group left unless it was still Free.
        val fractalGroup = createGroup(
            "fractal", "Fractal", true,
            PortalsEffect.instance,
            MandelbrotCloud.INSTANCE.variant(),
            MandelbrotOrbits.instance,
            MandelbrotFeatherEffect.INSTANCE.tierProxy(),
            MandelbrotCurbedEffect.INSTANCE,
            MandelbrotMappedEffect.INSTANCE.withLicense(Availability.Pro),
            BurningShipOrbits.INSTANCE.createController(),
            EvilEyeOrbits.INSTANCE.withLicense(Availability.Pro),
            CollatzOrbits.INSTANCE.withLicense(Availability.Pro),
            BurningShipFeather.INSTANCE.createProEffect(),
            CitySkylineEffect.INSTANCE,
            PerlinNoiseEffect.INSTANCE.withLicense(Availability.Plus),
            FractalWarpEffect.variant()
        )
        // A flat group of five polar and spiral makers.
        val polarGroup = createGroup(
            "polar", "Polar", true,
            PolarEffect.INSTANCE,
            InversePolarEffect.INSTANCE.createProVariant(),
            SpiralAEffect.INSTANCE,
            SpiralEffect.INSTANCE,
            SpiralDrosteEffect.INSTANCE.getProSpec()
        )
        // Shares makers with colorGroup, breakGroup and streakGroup; applyEffect runs again for
        // each listing of an effect, even when it comes from the cache.
        val glitchGroup = createGroup(
            "glitch", "Bug1", true,
            RgbOffsetEffect.instance,
            RgbSpikeEffect.instance.createPlusPort(),
            BlockCorruptEffect.INSTANCE.getProEdition(),
            DefectEffect.INSTANCE.getProInfo(),
            PixelDriftEffect.variant(),
            BandingEffect.INSTANCE.variant(),
            MultiShiftEffect.INSTANCE,
            ModulationEffect.INSTANCE,
            GhostingEffect.INSTANCE.getProProxy(),
            GhostingMergeEffect.INSTANCE.getProProxy(),
            HighFreqBandingEffect.INSTANCE.getProProxy(),
            QuartzEffect.instance,
            CopperEffect.INSTANCE.getProEdition(),
            RockSaltEffect.instance.variant(),
            SquareNoiseEffect.INSTANCE,
            CoralEffect.INSTANCE.getProEdition(),
            PalettePosterizeFromImageFunction.INSTANCE.variant(),
            ChannelMultiplierFunction.INSTANCE.variant(),
            DichotomicBreakEffect.INSTANCE.variant(),
            InlineBreaksEffect.instance.createNode(),
            SpiralBreaksEffect.instance.createNode(),
            SquareShuffleEffect.instance.variant(),
            CellsEffect.instance.variant(),
            BrokenGlassEffect.instance.defaultVariant()
        )
        // Lists BrokenGlassEffect, SpiralBreaksEffect and others that glitchGroup listed through
        // other wrappers.
        val breakGroup = createGroup(
            "break", "Break", true,
            BrokenGlassEffect.instance,
            SpiralBreaksEffect.instance,
            CellsEffect.instance.getTier(),
            InlineBreaksEffect.instance.createNode(),
            ConcentricCircleBreaksEffect.instance,
            ConcentricSquareBreaksEffect.instance.getTier(),
            SquareShuffleEffect.instance.getTier(),
            DichotomicBreakEffect.INSTANCE.getProInfo()
        )
        // PixelateVariableShader.INSTANCE.createPlusNode() is listed here and again in
        // alchemyGroup, and the bare maker appears in devGroup.
        val streakGroup = createGroup(
            "streak", "Streak", true,
            StreakExpandEffect.INSTANCE,
            StreakExtendEffect.INSTANCE,
            StreakInterpolateEffect.INSTANCE,
            ParabolicStreak.INSTANCE.variant(),
            ColumnStreak.INSTANCE.tiered(),
            RadialStreak.INSTANCE.tiered(),
            PixelateVariableShader.INSTANCE.createPlusNode(),
            TiledStreakShader.INSTANCE.createPlugin(),
            DichotomicStreakEffect.INSTANCE.getProProxy()
        )
        // A nested group built with no makers, so it starts empty.
        val mosaicGroup = createNestedGroup("mosaic", "Mosaic", true)
        // PixelSort is passed as an object with no accessor, like the other bare objects in this
        // block.
        val alchemyGroup = createGroup(
            "alchemy", "Alchemy2", true,
            PixelSort,
            SquareMosaic.INSTANCE.getProVariant(),
            ContourEffect.INSTANCE,
            BandMapEffect.INSTANCE,
            FlowTraceEffect.INSTANCE.variant(),
            CairoPixelateFilter.INSTANCE.proEffect(),
            HexPixelateFilter.INSTANCE.proEffect(),
            StreakCirclesFilter.INSTANCE.proEffect(),
            HalftoneEffect.INSTANCE.variant(),
            HueStripesEffect.INSTANCE.getProOption(),
            MetalPreset.INSTANCE,
            LumGradEffect.INSTANCE.variant(),
            CircleMosaicEffect.INSTANCE.proEffect(),
            PixelateVariableShader.INSTANCE.createPlusNode(),
            HalftoneCombineNode.INSTANCE.variant()
        )
        // The largest flat group of shapes and scenes; makers with withLicense get their
        // Availability applied only if the effect's tier is still Free.
        val threeDGroup = createGroup(
            "3D", "3D", true,
            PerspectiveEffect.INSTANCE,
            TranslucentSlicesEffect.INSTANCE,
            HeightMapScene.INSTANCE.variant(),
            SphereElevationMap.INSTANCE,
            TopographyModel.INSTANCE.getPro(),
            SphericalTopographyModel.INSTANCE.getPro(),
            VoxelElevationMap.INSTANCE.getProVersion(),
            TorusMapEffect.INSTANCE.requirePro(),
            WireframeNode.instance.getPlusVariant(),
            MeshSurfaceNode.instance.getPipeline2(),
            WallpaperEffect.INSTANCE.getProVersion(),
            Sphere.INSTANCE,
            CubeSpheres2Shape.instance,
            CubeStairShape.instance.withLicense(Availability.Plus),
            CubeSpheresShape.instance,
            Torus.INSTANCE,
            MobiusTorus.INSTANCE.withLicense(Availability.Pro),
            TorusGem.INSTANCE.withLicense(Availability.Pro),
            CubeOctahedronShape.instance.withLicense(Availability.Plus),
            InfiniteSpheroidsShape.instance,
            InfiniteStructureShape.instance.withLicense(Availability.Pro),
            InfiniteCylindersShape.instance.withLicense(Availability.Plus),
            Truchet1Shader.INSTANCE.withLicense(Availability.Pro),
            Truchet2Shader.INSTANCE.withLicense(Availability.Pro),
            CubeShape.instance.variant()
        )
        // A flat group of shape makers, several wrapped through lockedProxy().
        val shapeGroup = createGroup(
            "shape", "Shapes", true,
            DiskShape.INSTANCE,
            RectShape.INSTANCE,
            TriangleShape.INSTANCE,
            StarShape.INSTANCE.variant(),
            VesicaShape.INSTANCE,
            HeartShape.INSTANCE,
            SierpinskiShape.INSTANCE.variant(),
            IteratedShape.INSTANCE,
            GridOfSquaresShape.INSTANCE.lockedProxy(),
            BarcodeShape.INSTANCE,
            OutrunSunShape.INSTANCE.lockedProxy(),
            CircleGraphicsShape.INSTANCE.getProVariant(),
            SegmentSpiralEffect.INSTANCE.getOutputPort(),
            SquareSegmentsEffect.INSTANCE.getOutputPort(),
            SegmentCrossCurveShape.INSTANCE.lockedProxy()
        )
        // Text is the only maker in this group, which is kept in a field.
        textGroup = createGroup("text", "Text2", true, Text)
        // A flat group of texture effects.
        val textureGroup = createGroup(
            "texture", "Texture", true,
            NoiseEffect.instance,
            DustEffect.instance.createPlusProgram(),
            EmbossEffect.instance.createProProgram(),
            ShadeEffect.instance,
            SharpenEffect.instance,
            SmoothenEffect.instance,
            PencilEffect.INSTANCE.variant(),
            DehazeEffect.instance.variant()
        )
        // Three canvas brushes; CanvasSmoothCircleBrush is listed in devGroup instead.
        drawingGroup = createGroup(
            "drawing", "Draw", true,
            CanvasCircleBrush,
            CanvasSprayBrush.getPlusSpec(),
            CanvasGlitchBrush.asPro()
        )
        // Another nested group built with no makers.
        val minimalGroup = createNestedGroup("minimal", "Minimal", true)
        // A flat group of four effects.
        val statisticsGroup = createGroup(
            "statistics", "Statistics", true,
            EdgesEffect.INSTANCE.createPlusNode(),
            GradientStrokesEffect.INSTANCE,
            HueGradEffect.INSTANCE.createProNode(),
            LargestRadiusEffect.INSTANCE.createProNode()
        )
        // A flat group of five effects.
        val retroGroup = createGroup(
            "retro", "Retro", true,
            PixelateFilter.INSTANCE,
            DitheredPixelateFilter.INSTANCE,
            ScanlinesEffect.INSTANCE.createPlusNode(),
            StaticNoise.INSTANCE,
            BismuthEffect.INSTANCE.variant()
        )
        // The presets group that presetsSection and styleActivity refer to by the key "style".
        val styleGroup = createGroup(
            "style", "Stars", true,
            FilmEffect.INSTANCE,
            ParallaxNoiseEffect.INSTANCE,
            ReverieEffect.INSTANCE,
            ModernVintageEffect.INSTANCE,
            CorruptionCreepEffect.INSTANCE,
            ImpactEffect.INSTANCE,
            RoughBorderEffect.INSTANCE,
            PrismEffect.INSTANCE,
            ComicsEffect.INSTANCE
        )
        // Referred to by key from presetsSection and the transmogrify presets section.
        val artGroup = createGroup(
            "art", "Art", true,
            EyeMandalaPreset.INSTANCE,
            EtchedCirclesPreset.INSTANCE,
            LayeredLinesPreset.INSTANCE,
            GlossTexturePreset.INSTANCE,
            SaintRemyPreset.INSTANCE,
            WatercolorPreset.INSTANCE,
            PointillismPreset.INSTANCE,
            KnifePaintingPreset.INSTANCE
        )
        // Also referred to by key from presetsSection and the transmogrify presets section.
        val wonderGroup = createGroup(
            "wonder", "Saturn", true,
            CompoundEyePreset.INSTANCE,
            StarLakePreset.INSTANCE,
            MandelloopsPreset.INSTANCE,
            BurstPreset.INSTANCE,
            PixelGlowPreset.INSTANCE,
            TokamakPreset.INSTANCE,
            HexWallPreset.INSTANCE,
            WhiteInfinitePreset.INSTANCE,
            CyclonePreset.INSTANCE
        )
        // Built with visible set to false and registered only in allGroups.
        val devGroup = createGroup(
            "dev", "Dev", false,
            GradientMapEffect.INSTANCE,
            MengerSpongeMaterial.INSTANCE,
            PixelateVariableShader.INSTANCE,
            CanvasSmoothCircleBrush,
            LayerTestEffect,
            Mandelbrot.INSTANCE,
            Coral2Effect.INSTANCE,
            SpheresOld.INSTANCE,
            SpheresSdfScene.INSTANCE,
            InterpolatedShape.INSTANCE,
            ShardsEffect.INSTANCE,
            MandelbrotOrbitsOld.instance,
            CircleListPainter.INSTANCE.proVariant(),
            NoiseTestEffect,
            RadialInterpolate.INSTANCE,
            TangentCircleStreak.INSTANCE,
            TriangleFrostingEffect.INSTANCE,
            Fractalize.INSTANCE,
            TestChartPattern.INSTANCE,
            RandomTilePlacer,
            Sphere.INSTANCE, // SdfShape is abstract: its plain shape stands for it
            SphereMapPresets.INSTANCE,
            PixelDriftTestEffect
        )
        // Both lists start empty and are filled by the two loops below; every group field above
        // must already be assigned before the arrays name them.
        groups = EffectGroupList(null, 3)
        allGroups = EffectGroupList(null, 3)

        // Display order for groups. The array has 35 entries and leaves out allGroup, devGroup,
        // utilityGroup and the hidden group.
        val visibleGroups = arrayOf(
            basicsGroup, customGroup, distortGroup, colorGroup, lightGroup, textureGroup, mirrorGroup,
            breakGroup, alchemyGroup, artGroup, blurGroup, retroGroup, glitchGroup, streakGroup, combineGroup,
            polarGroup, threeDGroup, fractalGroup, shapeGroup, textGroup, drawingGroup, frameGroup,
            statisticsGroup, generatorGroup, styleGroup, wonderGroup, mappingGroup, opticalGroup, localGroup,
            globalGroup, displacementGroup, hueGroup, blackAndWhiteGroup, minimalGroup, mosaicGroup
        )
        // Each group is stored by key and appended, and observable.accept fires after every single
        // addition, so a subscriber sees the list grow one group at a time, 35 notifications here.
        // A repeated key would replace the map entry while the list kept both groups.
        for (group in visibleGroups) {
            groups.groupsByName[group.key] = group
            groups.groups.add(group)
            groups.observable.accept(groups)
        }
        // The same groups plus allGroup, devGroup and utilityGroup, 38 in all, in a slightly
        // different order.
        val everyGroup = arrayOf(
            allGroup, basicsGroup, customGroup, distortGroup, colorGroup, lightGroup, textureGroup, mirrorGroup,
            breakGroup, alchemyGroup, artGroup, blurGroup, retroGroup, glitchGroup, streakGroup, combineGroup,
            polarGroup, threeDGroup, fractalGroup, shapeGroup, textGroup, drawingGroup, frameGroup,
            statisticsGroup, generatorGroup, devGroup, styleGroup, wonderGroup, mappingGroup, opticalGroup,
            localGroup, globalGroup, utilityGroup, displacementGroup, hueGroup, blackAndWhiteGroup, minimalGroup,
            mosaicGroup
        )
        // Fills allGroups the same way, notifying once per group.
        for (group in everyGroup) {
            allGroups.groupsByName[group.key] = group
            allGroups.groups.add(group)
            allGroups.observable.accept(allGroups)
        }

        // Called before PrimitiveRegistry's module list (getProcedures) is read. Each module installs into
        // environment, which was built on top of baseEnvironment.
        ModuleRegistry.initialize()
        // Each module is cast to ScriptProcedure, so a module of any other type throws
        // ClassCastException and construction fails at this point.
        for (module in PrimitiveRegistry.getProcedures()) {
            (module as ScriptProcedure).install(environment)
        }

        // Sections name groups by their key strings, the same keys given to createGroup above,
        // such as "generator"; the GroupKeys constants are used in the same positions.
        val startSection = SectionSpec(
            "start", listOf(GroupKeys.startGroup, "generator", GroupKeys.trailingStartGroup), true,
            style = SectionStyle.Start
        )
        // Lists the three preset groups by key, followed by GroupKeys.extraPresetGroup.
        val presetsSection = SectionSpec(
            "presets", listOf("style", "art", "wonder", GroupKeys.extraPresetGroup), true,
            style = SectionStyle.Presets
        )
        // every non-empty visible group that no other section already shows
        val expertKeys = groups.filterIsInstance<Layer>()
            .filter { !it.isEmpty() }
            .map { it.name() }
            .filter { !setOf("generator", "style", "art", "wonder", "basics").contains(it) }
        // The expert activity shows the start section, then the presets, then the remaining
        // groups.
        val expertSections = listOf(startSection, presetsSection, SectionSpec("expert groups", expertKeys))
        // The only activity whose sections have no tileScale; every other section below passes
        // 1.3f.
        val expertActivity = ActivitySpec(
            "expert mode", subtitle = "everything in one place", icon = R.drawable.activity_expert,
            style = SectionStyle.Expert, sections = expertSections
        )
        // Groups by key: glitch, break, streak and retro, in that order.
        val glitchActivity = ActivitySpec(
            "glitch", subtitle = "corrupt, break, streak, retro-ify", icon = R.drawable.activity_glitch,
            sections = listOf(
                SectionSpec("glitch groups", listOf("glitch", "break", "streak", "retro"), tileScale = 1.3f)
            )
        )
        // Two sections: four groups by key, then the "style" presets with their own SectionStyle.
        val styleSections = listOf(
            SectionSpec("glitch groups", listOf("color", "texture", "blur", "frame"), tileScale = 1.3f),
            SectionSpec("glitch presets", listOf("style"), tileScale = 1.3f, style = SectionStyle.StylePresets)
        )
        // Takes the two sections built just above.
        val styleActivity = ActivitySpec(
            "style", subtitle = "colorize, texturize, frame", icon = R.drawable.activity_style,
            sections = styleSections
        )
        // One section naming distort, mirror, polar and fractal.
        val geometryActivity = ActivitySpec(
            "geometry", subtitle = "distort, mirror, fractalize", icon = R.drawable.activity_geometry,
            sections = listOf(
                SectionSpec("geometry groups", listOf("distort", "mirror", "polar", "fractal"), tileScale = 1.3f)
            )
        )
        // One section naming five groups, shape first.
        val markUpActivity = ActivitySpec(
            "mark up", subtitle = "text, drawing, shapes, combine", icon = R.drawable.activity_markup,
            sections = listOf(
                SectionSpec(
                    "mark up groups", listOf("shape", "drawing", "text", "light", "combine"), tileScale = 1.3f
                )
            )
        )
        // A groups section followed by a presets section that reuses the "art" and "wonder" keys
        // already shown in presetsSection.
        val transmogrifySections = listOf(
            SectionSpec("transmogrify groups", listOf("3D", "alchemy", "statistics"), tileScale = 1.3f),
            SectionSpec(
                "transmogrify presets", listOf("art", "wonder"), tileScale = 1.3f,
                style = SectionStyle.TransmogrifyPresets
            )
        )
        // Takes the two transmogrify sections.
        val transmogrifyActivity = ActivitySpec(
            "transmogrify", subtitle = "3D, alchemy, art", icon = R.drawable.activity_transmogrify,
            sections = transmogrifySections
        )
        // Generate has a single section holding only the generator group.
        val generateSections = listOf(SectionSpec("generate groups", listOf("generator"), tileScale = 1.3f))
        // The order of this list is the order of activities; expertActivity is last.
        activities = listOf(
            geometryActivity, glitchActivity, transmogrifyActivity, styleActivity, markUpActivity,
            ActivitySpec(
                "generate", subtitle = "basic shapes, gradients, patterns", icon = R.drawable.activity_generate,
                style = SectionStyle.Generate, sections = generateSections
            ),
            expertActivity
        )
    }

    /**
     * Starts from a fixed constant. stableExpr, currentExpr, editedExpr and previousStableCopy are
     * each built with ExprNode.withDefault over this holder's node, so all four begin from the
     * same value, while initialExpr has a constant of its own.
     */
    @JvmField val stableCopy = NodeHolder2(ConstantExpr(2.1773))
    @JvmField val stableExpr = NodeHolder2(ExprNode.withDefault(stableCopy.node))
    @JvmField val currentExpr = NodeHolder2(ExprNode.withDefault(stableCopy.node))
    @JvmField val editedExpr = NodeHolder2(ExprNode.withDefault(stableCopy.node))
    @JvmField val initialExpr = NodeHolder2(ConstantExpr(1.1773))
    @JvmField val previousStableCopy = NodeHolder2(ExprNode.withDefault(stableCopy.node))
    /**
     * The init block forwards each value of this flow to selectionChanged. As a StateFlow it skips
     * a value equal to the current one, so selecting the same node twice notifies once.
     */
    @JvmField val selectedExpr = MutableStateFlow<ExprNode?>(null)
    @JvmField val mode = MutableStateFlow(FlowMode.Normal)
    /**
     * A MutableSharedFlow with no replay and no buffer: emit suspends until every current
     * subscriber has taken the value, and a value emitted with no subscribers is lost.
     */
    @JvmField val mutableEvents = MutableSharedFlow<Any>()
    /**
     * Refers to the same flow instance as mutableEvents; init also assigns that instance to
     * eventFlow.
     */
    @JvmField val events = mutableEvents
    // Also the model's defaultHistory, set here because the delegate below registers on it while it is built.
    @JvmField val history = UndoHistory().also { defaultHistory = it }
    /**
     * Nested histories; currentHistory returns the last one, or history when this list is empty.
     */
    @JvmField val historyStack = ArrayList<UndoHistory>()
    /**
     * Built with this partly constructed model, after history and defaultHistory are set.
     */
    @JvmField val delegate = ObservableDelegate(this)
    /**
     * Built on Dispatchers.Default with a plain Job rather than a supervisor, so an exception in
     * any coroutine launched here, including the selection collector in init, cancels the whole
     * scope.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Default)

    /** What the user copied last. */
    @JvmField val clipboard = NodeHolder2(ConstantExpr(0.0))
    /** Progress of the current evaluation, 0.0 to 1.0. */
    @JvmField val progress = MutableStateFlow(0.0)
    /** The engine's computer, while an activity is started. */
    @JvmField var scheduler: Computer? = null
    /** The name under which the effect library is bound in the environment. */
    @JvmField val registry = "library"

    // Listeners: of each stable program set, of the selected expression, of the current and the viewed expression
    // and of the history.
    @JvmField val programChanged = ArrayList<() -> Unit>()
    /**
     * Selection listeners, called from the collector in init.
     */
    @JvmField val selectionChanged = ArrayList<(Any?) -> Unit>()
    /**
     * Called whenever currentExpr or initialExpr notifies its observers.
     */
    @JvmField val expr = ArrayList<(Any?) -> Unit>()
    /**
     * Called through the observer that init registers on history.
     */
    @JvmField val historyChanged = ArrayList<(Any?) -> Unit>()

    /**
     * Runs after every holder, flow and listener list above exists, and connects them to the
     * inherited model slots.
     */
    init {
        // The inherited slots receive the same holder objects as the fields, so a change made
        // through either name is seen through both.
        rootStack = stableExpr
        scratchStack = currentExpr
        rightStack = editedExpr
        leftStack = initialExpr
        // The input that effects are applied and previewed on (Effect.updateEffect, ExportEffectCoroutine): a copy of the
        // stable program until an effect is inserted or a part selected.
        tmpStack = stableCopy
        // The model's coroutine scope and event flow are this class's scope and mutableEvents.
        coroutineScope = scope
        eventFlow = mutableEvents
        // Collects on Dispatchers.Default, not on the caller's thread. A StateFlow hands its
        // current value first, so listeners present at that moment get null once. Each call
        // iterates a toList() copy, so a listener may add or remove listeners without breaking the
        // loop.
        scope.launch { selectedExpr.collect { node -> selectionChanged.toList().forEach { it(node) } } }
        // One observer shared by two holders: each listener gets whatever value the holder passes
        // to its observers, and must tell from that value alone which holder changed.
        val exprChanged = object : Evaluator {
            override fun invoke(p1: Any?): Any? {
                expr.toList().forEach { it(p1) }
                return Unit
            }
        }
        currentExpr.addObserver(exprChanged)
        // The viewed one too (the tree's eye icon, Compare), which the canvas shows.
        initialExpr.addObserver(exprChanged)
        // Each history change is passed on to a copy of historyChanged.
        history.add2({ changed: Any? -> historyChanged.toList().forEach { it(changed) } })
    }

    /** Makes the program's expression the stable one, with a history entry; setStableExprWithHistory tells the listeners. */
    fun execute(program: Program) {
        // A program whose expr is null is logged as an error by setStableExprWithHistory and
        // changes nothing.
        setStableExprWithHistory(program.expr)
    }

    /** Reloads the custom effects listed in the device's resources. */
    suspend fun loadEffects() {
        // CustomEffectsLoader is run as a suspend lambda on CoroutineScope; coroutineScope does
        // not return until it and any coroutine it launches in that scope finish, and it rethrows
        // their failure.
        @Suppress("UNCHECKED_CAST")
        val loader = CustomEffectsLoader(this, null) as suspend CoroutineScope.() -> Unit
        coroutineScope { loader() }
    }

    /** Reads back each stored bookmark, the presets of the user; one that can't be read is reported (ErrorLogLambda 0). */
    fun loadPresets() {
        // Names come from the store's "bookmarks" listing; each one is loaded by its own load
        // call, with BookmarkLoader2 given the text and ErrorLogLambda given any exception.
        for (name in DocumentStore.store.list("bookmarks")) {
            DocumentStore.store.load("bookmarks", name, { text ->
                @Suppress("UNCHECKED_CAST")
                val loader = BookmarkLoader2(text, this@EditSession, null) as suspend CoroutineScope.() -> Unit
                loader()
            }, {}, ErrorLogLambda(0, null) as suspend CoroutineScope.(Exception) -> Unit)
        }
    }

    // reads (bookmark <name> <id> <expr> ...)
    fun findBookmark(x: Any?) {
        // Only exceptions reach the catch. A form that does not match at some step falls through
        // every if and is dropped without any log. Example: (bookmark "Glow" 42 (swirl source1 0.5
        // 0.5 0.5 0.2)) compiles the swirl call and adds a bookmark named Glow with id 42;
        // elements after the fourth are ignored.
        try {
            if (x is ConsCell && x.car == NameKey("bookmark")) {
                val rest = x.cdr
                if (rest is ConsCell) {
                    val name = rest.car
                    if (name is StringLiteral) {
                        val rest2 = rest.cdr
                        if (rest2 is ConsCell) {
                            val id = rest2.car
                            // Any Number is accepted and truncated by toLong, so an id read as
                            // 42.9 becomes 42.
                            if (id is Number) {
                                val rest3 = rest2.cdr
                                if (rest3 is ConsCell) {
                                    // Compiled against environment, so the modules and procedures
                                    // installed there are visible to the bookmark's code.
                                    val node = ExpressionCompiler(environment).compile(rest3.car, false)
                                    val bookmark = Bookmark(node, name.str, id.toLong())
                                    AppLogger.debug("Model") { "found bookmark $bookmark $id" }
                                    // silent is true, so loading never shows the status message; a
                                    // duplicate makes addBookmark return false and is dropped
                                    // without a log.
                                    addBookmark(bookmark, true)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in compile or addBookmark is logged at debug level, and the entry is
            // skipped.
            AppLogger.debug("Model") { "could not read bookmark from $x: $e" }
        }
    }

    // reads (effect-from-node <name> <id> <expr> (<keys> ...))
    fun findEffectFromNode(source: String, x: Any?) {
        // Example: (effect-from-node "Fan" 7 (swirl source1 0.5 0.5 0.5 0.2) (0 2 "x" 5.0)) yields
        // an effect named Fan with id 7 and keys [0, 2]; "x" and 5.0 are not Int and are dropped.
        // source is passed on unchanged.
        try {
            if (x is ConsCell && x.car == NameKey("effect-from-node")) {
                val rest = x.cdr
                if (rest is ConsCell) {
                    val name = rest.car
                    if (name is StringLiteral) {
                        val rest2 = rest.cdr
                        if (rest2 is ConsCell) {
                            val id = rest2.car
                            if (id is Number) {
                                val rest3 = rest2.cdr
                                if (rest3 is ConsCell) {
                                    val node = ExpressionCompiler(environment).compile(rest3.car, false)
                                    val rest4 = rest3.cdr
                                    // Without a fifth element nothing is added even though the
                                    // expression compiled; a key list with no cons cells still
                                    // gives an effect, with no keys.
                                    if (rest4 is ConsCell) {
                                        var item = rest4.car
                                        val values = ArrayList<Any?>()
                                        // This walks the list until its tail is no longer a cons cell.
                                        // An empty or improper tail just ends the key list.
                                        while (item is ConsCell) {
                                            values.add(item.car)
                                            item = item.cdr
                                        }
                                        // as? Int keeps Int values only, so a key read as a Long
                                        // or Double is dropped as well.
                                        val keys = values.mapNotNull { it as? Int }
                                        val effect = EffectFromNode(this, node, name.str, source, ArrayList(keys), id.toLong())
                                        AppLogger.debug("Model") { "found effect from node $effect $id" }
                                        // This is the last step, so a failure anywhere above
                                        // (including in compile) adds nothing to customGroup.
                                        customGroup.add(effect)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.debug("Model") { "could not read effect from node $x: $e" }
        }
    }

    /**
     * Called with no makers in the init block, which gives an empty flat group keyed "custom".
     */
    fun createCustomGroup(vararg makers: EffectMaker): Layer =
        createGroup("custom", "Custom", true, *makers)

    /**
     * The nested counterpart, keyed "mapping", also called with no makers.
     */
    fun createMappingGroup(vararg makers: EffectMaker): Layer =
        createNestedGroup("mapping", "Mapping", true, *makers)

    fun addBookmark(bookmark: Bookmark, silent: Boolean): Boolean {
        // expressionRegistry keeps a list (items) and a map from signature (entries); both are
        // updated together before its observers are told.
        val store = expressionRegistry
        val expr = bookmark.expr
        // Bookmarks are deduplicated by the signature of their expression, the key under which removing one finds it
        // (ModelActions 13). A second bookmark with the same code is rejected even if its name or id differs, and the
        // call returns false.
        val key = expr.computeSignature()
        val byKey = store.entries
        val added: Boolean
        if (!byKey.containsKey(key)) {
            store.items.add(bookmark)
            byKey[key] = bookmark
            // accept runs after the list and the map both hold the bookmark, so an observer
            // already finds it in either.
            store.accept(BookmarkEffectState(bookmark))
            added = true
        } else {
            added = false
        }
        // The status message appears only for a bookmark that was really added and not silent; a
        // rejected duplicate shows nothing.
        if (added && !silent) {
            AppLogger.debugLazy("Model", StatusMessageLambda(expr.toString(), 3))
        }
        return added
    }

    /**
     * group.add runs on every call, but groupsByEffect holds a set, so adding an effect to the
     * same group twice still leaves one record of that group.
     */
    fun addToGroup(effect: Effect, group: Layer) {
        group.add(effect)
        groupsByEffect.getOrPut(effect) { mutableSetOf() }.add(group)
    }

    /**
     * Example: with two histories pushed onto historyStack the last one is returned; with none,
     * the model's own history is.
     */
    fun currentHistory(): UndoHistory =
        if (historyStack.isEmpty()) history else historyStack.last()

    /**
     * Counts the entries of allGroup whose tier passes PrefKeys.meetsLicense against the given
     * license; the tier is read at call time.
     */
    fun countEffects(license: Availability): Int =
        allGroup.count { PrefKeys.meetsLicense(it.tier, license) }

    /**
     * Example: with stable tree (blend A B) and edited holding B, updateNode(C) has replaceChild
     * act on the stable tree with B and C, edited then holds C, and current holds C when current
     * and edited compare equal, or the whole updated stable tree otherwise.
     */
    override fun updateNode(node: ExprNode) {
        val current = currentExpr
        val edited = editedExpr
        val same = current == edited
        val editedNode = edited.node
        val stable = stableExpr
        // When the edited node is the stable root itself, the whole stable expression is replaced.
        // Otherwise replaceChild works inside the stable tree. It must run before edited.setNode(node),
        // because it is passed the old edited node.
        if (editedNode == stable.node) {
            stable.setNode(node)
        } else {
            replaceChild(stable.node, edited.node, node)
        }
        edited.setNode(node)
        // Set last so that, in the unequal case, current picks up the stable tree after
        // replaceChild or setNode has changed it.
        current.setNode(if (same) edited.node else stable.node)
    }

    fun logHistory(reason: String) {
        // The whole dump is skipped when logging is off. Otherwise the entry at history.index
        // is marked as current.
        if (AppLogger.enabled) {
            AppLogger.debug("History") { reason }
            // Example: with index 1 and three entries the log reads the reason, "history position
            // 1 of 3", "0: …", "1 is the current position", "1: …", "2: …" and "end of history".
            val position = history.index
            AppLogger.debug("History") { "history position ${history.index} of ${history.history.size}" }
            for ((index, node) in history.snapshot().withIndex()) {
                if (index == position) {
                    AppLogger.debug("History") { "$index is the current position" }
                }
                AppLogger.debug("History") { "$index: $node" }
            }
            AppLogger.debug("History") { "end of history" }
        }
    }

    /**
     * Each maker name yields one shared effect, so groups that list the same name get one
     * instance, and groupsByEffect ends up mapping that instance to every group it sits in.
     */
    fun buildGroup(
        key: String,
        icon: String,
        visible: Boolean,
        nested: Boolean,
        vararg effectInit: EffectMaker
    ): Layer {
        val group = Layer(key, icon, visible, nested)
        for (maker in effectInit) {
            val name = maker.name2
            // A null from createEffect skips this maker for this group; because getOrPut treats a
            // stored null as absent, the maker is asked again in any later group that lists it.
            val effect = effectsByName.getOrPut(name) { maker.createEffect(this) }
            if (effect != null) {
                // Runs for every listing, including a cached effect, so a maker's setup is applied
                // once per group in which it appears.
                maker.applyEffect(effect, this)
                val license = maker.priceTier
                // Example: an effect first listed through a maker whose priceTier is Pro becomes
                // Pro; a later maker with Plus leaves it Pro, because the tier is no longer Free.
                if (effect.tier == Availability.Free) {
                    effect.tier = license
                }
                // Locked makers go through addToGroup; the others use addIndirect and are recorded
                // in groupsByEffect the same way, so groupsByEffect lists the group in both cases.
                if (maker.isLocked) {
                    addToGroup(effect, group)
                } else {
                    group.addIndirect(effect)
                    groupsByEffect.getOrPut(effect) { mutableSetOf() }.add(group)
                }
            }
        }
        return group
    }

    /**
     * The flat form; createNestedGroup passes true for nested.
     */
    fun createGroup(key: String, icon: String, visible: Boolean, vararg makers: EffectMaker): Layer =
        buildGroup(key, icon, visible, false, *makers)

    private fun buildEnvironment(): Environment2 {
        val base = baseEnvironment
        val env = Environment2(base)
        val context = evalContext
        // myswirl is evaluated against base, not env, so the lambda's body finds swirl through the
        // base bindings; it passes its five arguments through in the same order.
        env.setVariable(
            "myswirl",
            ExprEvaluator.evalString("(lambda (source intensity x y size) (swirl source intensity x y size))", base, context)
        )
        // The outer lambda is applied to 0 only so that mswirl has a binding; set! then replaces
        // it with the recursive lambda, which calls itself through that binding. Example: n 3, x
        // 0.2 swirls at x 0.2, 0.7 and 1.2, then n reaches 0 and the image is returned; any n
        // below 1 returns img unswirled.
        env.setVariable(
            "multiSwirl",
            ExprEvaluator.evalString(
                "\n    ((lambda (mswirl) \n        (begin \n            (set! mswirl (lambda (img intensity x y scale n) \n                (if (< n 1) \n                    img \n                    (mswirl (swirl img intensity x y scale) intensity (+ x 0.5) y scale (- n 1)) ) ) )\n            mswirl ) )\n     0 )                \n                ",
                base, context
            )
        )
        // toMutableList makes a new list, so SwirlEffect's own parameters are left as they are;
        // the edits below change only the droplets signature.
        val params = SwirlEffect.INSTANCE.parameters.toMutableList()
        // Drops the second parameter. The insert on the next line needs at least seven entries
        // left after this removal, or add throws IndexOutOfBoundsException during construction.
        params.removeAt(1)
        params.add(7, EffectParameters.blurRadiusNamed.withDefault(0.03))
        // Built from the edited parameters, then sourceBkg is added on top of the generated
        // arguments.
        val args = toArgumentMap(params)
        // the background is only blurred when a blur radius is given
        args["sourceBkg"] = IfExpr(
            FunCall(">", arrayListOf(CachedNode("blurRadius"), ConstantExpr(0.0)), LinkedHashMap<String, Any?>()),
            FunCall(
                "gaussian-blur2", ArrayList<Any?>(),
                mutableMapOf("source" to CachedNode("source"), "radius" to CachedNode("blurRadius"))
            ),
            ConstantExpr(UnspecifiedValue.INSTANCE)
        )
        // Evaluated in env rather than base, unlike myswirl. Example: with the default blur radius
        // 0.03, 0.03 > 0 holds and sourceBkg is gaussian-blur2 of the source at radius 0.03; with
        // a radius of 0 sourceBkg is UnspecifiedValue.
        env.setVariable(
            "droplets",
            ExprEvaluator.eval(LambdaExpr(params, FunCall("drops", ArrayList<Any?>(), args), ImageType.INSTANCE, null, 8), env, context)
        )
        return env
    }

    /**
     * The nested form of createGroup.
     */
    fun createNestedGroup(key: String, icon: String, visible: Boolean, vararg makers: EffectMaker): Layer =
        buildGroup(key, icon, visible, true, *makers)

    /**
     * Example: a map with entries a, b, c gives three variants in map order; the flag fed by index
     * == 0 is true only for a and the one fed by index == 1 only for b. LinkedHashMap keeps that
     * order stable.
     */
    fun addCodeEffect(code: LinkedHashMap<String, String>, vararg groups: Layer): VariantEffect {
        val variants = code.entries.mapIndexed { index, (name, expr) ->
            Variant(name, expr, false, index == 0, index == 1, false, 0x20)
        }
        val effect = VariantEffect(this, variants)
        // allGroup is appended after the given groups, so it is always the last group the effect
        // is added to.
        for (group in groups.asSequence() + sequenceOf(allGroup)) {
            addToGroup(effect, group)
        }
        return effect
    }

    /**
     * The variants are taken as given; the effect goes into the given groups and then allGroup.
     */
    fun addVariantEffect(variants: List<Variant>, vararg groups: Layer): VariantEffect {
        val effect = VariantEffect(this, variants)
        for (group in groups.asSequence() + sequenceOf(allGroup)) {
            addToGroup(effect, group)
        }
        return effect
    }

    /**
     * The code is handed to ExpressionModel as is; effects are placed as in addCodeEffect.
     */
    fun addScriptEffect(code: String, vararg groups: Layer): ExpressionModel {
        val effect = ExpressionModel(this, code, false, 0)
        for (group in groups.asSequence() + sequenceOf(allGroup)) {
            addToGroup(effect, group)
        }
        return effect
    }

    /**
     * Example: name "droplets" gives the code "(droplets source1)".
     */
    fun addNamedScriptEffect(name: String, vararg groups: Layer): ExpressionModel {
        // the effect of the procedure bound under name, called on the source as every effect's code does
        val effect = ExpressionModel(this, "($name source1)", false, 0)
        for (group in groups.asSequence() + sequenceOf(allGroup)) {
            addToGroup(effect, group)
        }
        return effect
    }

    /**
     * The value is converted by toValue and bound in environment, the child environment that
     * compiles in this class resolve names through.
     */
    override fun defineValue(x: Any, name: String) {
        val value = toValue(x)
        environment.setVariable(name, value)
    }

    /**
     * No groups are passed, so an effect made through this override, like the two below, lands
     * only in allGroup.
     */
    override fun effectFromCode(code: String): Effect = addScriptEffect(code)

    override fun effectFromVariants(variants: List<Variant>): Effect = addVariantEffect(variants)

    /**
     * The LinkedHashMap copy keeps the given map's iteration order, which decides which variants
     * get the first- and second-position flags.
     */
    override fun effectFromNamedCode(code: Map<String, String>): Effect = addCodeEffect(LinkedHashMap(code))

    /**
     * Defined with Availability.Any and installed into environment, where later compiles can call
     * it by name.
     */
    override fun defineProcedure(code: String, name: String) {
        val procedure = ScriptProcedure(name, this, Availability.Any, code)
        procedure.install(environment)
    }

    /**
     * Example: with stableCopy holding S1, setting E gives previousStableCopy S1, current, edited
     * and stable E, and stableCopy withDefault(E). Calling it twice with the same E pushes one
     * history entry, but the listeners and the copy are refreshed both times.
     */
    fun setStableExprWithHistory(expr: ExprNode?) {
        if (expr == null) {
            // A null expression is only logged: no holder, history entry or listener is touched.
            AppLogger.error("Model", "Attempt to set current expression to null!")
            return
        }
        val copy = stableCopy
        // Must run before stableCopy is replaced below; afterwards previousStableCopy would get
        // the new copy instead of the previous one.
        previousStableCopy.setNode(copy.node)
        currentExpr.setNode(expr)
        AppLogger.debug("Model") { "currentExpr: ${currentExpr.node}" }
        editedExpr.setNode(expr)
        AppLogger.debug("Model") { "editedExpr: ${editedExpr.node}" }
        val stable = stableExpr
        stable.setNode(expr)
        AppLogger.debug("Model") { "stableExpr: ${stableExpr.node}" }
        copy.setNode(ExprNode.withDefault(stable.node))
        AppLogger.debug("Model") { "stableCopy: ${stableCopy.node}" }
        val history = history
        // The isEmpty check short-circuits, so history.index is read only when at least one entry
        // exists; the push is skipped when the entry at the current index is equal to expr.
        if (history.history.isEmpty() || history.history[history.index] != expr) {
            history.push(expr)
            logHistory("setStableExprWithHistory")
        }
        // Each stable program (a run, a confirmed edit, a bookmark, a load) is put into the editing stacks anew as a copy
        // (onProgramChanged), so that an edit in place never reaches the stable program or its history entry.
        programChanged.toList().forEach { it() }
    }
}
