@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import app.bitmap.MediaDataProvider
import app.cache2.AppLogger
import app.export.DataToImageRenderer
import app.export.DebugLogMessage
import app.export.ExportParameters
import app.export.ExportSizeMessage
import app.export.GridLayout
import app.export.LayoutDataMessage
import app.export.OutputImageTooLargeException
import app.export.SourceImageAccessException
import app.ui2.BitmapInfoHolder
import app.ui2.FloatRef
import expr.ExprNode
import plot.geometry.Bounds2D
import kotlin.math.ceil
import kotlin.math.roundToInt

/*
 * LabCode: a picture that stores a whole image program. Inside a white margin (a tenth of its longer side,
 * so that the frame stays whole when the picture is turned a little), a magenta frame one
 * cell thick holds a grid of LABCODE_WIDTH cells a row: first the data area, whose cells carry two
 * bits each as DataToImageRenderer paints them (red bit 0, green bit 1, blue 128/64 in a checkerboard
 * that lets a reader count the cells), then one source area a row band for each image the program
 * loads. The data is read in ExportReadStep's order: magic number, version, CR, inner width and
 * height, data area count, source area count, the areas (left, top, width, height in cells, data
 * areas first), the program's size in bytes and its UTF-8 text, each number 32 bits, most
 * significant bits first. The text is the program's S-expression with each loaded image's uri
 * replaced by LABCODE_SOURCE and the index of its source area. ChartUtils.decodeGrid reads it back.
 */
const val LABCODE_MAGIC = 0x4C616243
const val LABCODE_VERSION = 1
const val LABCODE_CR = 13
const val LABCODE_WIDTH = 160
const val LABCODE_PIXEL_SIZE = 5
const val LABCODE_MAX_SIZE = 8192
const val LABCODE_SOURCE = "labcode:source/"

private val loadImageUri = Regex("\\(load-image \"([^\"]*)\"")

/**
 * The LabCode picture of [root]: its program text and the images that [storage] loads for it.
 * [onProgress] gets the share of the data drawn, from 0 to 1.
 */
fun renderNodeToBitmap(root: ExprNode, storage: MediaDataProvider, onProgress: (Any?) -> Any?): Bitmap {
    val parameters = ExportParameters()
    val uris = ArrayList<String>()
    val text = loadImageUri.replace(root.toString()) { match ->
        val uri = match.groupValues[1]
        if (uri !in uris) uris.add(uri)
        "(load-image \"" + LABCODE_SOURCE + uris.indexOf(uri) + "\""
    }
    AppLogger.debugLazy("LabCode", DebugLogMessage(BitmapInfoHolder().also { it.x = text }, 1))
    val sources = uris.map {
        try {
            storage.loadBitmap(Uri.parse(it))
        } catch (e: Exception) {
            throw SourceImageAccessException()
        }
    }
    val bytes = text.toByteArray(Charsets.UTF_8)
    val width = LABCODE_WIDTH
    // Header numbers take 16 cells each, bytes 4.
    val cellCount = (8 + 4 * (1 + sources.size)) * 16 + bytes.size * 4
    val areas = arrayListOf(intArrayOf(0, 0, width, ceil(cellCount * parameters.dataPadding / width).toInt()))
    for (source in sources) {
        val height = (width * parameters.imageScaling * source.height / source.width).roundToInt().coerceIn(1, 2 * width)
        areas.add(intArrayOf(0, areas.last()[1] + areas.last()[3], width, height))
    }
    val innerHeight = areas.last()[1] + areas.last()[3]
    val size = LABCODE_PIXEL_SIZE.toFloat()
    val margin = (maxOf(width, innerHeight) + 2) / 10
    val origin = (margin + 1) * size
    val outWidth = ((width + 2 + 2 * margin) * size).toInt()
    val outHeight = ((innerHeight + 2 + 2 * margin) * size).toInt()
    AppLogger.debugLazy("LabCode", ExportSizeMessage(width * size, innerHeight * size, outWidth, outHeight))
    if (outHeight > LABCODE_MAX_SIZE) throw OutputImageTooLargeException()
    // Areas in pixels; bottomLeft is the corner with the smaller y, the top-left one on the canvas.
    val bounds = areas.map { Bounds2D(origin + it[0] * size, origin + it[1] * size, origin + (it[0] + it[2]) * size, origin + (it[1] + it[3]) * size) }
    val layout = GridLayout(ArrayList(bounds.drop(1)), bounds.take(1), Bounds2D(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), size, cellCount * 2)
    AppLogger.debugLazy("LabCode", LayoutDataMessage(FloatRef().also { it.x = width * size }, size, width))
    AppLogger.debugLazy("LabCode") { "$layout: ${layout.lazyDescription.value} data squares" }

    val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    canvas.drawColor(Color.WHITE)
    paint.color = Color.MAGENTA
    canvas.drawRect(origin - size, origin - size, origin + (width + 1) * size, origin + (innerHeight + 1) * size, paint)
    paint.color = Color.WHITE
    canvas.drawRect(origin, origin, origin + width * size, origin + innerHeight * size, paint)
    val filter = Paint(Paint.FILTER_BITMAP_FLAG)
    layout.sourceAreas.forEachIndexed { i, area ->
        area as Bounds2D
        canvas.drawBitmap(sources[i], null, RectF(area.bottomLeft.x, area.bottomLeft.y, area.topRight.x, area.topRight.y), filter)
    }

    val first = layout.dataAreas[0]
    val holder = BitmapInfoHolder().also { it.x = first }
    val renderer = DataToImageRenderer(FloatRef().also { it.x = first.bottomLeft.x + size / 2 }, size,
        FloatRef().also { it.x = first.bottomLeft.y + size / 2 }, paint, canvas, size / 2, holder, layout.dataAreas.drop(1).iterator())
    AppLogger.debugLazy("LabCode", DebugLogMessage(holder, 0))
    val header = arrayListOf(LABCODE_MAGIC, LABCODE_VERSION, LABCODE_CR, width, innerHeight, 1, sources.size)
    areas.forEach { header.addAll(it.toList()) }
    header.add(bytes.size)
    for (number in header) for (shift in 30 downTo 0 step 2) renderer.evaluate((number ushr shift) and 3)
    bytes.forEachIndexed { i, byte ->
        for (shift in 6 downTo 0 step 2) renderer.evaluate((byte.toInt() shr shift) and 3)
        if (i % 256 == 0) onProgress(i.toFloat() / bytes.size)
    }
    return bitmap
}
