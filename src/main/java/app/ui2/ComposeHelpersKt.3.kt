package app.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.widget.e3_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.effects2.EditorViewModel
import app.effects2.Effect
import app.effects2.EffectModel
import app.media.ModelContext
import app.changelog.QuestionAnswer
import app.script.Expression
import expr.FunCall
import app.script.ParameterDef
import app.script.RgbaColor
import com.bravotec.cymevia.MainActivity
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.round

// Icon vectors, built on first use.
var arrowBackCache: y0.e_2? = null
var secondaryIconCache: y0.e_2? = null
var tertiaryIconCache: y0.e_2? = null

val emptyBundle = e3_2(null, null, null)

fun toArgbColor(color: RgbaColor): Int {
    // Channels in 0..1 scale to 0..255, so 0.5 becomes 128.
    val alpha = round(color.alpha * 255f).toInt()
    val red = round(color.red * 255f).toInt()
    val green = round(color.green * 255f).toInt()
    val blue = round(255f * color.blue).toInt()
    return Color.argb(alpha, red, green, blue)
}

@Composable
fun showFilePath(directory: File, fileName: String, onChange: ((String) -> Unit)? = null) {
    showCanonicalPath(directory)
    showFileName(fileName, onChange)
}

@Composable
fun showCanonicalPath(directory: File) {
    // canonicalPath can throw, for example an IOException, so a fixed text is shown instead.
    val path = try {
        directory.canonicalPath
    } catch (e: Exception) {
        "Path error"
    }
    Text(text = path, color = c0.n_2.a_3.current.m())
}

fun elementIfKeyMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element

// Rounds half up, clamping values outside the Int range.
fun roundDoubleToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round on a Double returns a Long, so out-of-range values are clamped first to keep
    // toInt from wrapping; 3.0e9 gives Int.MAX_VALUE.
    return if (value > Int.MAX_VALUE) Int.MAX_VALUE
    else if (value < Int.MIN_VALUE) Int.MIN_VALUE
    else Math.round(value).toInt()
}

val arrowBackIcon: y0.e_2
    get() {
        // The vector is built only on first access and then reused from arrowBackCache.
        val cached = arrowBackCache
        if (cached != null) {
            return cached
        }
        val builder = y0.d_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f)
        val fill = u0.h0_2(u0.r_2.b)
        val path = e0.j1_2()
        path.i(20.0f, 11.0f)
        path.e(7.83f)
        path.h(5.59f, -5.59f)
        path.g(12.0f, 4.0f)
        path.h(-8.0f, 8.0f)
        path.h(8.0f, 8.0f)
        path.h(1.41f, -1.41f)
        path.g(7.83f, 13.0f)
        path.e(20.0f)
        path.n(-2.0f)
        path.b()
        y0.d_2.c(builder, path.a, fill)
        return builder.d().also { arrowBackCache = it }
    }

fun roundFloatToInt(value: Float): Int {
    // NaN is rejected because Math.round would silently turn it into 0.
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round on a Float already returns an Int and saturates at the Int bounds.
    return Math.round(value)
}

@Composable
fun showSpinner() {
    h6.a_2.L(q.a1_2.i(Modifier, 16))
}

fun billingResponseCodeName(code: Int): String = when (code) {
    -3 -> "SERVICE_TIMEOUT"
    -2 -> "FEATURE_NOT_SUPPORTED"
    -1 -> "SERVICE_DISCONNECTED"
    0 -> "OK"
    1 -> "USER_CANCELED"
    2 -> "SERVICE_UNAVAILABLE"
    3 -> "BILLING_UNAVAILABLE"
    4 -> "ITEM_UNAVAILABLE"
    5 -> "DEVELOPER_ERROR"
    6 -> "ERROR (sic)"
    7 -> "ITEM_ALREADY_OWNED"
    8 -> "ITEM_NOT_OWNED"
    else -> "Unknown error code: $code"
}

fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

@Composable
fun showExportPanel(
    title: String? = null,
    exportLabel: String = "Export",
    firstSection: @Composable ColumnScope.() -> Unit = {},
    thirdSection: @Composable ColumnScope.() -> Unit = {},
    secondSection: @Composable ColumnScope.() -> Unit = {},
    fourthSection: @Composable ColumnScope.() -> Unit = {},
    onExport: () -> Unit = {},
    enabled: Boolean = true,
    onCancel: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        if (title != null) {
            s6.h0_2.d0(title)
        }
        Column(modifier = e5.a_2.y(modifier, c0.n_2.a_3.current.a(), UiShapes.background)) {
            showSpinner()
            firstSection()
            showSpinner()
            secondSection()
            showSpinner()
            showSeparator()
            showSpinner()
            thirdSection()
            showSpinner()
            fourthSection()
            showSpinner()
            showButtonRow(exportLabel, onExport, onCancel, enabled, true)
        }
    }
}

// Types of the leading type arguments of a function type.
fun sc.x_2.leadingArgumentTypes(): List<sc.x_2> {
    isFunctionType(this)
    val count = leadingTypeArgumentCount(this)
    return if (count == 0) {
        emptyList()
    } else {
        K0().subList(0, count).map { it.b() }
    }
}

fun handleEffect(effect: Effect, model: EffectModel) {
}

@Composable
fun showQaBar(qa: QuestionAnswer) {
    w.v0_2.d(Modifier) {
        GdlCommandBuilder(qa)()
    }
}

fun getDataPathFromUri(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    // The cursor is closed by use; a null uri throws here, and a null cursor or no rows gives
    // null.
    context.contentResolver.query( uri!!, projection, selection, selectionArgs, null )?.use { cursor ->
        if (cursor.moveToFirst()) {
            // Throws if the provider has no DATA column; only the first row is read.
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            return cursor.getString(columnIndex)
        }
    }
    return null
}


fun MainActivity.openWithViewer(uri: Uri, mimeType: String?) {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // setDataAndType sets both fields together, since setType alone would clear the data.
        setDataAndType(uri, mimeType)
    }
    startActivity(intent)
}

@Composable
fun showViewModelPanel(vModel: EditorViewModel) {
    val context = LocalContext.current
    val modelContext = ModelContext( context )
    e5.a_2.f(e5.a_2.y(Modifier, c0.n_2.a_3.current.u(), UiShapes.background)) {
        viewModelItems(vModel, modelContext)
    }
}

// Looks an argument up by name, then by position, then falls back to the parameter's default.
fun findArgument(funCall: FunCall, parameters: List<ParameterDef>, paramName: String): Expression? {
    val named = funCall.namedArguments[paramName]
    if (named != null) {
        return named
    }
    // A parameter's index in the list is its slot among the positional arguments.
    val index = parameters.indexOfFirst { it.name == paramName }
    val positional = funCall.arguments
    // A named argument has already won, so a positional one is used only when the call passed
    // enough arguments to reach this slot.
    return if (index >= 0 && positional.size > index) {
        positional[index]
    } else {
        parameters[index].defaultValue as? Expression
    }
}

// Splits the text after each '}' that closes a top-level block; any trailing rest is the last piece.
fun splitTopLevelBlocks(text: String): ArrayList<String> {
    val list = ArrayList<String>()
    var lastEnd = -1
    var depth = 0
    text.forEachIndexed { index, c ->
        if (c == '{') {
            depth++
        } else if (c == '}' && --depth == 0) {
            list.add(text.substring(lastEnd + 1, index + 1))
            lastEnd = index
        }
    }
    // Empty text gives an empty list, and text ending in a top-level '}' adds no trailing piece.
    if (lastEnd < text.length - 1) {
        list.add(text.substring(lastEnd + 1, text.length))
    }
    return list
}
