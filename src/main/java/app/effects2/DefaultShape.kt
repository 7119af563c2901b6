package app.effects2

import expr.Color2
import expr.Environment2
import expr.ExprEvaluator
import expr.ExprNode
import expr.FunCall
import painting.PixelSource

/**
 * A facade of small helpers that the decompiled files call under one name: the default colours
 * of the effects' colour parameters (below), the icons that parameter buttons show and TextUnit and
 * modifier helpers of Compose (handed on to the stand-in runtime's names).
 *
 * The default colours of the effects' colour parameters, under the names the effects read. The
 * first commit names them but states no values: these are plain choices, black and white where a
 * colour goes out or in, and distinct hues where two or more colours must tell apart.
 */
object DefaultShape {
    private fun rgba(red: Float, green: Float, blue: Float, alpha: Float = 1f) = Color2(red, green, blue, alpha)

    @JvmField val BLACK = rgba(0f, 0f, 0f)
    @JvmField val COLOR_IN = rgba(1f, 1f, 1f)
    @JvmField val COLOR_OUT = rgba(0f, 0f, 0f)
    @JvmField val INNER = COLOR_IN
    @JvmField val OUTER = COLOR_OUT
    @JvmField val colorInDefault = COLOR_IN
    @JvmField val colorOutDefault = COLOR_OUT
    @JvmField val DEFAULT = rgba(1f, 1f, 1f)
    @JvmField val DEFAULT_COLOR = rgba(1f, 0.85f, 0.4f)
    /** The mask preview's gradient runs from this to DEFAULT_COLOR. */
    @JvmField val GRADIENT_START_COLOR = rgba(0f, 0f, 0f)
    /** The perspective checkerboard's colour, as its preset code gives it (rgba 0.423 0.168 0.462 1.0). */
    @JvmField val HIGH_FREQ_COLOR = rgba(0.423f, 0.168f, 0.462f)
    @JvmField val defaultColor = DEFAULT_COLOR
    @JvmField val NONE = rgba(0f, 0f, 0f, 0f)
    @JvmField val GLOW = rgba(1f, 0.8f, 0.3f)
    @JvmField val GLOW_COLOR = GLOW
    @JvmField val DEFAULT_FOG = rgba(0.7f, 0.75f, 0.8f)
    @JvmField val FOG_COLOR = DEFAULT_FOG
    @JvmField val FOG = DEFAULT_FOG
    @JvmField val WHITE = rgba(1f, 1f, 1f)
    @JvmField val FOREGROUND = rgba(1f, 1f, 1f)
    @JvmField val BACKGROUND = rgba(0f, 0f, 0f)
    @JvmField val DEFAULT_TINT = rgba(1f, 1f, 1f)
    @JvmField val DEFAULT_LINES = rgba(0.1f, 0.1f, 0.1f)
    @JvmField val ACCENT_1 = rgba(0.9f, 0.3f, 0.3f)
    @JvmField val ACCENT_2 = rgba(0.3f, 0.8f, 0.4f)
    @JvmField val ACCENT_3 = rgba(0.3f, 0.4f, 0.9f)
    @JvmField val ACCENT_4 = rgba(0.95f, 0.75f, 0.2f)
    @JvmField val defaultFogColor = DEFAULT_FOG
    @JvmField val SOURCE_COLOR = rgba(1f, 1f, 0.9f)
    @JvmField val SELECTION_COLOR = rgba(1f, 0f, 0f)
    @JvmField val BORDER_COLOR = rgba(1f, 1f, 1f)
    @JvmField val defaultBorderColor = BORDER_COLOR
    @JvmField val FLAT_SHAPE = rgba(0.8f, 0.8f, 0.8f)
    @JvmField val POINT_SHAPE = rgba(0.5f, 0.6f, 0.7f)
    @JvmField val COLOR_TRAIT = rgba(0.1f, 0.1f, 0.1f)
    @JvmField val PRIMARY = rgba(0.9f, 0.2f, 0.2f)
    @JvmField val SECONDARY = rgba(0.2f, 0.3f, 0.9f)
    @JvmField val PRIMARY_COLOR = PRIMARY
    @JvmField val SECONDARY_COLOR = SECONDARY
    @JvmField val primaryColor = PRIMARY
    @JvmField val secondaryColor = SECONDARY
    @JvmField val firstColor = rgba(1f, 1f, 1f)
    @JvmField val secondColor = rgba(0f, 0f, 0f)
    @JvmField val defaultColor1 = rgba(0.95f, 0.75f, 0.2f)
    @JvmField val defaultColor2 = rgba(0.15f, 0.35f, 0.75f)
    @JvmField val defaultColorA = rgba(0.9f, 0.3f, 0.3f)
    @JvmField val defaultColorB = rgba(0.3f, 0.8f, 0.4f)
    @JvmField val defaultColorC = rgba(0.3f, 0.4f, 0.9f)
    @JvmField val COLOR_3 = rgba(0.2f, 0.8f, 0.3f)
    @JvmField val COLOR_4 = rgba(0.9f, 0.8f, 0.2f)
    @JvmField val COLOR_5 = rgba(0.7f, 0.3f, 0.8f)
    @JvmField val COLOR_6 = rgba(0.2f, 0.8f, 0.8f)
    @JvmField val CIRCLE = rgba(0.95f, 0.5f, 0.2f)
    @JvmField val SQUARE = rgba(0.2f, 0.5f, 0.95f)
    @JvmField val G = rgba(0.1f, 0.1f, 0.1f)
    @JvmField val J = rgba(0.9f, 0.9f, 0.9f)
    @JvmField val L = rgba(0.6f, 0.6f, 0.6f)
    @JvmField val O = rgba(0.3f, 0.3f, 0.3f)
    @JvmField val P = rgba(0f, 0f, 0f, 0f)
    @JvmField val cornerColor = rgba(0.9f, 0.3f, 0.3f)
    @JvmField val secondCornerColor = rgba(0.3f, 0.3f, 0.9f)
    @JvmField val ribbonColor = rgba(0.8f, 0.1f, 0.1f)
    @JvmField val ribbonBorderColor = rgba(1f, 1f, 1f)
    @JvmField val crossRibbonColor = rgba(0.1f, 0.2f, 0.7f)
    @JvmField val fillColor = rgba(0.2f, 0.4f, 0.8f)
    @JvmField val fillEndColor = rgba(0.9f, 0.9f, 1f)
    @JvmField val waveColor = rgba(0.1f, 0.5f, 0.9f)

    /** The colour an image view shows outside its image (a sampler's border colour): transparent black, GL's own default. */
    @JvmField val BORDER = rgba(0f, 0f, 0f, 0f)

    // ---- brushes' stroke colours (FilterConfig.withEdge puts them under the "color" property) ----

    /** The erasers' strokes are their blend's mask (its luma): white erases fully. */
    @JvmField val soft = rgba(1f, 1f, 1f)
    @JvmField val ERASER = rgba(1f, 1f, 1f)
    @JvmField val spray = rgba(0f, 0f, 0f)
    /** The glitch brush's stroke colour, under the name that brush reads it by (its patches are copied, not painted). */
    @JvmField val param = rgba(1f, 1f, 1f)

    // ---- scalar defaults ----

    /** The default border thickness of the pixelate filters (a 0..1 scalar, as the other thickness defaults). */
    @JvmField val standard = 0.1

    /** The default light shape of MeshSurfaceNode: 0, the plain sphere (a ShapeContinuous scalar in -3..3). */
    @JvmField val sphereFlap = 0.0

    // ---- analytics event names: sourceNames[i] is sent as targetNames[i] (util.Helpers.translate) ----

    /** No event name is known to need a shorter form, so every name is sent as it is. */
    @JvmField val sourceNames = arrayOf<String>()
    @JvmField val targetNames = arrayOf<String>()

    /**
     * The short text a format list shows for a call's value: the function that it calls, the first
     * word of its code text, so "(gradient :procedural #t)" shows "gradient".
     */
    @JvmStatic
    fun describe(node: Any): String {
        val text = node.toString()
        return if (text.startsWith("(")) text.substring(1).substringBefore(' ').substringBefore(')') else text
    }

    // ---- icons: the painter of a drawable (painterResource), remembered per id ----

    @JvmStatic
    fun resourceIcon(id: Int, composer: e0.i_2): PixelSource {
        val c = composer as e0.x_2
        val changed = c.changed(id)
        var painter = c.B()
        if (changed || painter !is PixelSource) {
            painter = PixelSource(id)
            c.k0(painter)
        }
        return painter
    }

    @JvmStatic
    fun loadPainter(id: Int, composer: e0.i_2): PixelSource = resourceIcon(id, composer)

    @JvmStatic
    fun icon(id: Int, composer: e0.i_2): PixelSource = resourceIcon(id, composer)

    // Vector icons for which the first commit has no drawable: plain placeholder shapes, one each.

    /** "Map": a folded map, three panels side by side. */
    @JvmStatic
    fun mapIcon(): y0.e_2 = vectorIcon("Map", floatArrayOf(3f, 5f, 9f, 3f, 15f, 5f, 21f, 3f, 21f, 19f, 15f, 21f, 9f, 19f, 3f, 21f))

    /** "Retry": an arrow head turning right. */
    @JvmStatic
    fun retryIcon(): y0.e_2 = vectorIcon("Retry", floatArrayOf(12f, 4f, 20f, 10f, 12f, 16f, 12f, 12f, 6f, 12f, 6f, 18f, 3f, 18f, 3f, 8f, 12f, 8f))

    /** "OutOfBounds": a frame with a square standing out past its corner. */
    @JvmStatic
    fun outOfBoundsIcon(): y0.e_2 = vectorIcon("OutOfBounds", floatArrayOf(3f, 9f, 9f, 9f, 9f, 3f, 21f, 3f, 21f, 15f, 15f, 15f, 15f, 21f, 3f, 21f))

    private val vectorIcons = HashMap<String, y0.e_2>()

    private fun vectorIcon(name: String, corners: FloatArray): y0.e_2 = vectorIcons.getOrPut(name) {
        val builder = y0.d_2(name, 24f, 24f, 24f, 24f, 0L, 5, false, 96)
        val path = e0.j1_2()
        path.i(corners[0], corners[1])
        for (i in 2 until corners.size step 2) {
            path.g(corners[i], corners[i + 1])
        }
        path.close()
        y0.d_2.c(builder, path.a, u0.h0_2(u0.r_2.b))
        builder.d()
    }

    // ---- Compose helpers, handed on to the stand-in runtime ----

    /** The Int as sp (a packed TextUnit). */
    @JvmStatic
    fun sp(value: Int): Long = j9.b0_2.w(value)

    /** A TextUnit must have a type to compute with. */
    @JvmStatic
    fun checkArithmetic(unit: Long) = j9.b0_2.h(unit)

    /** The TextUnit of a value and a unit type. */
    @JvmStatic
    fun pack(value: Float, type: Long): Long = j9.b0_2.G(value, type)

    /** Modifier.composed: the factory builds the modifier when the node is materialized. */
    @JvmStatic
    fun composed(modifier: ui.Modifier, inspectorInfo: Any?, factory: Function3<Any?, Any?, Any?, Any?>): ui.AbstractModifier =
        ui.ComposedModifiers.composed(modifier, inspectorInfo, factory)

    @JvmStatic
    fun materialize(composer: e0.i_2, modifier: ui.Modifier): ui.AbstractModifier = ui.ComposedModifiers.materialize(composer, modifier)

    /** rememberDefaultBringIntoViewParent(): the stand-in composition has no view to scroll, so its parent brings nothing into view. */
    @JvmStatic
    fun defaultParent(composer: e0.i_2): requests.RequestParent = requests.RequestParent.NONE

    /** Canvas(modifier, onDraw): an empty box that draws onDraw behind its content. */
    @JvmStatic
    fun drawCanvas(modifier: ui.Modifier, onDraw: Any?, composer: e0.i_2, changed: Int) {
        layout.LayoutPolicies.Box(ui.ModifierElement.on(modifier, "drawBehind", onDraw), composer, changed)
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content): a clickable box
     * with the content (composer, changed) centred in it; defaults bit 4 leaves it enabled.
     */
    @JvmStatic
    fun ActionSurface(onClick: Any?, modifier: ui.Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                      content: Any?, composer: e0.i_2, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        val m = ui.ModifierElement.on(modifier ?: ui.ModifierCompanion.INSTANCE, "iconButton", colors, interactionSource, isEnabled)
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX, alignment.AlignmentConstants.Center),
            if (isEnabled) ui.Modifiers.clickable(m, onClick) else m, content)
    }

    // ---- parameters of an expression (custom effects made from a node) ----

    /**
     * The parameters of every call in the expression, in the order ExprEvaluator.collectBindings
     * walks it: skipNode leaves out a call's parameters and skipParam one parameter; make builds
     * each entry from the call, the parameter and the call's depth (how many calls it is an argument
     * of: ParamOfExprFactory, or an ExprParam).
     */
    @JvmStatic
    fun collectFilters(node: ExprNode, env: Environment2, skipParam: Function1<Any?, Any?>, skipNode: Function1<Any?, Any?>,
                       make: Function3<Any?, Any?, Any?, Any?>): ArrayList<Any?> {
        val found = ArrayList<Any?>()
        val depths = java.util.IdentityHashMap<Any, Int>()
        callDepths(node, 0, depths)
        ExprEvaluator.collectBindings({ call, _, param ->
            if (skipNode.invoke(call) != true && skipParam.invoke(param) != true) {
                found.add(make.invoke(call, param, depths[call] ?: 0))
            }
        }, node, env)
        return found
    }

    /** The depth of each call under node, through the nodes that ExprEvaluator.collectBindings walks. */
    private fun callDepths(node: Any?, depth: Int, into: java.util.IdentityHashMap<Any, Int>) {
        when (node) {
            is FunCall -> {
                into.putIfAbsent(node, depth)
                for (argument in node.arguments + node.namedArguments.values) callDepths(argument, depth + 1, into)
            }
            is expr.ListExpr -> for (item in node.items) callDepths(item, depth, into)
            is expr.IfExpr -> for (part in listOf(node.condition, node.thenBranch, node.elseBranch)) callDepths(part, depth, into)
            is expr.SetExpr -> callDepths(node.expr, depth, into)
            is expr.LambdaExpr -> callDepths(node.body, depth, into)
        }
    }

    /**
     * Where the picture enters the expression: the innermost image parameter (an image or image view:
     * TypeRegistry.isNumericLike, as Effect.resolveInput reads one) on the path of
     * first image arguments, so (adjust (blur (load-image "a"))) gives blur's source. Null when
     * the top call takes no image; [through] is the parameter that led to [key]'s node.
     */
    @JvmStatic
    fun findParam(env: Environment2, through: ExprParam?, key: NodeCacheKey): ExprParam? {
        val call = key.node as? FunCall ?: return through
        val parameters = ExprEvaluator.functionOf(env, call)?.parameters ?: return through
        for (param in parameters) {
            if (!expr.TypeRegistry.isNumericLike(param.type)) continue
            val argument = ExprEvaluator.argumentFor(call, parameters, param.name) ?: continue
            return findParam(env, ExprParam(call, param), NodeCacheKey(env, argument))
        }
        return through
    }
}
