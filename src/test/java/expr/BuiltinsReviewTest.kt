package expr

import app.effect.BlurProcedures
import app.effect.GLImageProcedure
import app.effects2.EffectFromNode
import app.effects2.ExprParam
import app.effects2.NodeEvaluator
import app.render.UniformFloat
import app.storage.DocumentStore
import app.types.toGLType
import com.bravotec.cymevia.ActivityTestBase
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.MainViewModel
import com.bravotec.cymevia.editor
import com.bravotec.cymevia.session
import com.bravotec.cymevia.waitUntil
import engine.Program
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/**
 * Review of the language's built-ins and printer: a value or program that the editor prints is read back
 * as the same, and a custom effect's call is evaluated by the editor through its own parameters.
 */
class BuiltinsReviewTest : ActivityTestBase() {
    private val root = PrimitiveRegistry.buildEnvironment()

    private fun run(source: String): Any? = ExprEvaluator.evalString(source, root, BlurProcedures.defaultEnv).payload

    /** The custom effect made from the program's call with the named parameters left variable, applied to a picture. */
    private fun customEffect(activity: MainActivity, program: String, variable: List<String>): FunCall {
        val session = activity.viewModel.session
        val call = parseProgram(program).expr as FunCall
        val procedure = session.environment.getVariable((call.function as CachedNode).name).payload as FunctionDef
        val params = variable.map { name -> ExprParam(call, procedure.parameters.first { it.name == name }) }.toSet()
        val effect = EffectFromNode(session, call, "mine", "mine-1", params, setOf("source"), 1L)
        return effect.applyVariant(parseProgram("(flat :color (rgba 0.0 1.0 0.0 1.0))").expr, effect.defaultVariant) as FunCall
    }

    @Test
    fun aStructPrintsAsTheCallOfItsMakerThatGivesItBack() {
        // A vignette (adjust's material) prints through its maker, make-vignette.
        val vignette = run("(make-vignette :intensity 0.5 :color (rgba 0.5 0.5 0.5 1.0) :hardness 0.5 :transform (mat3-scale-uniform 2))")
        assertEquals((vignette as Map<*, *>).toMap(), (run(ConstantExpr(vignette).toString()) as Map<*, *>).toMap())
        // The pickers turn a randomness (column-streak's) into make-randomness's call, which reads the seed as randomSeed.
        val randomness = VariabilityFunction.buildParams(0.5, 7.0)
        val maker = FunctionRegistry.OPS[VariabilitySeedSignature.INSTANCE] as functions.Evaluator
        assertEquals(randomness, ExprEvaluator.evaluate(maker.invoke(randomness) as ExprNode, root, BlurProcedures.defaultEnv).payload)
    }

    @Test
    fun aLambdaAndATransformParameterAreReadBackAsPrinted() {
        // A let prints as the call of a lambda, with the output type that the compiler gives a lambda by default and its
        // parameter as a (param ...) form; read back, it prints the same.
        val let = ExpressionCompiler(root).compile(SExprParser("(let ((x 2)) (* x 3))").parse(), false).toString()
        assertEquals(let, ExpressionCompiler(root).compile(SExprParser(let).parse(), false).toString())
        assertEquals(6, run(let))
        // A custom effect keeps mandelbrot-orbits' offset transform a transform when its program is read back.
        val activity = buildActivity().create().start().resume().get()
        val text = customEffect(activity, "(mandelbrot-orbits)", listOf("offsetTransform")).toString()
        val read = ExpressionCompiler(activity.viewModel.session.environment).compile(SExprParser(text).parse(), false) as FunCall
        assertEquals(TransformType, ((read.function as LambdaExpr).parameters[0] as FilterConfig).type)
    }

    @Test
    fun aDecimalIsReadAsTheDoubleItsTextNamesSoItsBookmarkIsKeptOnce() {
        assertEquals(listOf(0.3, 0.3, -0.15), listOf("0.3", "3e-1", "-1.5e-1").map { SExprParser(it).parse() })
        // A bookmark read back at the next start is found again under its program's signature.
        val red = "(flat :color (rgba 0.3 0.0 0.0 1.0))"
        fun bookmarked(model: MainViewModel) = model.session.expressionRegistry.items.also {
            model.session.execute(parseProgram(red))
            model.editor.onBookmark.value()
        }
        bookmarked(buildActivity().create().start().resume().get().viewModel)
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        val next = buildActivity().create().start().resume().get().viewModel
        waitUntil { next.session.expressionRegistry.items.isNotEmpty() }
        assertEquals(1, bookmarked(next).size)
    }

    @Test
    fun aNamedArgumentThatAPickerAddsIsReadBackInItsPlace() {
        val env = buildActivity().create().start().resume().get().viewModel.session.environment
        // The pickers edit a copy of the program; a value set for a parameter that the call left out comes after the others.
        val call = ExprNode.withDefault(parseProgram("(shimmer :source (flat :color (rgba 0.5 0.5 0.5 1.0)))").expr) as FunCall
        val pickers = ExprEvaluator.collectBindings(ParameterBinding(env, NodeEvaluator()), call, env).getValue(call).map { it as ObservedCall }
        pickers.first { it.param.name == "intensity" }.setNode(ConstantExpr(2.0))
        pickers.first { it.param.name == "shape" }.setNode(ConstantExpr(-0.5))
        assertEquals(call, parseProgram(call.toString()).expr)
    }

    @Test
    fun aStringIsReadBackAsPrinted() {
        val text = StringLiteral("say \"hi\" \\ to\n\tall")
        assertEquals(text, SExprParser(ConstantExpr(text).toString()).parse())
    }

    @Test
    fun aCustomEffectsCallIsBoundByItsOwnParameters() {
        val activity = buildActivity().create().start().resume().get()
        val session = activity.viewModel.session
        val node = customEffect(activity, "(column-streak (flat :color (rgba 1.0 0.0 0.0 1.0)))", listOf("source", "color", "modelTransform"))
        // The editor's pickers bind the custom effect's parameters; its body's calls name them and are not bound.
        val bindings = ExprEvaluator.collectBindings(ParameterBinding(session.environment, NodeEvaluator()), node, session.environment)
        assertEquals(listOf(node), bindings.keys.filter { it.function is LambdaExpr })
        assertEquals(listOf("source", "color", "modelTransform"), bindings.getValue(node).map { (it as ObservedCall).param.name })
        session.execute(Program(node.toString(), node))
    }

    @Test
    fun aMappableParameterIsAShaderValueOfItsValueTypeAndAMappedValueGivesItsMap() {
        // intensity is declared as a constant double or its mapped struct (TypeRegistry.mappedType); the shader takes a float.
        val intensity = EffectParameters.intensityParam
        assertTrue(GLImageProcedure.getGLValue("intensity", toGLType(intensity.type), intensity, 0.5) is UniformFloat)
        // A value that mapped makes is read by the GL procedures as its value and its map.
        root.setVariable("intensity", ExprEvaluator.evalString("(mapped 0.5 (image-view (load-image \"none\")))", root, BlurProcedures.defaultEnv))
        val mapping = root.getImageView("intensity")!!
        assertEquals(0.5, mapping.x)
        assertEquals(1, mapping.imageView.image.width)
    }
}
