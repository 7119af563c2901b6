package app.ui2

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.effects2.EditorViewModel
import app.effects2.SmallIconButton
import app.locals.configurationLocal
import app.locals.uiSettingsLocal
import expr.ExprNode
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

@JvmField
var cachedIcon1: y0.e_2? = null

@JvmField
var compatWidget: androidx.appcompat.widget.e3_2? = null

@JvmField
var cachedIcon2: y0.e_2? = null

@JvmField
var cachedIcon3: y0.e_2? = null

@JvmField
var cachedIcon4: y0.e_2? = null

@JvmField
var cachedIcon5: y0.e_2? = null

@JvmField
var cachedIcon6: y0.e_2? = null

@JvmField
val internalPropertyNames = arrayOf(
    "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
    "_sno", "_sid", "_lgclid", "_sno", "_sid",
)

/**
 * Maps each declared type parameter of [from] to the default type of the matching
 * type parameter of [to].
 */
fun createSubstitutor(from: db.g_2, to: gb.b_2): sc.u0_2 {
    from.s().size
    to.s().size
    val fromConstructors = from.s().map { it.g() }
    val toProjections = to.s().map { s6.h0_2.D0(it.i()) }
    // zip stops at the shorter list, so parameters beyond the other side's count get no mapping;
    // duplicate keys keep the last pair.
    return sc.u0_2(fromConstructors.zip(toProjections).toMap(), false)
}

fun listByFqName(provider: db.h0_2, fqName: bc.c_2): ArrayList<Any> {
    val list = ArrayList<Any>()
    collectByFqName(provider, fqName, list)
    return list
}

@Composable
fun switchRow(color: Int, selected: Boolean, onChange: (Int) -> Unit) {
    // The gesture detector below is keyed on Unit and never restarts, so it reads this holder to
    // call the latest onChange and color.
    val onSelect = rememberUpdatedState { onChange(color) }
    val swatch = e5.a_2.z(
        h6.a_2.P0(e5.a_2.z(q.a1_2.i(q.a1_2.q(Modifier, 24f), 24f), u0.r_2.b), if (selected) 4f else 0f),
        Color(color),
    )
    // Unit as the key keeps one tap detector for the composable's lifetime, even when color or
    // selected change.
    Box(e1.n0_2.b(swatch, Unit) { detectTapGestures(onTap = { onSelect.value() }) })
}

fun secondOfNestedPair(type: sc.x_2): bc.f_2? =
    type.k()
        .c(ab.o_2.r)
        ?.c()
        ?.values
        ?.let(da.t_2::c2)
        ?.let { it as? gc.v_2 }
        ?.a
        ?.takeIf(bc.f_2::f)
        ?.let(bc.f_2::e)

@Throws(IOException::class)
fun readFileText(file: File): String =
    InputStreamReader(FileInputStream(file), Charsets.UTF_8).use(Reader::readText)

@Composable
fun q.w0_2.pressButtons(onClickDown: () -> Unit, onClickUp: () -> Unit) {
    val buttonColor = if (configurationLocal.current) {
        Color(
            b0.z.d(0),
            b0.z.d(8),
            b0.z.d(4),
            1.0f,
            v0.e_2.c,
        )
    } else {
        u0.r_2.d
    }
    // The three boxes take 0.15, 0.7 and 0.15, which add up to 1.
    val startWeight = q.w0_2.a(this, Modifier, 0.15f)
    val rowScope = this as q.x0_2
    Box(rowScope.b(startWeight), oc.s_2.z) {
        val startPadded = h6.a_2.R0(Modifier, 24.0f, 0.0f, 0.0f, 0.0f, 14)
        val downBackground = q.a1_2.i(e5.a_2.z(androidx.compose.ui.draw.a_2.b(startPadded, v.g_2.a(8f)), buttonColor), 16f)
        SmallIconButton(onClickDown, q.a1_2.q(downBackground, 26f)) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
    Box(q.a1_2.f(q.w0_2.a(this, Modifier, 0.7f)), oc.s_2.z) {
        val track = androidx.compose.ui.draw.a_2.b(q.a1_2.o(Modifier, 90f, 8f), v.g_2.a)
        Box(e5.a_2.z(track.m(q.j_2(oc.s_2.C, false)), buttonColor))
    }
    Box(rowScope.b(q.w0_2.a(this, Modifier, 0.15f)), oc.s_2.z) {
        SmallIconButton(onClickUp, q.a1_2.q(q.a1_2.i(e5.a_2.z(androidx.compose.ui.draw.a_2.b(h6.a_2.R0(q.j_2(oc.s_2.D, false), 0.0f, 0.0f, 24.0f, 0.0f, 11), v.g_2.a(8f)), buttonColor), 15f), 26f)) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}

fun flattenArrays(arrays: Array<Array<Any?>>): ArrayList<Any?> {
    // Presizing avoids regrowth: inner sizes 2 and 3 give capacity 5. Null elements are kept, and
    // an empty outer array gives an empty list.
    val size = arrays.sumOf { it.size }
    val result = ArrayList<Any?>(size)
    arrays.forEach { result.addAll(it) }
    return result
}

fun replaceChild(parent: ExprNode, child: ExprNode, newChild: ExprNode) {
    var replaced: Boolean? = null
    renderNodeTo(parent) { node ->
        if (node.replace(child, newChild)) {
            replaced = true
        }
    }
    replaced == true
}

@Composable
fun durationSlider(duration: Float, durationRange: ClosedFloatingPointRange<Float>, onDurationChange: (Float) -> Unit) {
    Column {
        Row(horizontalArrangement = q.i_2.a, verticalAlignment = oc.s_2.G) {
            Text("duration", q.w0_2.a(this, Modifier, 0.35f), c0.n_2.a_3.current.m())
            // Rounds to one decimal (1.25 shows "1.3s") with the default locale's decimal
            // separator.
            Text("%.1f".format(duration) + "s", color = c0.n_2.a_3.current.m())
        }
        Slider(
            value = duration,
            onValueChange = { onDurationChange(it) },
            valueRange = durationRange,
        )
    }
}

@Composable
fun rememberDensityScroll(): o.j_2 {
    val density = LocalDensity.current
    // Keyed on the density value so the decay spec is rebuilt only when density changes, and the
    // scroll state below only when the decay does.
    val decay = remember(density.density) { m.w_2(l.w0_2(density)) }
    return remember(decay) { o.j_2(decay) }
}

/**
 * fromIndex is inclusive and toIndex exclusive; when fromIndex >= toIndex nothing is cleared, and
 * an index outside the array throws.
 */
fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

@Composable
fun ModelToolbar(vModel: EditorViewModel) {
    val iconSize = uiSettingsLocal.current.iconSize()
    val toolIcon: @Composable () -> Unit = { ToolbarIcon(iconSize) }
    Surface(color = c0.n_2.a_3.current.u(), elevation = 2.dp) {
        ModelToolbarContent(vModel, toolIcon)
    }
}

fun createComponent(name: String, provider: e7.b_2): l6.a_2 {
    val builder = l6.a_2.a(k7.a_2::class.java)
    builder.b = 1
    builder.a(l6.j_2(1, 0, Context::class.java))
    builder.e = k7.d_2(name, provider)
    return builder.b()
}
