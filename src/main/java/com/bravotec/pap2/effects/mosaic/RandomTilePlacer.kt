/*
 * Covers an image with non-overlapping circles and returns them either painted or packed into a
 * lookup texture. compute reads the source bitmap and calls placeCircles, which picks random spots
 * cell by cell in a SpatialGrid and sizes each circle by its gap to earlier circles, the image
 * edges and a colour-contrast spiral, reporting the first half of progress. In mode 0 compute
 * paints each circle over black in the source colour under its centre. In any other mode gridFor
 * and buildGrid bucket the circles into square cells and encodeCircle writes each cell's circles
 * as one pixel row, in the size resolveSize returns.
 */
package com.bravotec.pap2.effects.mosaic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.Keep
import app.cache2.AppLogger
import app.cache2.Dimension
import app.effect.ImageProcedure
import app.effects.circles.Circle
import app.effects.circles.CircleGrid
import app.effects.circles.GridDimensions
import app.effects.circles.MosaicState
import app.effects.circles.SpatialGrid
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.media.BitmapHolder
import app.media.MediaBitmap
import app.compose.ColumnLayout
import billing.Availability
import app.ui2.getClassName
import app.ui2.handleEffect
import app.ui2.roundFloatToInt
import app.core.textureSize
import expr.Environment2
import expr.EvalContext
import expr.EffectParameters as ParamTypes
import expr.EvalException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Parameters in order: mode, the count of radius steps (0 turns snapping off), maxSteps, and
 * minRadius and maxRadius as fractions of the shorter drawing side; compute lists them in the same
 * order after its underscore-prefixed arguments.
 */
object RandomTilePlacer : ImageProcedure(
    ParamTypes.modeParam.withDefault(0),
    ColumnLayout.range(0.0, 10.0, ParamTypes.countRange10).withDefault(0),
    ParamTypes.countRange10000.withName("maxSteps").withDefault(500),
    ParamTypes.templateOffset.withName("minRadius").withDefault(0.01),
    ParamTypes.templateOffset.withName("maxRadius").withDefault(0.2),
    ), EffectMaker {
    override fun getName2(): String {
        return getClassName(this)
    }

    override fun getPriceTier(): Availability {
        return Availability.Free
    }

    /**
     * resolveSize makes the encoded texture twice this wide, so a row holds at most this many
     * two-pixel circles.
     */
    val maxGridSize = 400

    // Each circle takes two pixels: x, y and radius as 16-bit fixed point values split into bytes.
    fun encodeCircle(pixels: IntArray, i: Int, circle: Circle, gridSize: Float) {
        // Circle i fills pixels 2i and 2i+1; when the second lies past the end of the row the
        // circle is dropped, so a row of width w keeps at most w/2 circles.
        val pixelIndex1 = i * 2
        val pixelIndex2 = pixelIndex1 + 1
        if( pixelIndex2 < pixels.size ) {
            // Each value is multiplied by gridSize and 32768, rounded, wrapped into a signed
            // 16-bit value and masked to 0..65535, so products from -1 up to just under 1 become
            // two's-complement words. Example: 0.25 gives 8192 (high 32, low 0) and -0.25 gives
            // 57344 (high 224, low 0).
            val fixedPointScale = 32768f
            val x = roundFloatToInt(circle.x * gridSize * fixedPointScale).toShort().toInt() and 0xffff
            val y = roundFloatToInt(circle.y * gridSize * fixedPointScale).toShort().toInt() and 0xffff
            val radius = roundFloatToInt(circle.radius * gridSize * fixedPointScale).toShort().toInt() and 0xffff
            fun toHigh(int: Int) = int / 256
            fun toLow(int: Int) = int % 256
            // A radius that rounds to zero is still written; it is only logged.
            if(toHigh(radius) == 0 && toLow(radius) == 0) {
                AppLogger.warnLazy("RandomTilePlacer") { "Missing radius: $circle " }
            }
            // The first pixel carries x high, x low, y high in red, green, blue; the second
            // carries y low, radius high, radius low; Color.rgb sets alpha to 255.
            pixels[pixelIndex1] = Color.rgb(toHigh(x), toLow(x), toHigh(y))
            pixels[pixelIndex2] = Color.rgb(toLow(y), toHigh(radius), toLow(radius))
        }
    }

    /**
     * Cell size is 1/8 of the longer side in a space where the image height spans -1..1 and the
     * width -aspect..aspect; each axis gets an even cell count, half on each side of the centre.
     * Example: aspect 2 gives gridSize 0.25 and 16x8 cells, aspect 0.5 gives 0.125 and 8x16,
     * aspect 1 gives 0.125 and 16x16.
     */
    fun gridFor(aspectRatio: Float): GridDimensions {
        val gridSize = max(1f, aspectRatio) / 8f
        fun scaleFloat(f: Float) = ceil(f.toDouble()).toFloat().toInt() * 2
        return GridDimensions(gridSize, scaleFloat(aspectRatio / gridSize), scaleFloat(1f / gridSize))
    }

    /**
     * Each circle is moved from source pixels into the centred space of gridFor (origin at the
     * image centre, divided by half the height) and added to every cell its bounding square
     * touches, so one circle can sit in several cells. Indices are clamped, so a circle reaching
     * past the grid is filed under the edge cells. Example: an 800x400 source with a circle at
     * (400,200) of radius 20 maps to (0,0,0.1); with gridSize 0.25 it spans x cells 7..8 and y
     * cells 3..4.
     */
    fun buildGrid(gridSize: Float, sourceWidth: Int, sourceHeight: Int, circles: ArrayList<Circle>): CircleGrid {
        val gridDimensions = gridFor(sourceWidth.toFloat() / sourceHeight.toFloat())
        val gridWidth = gridDimensions.width
        val gridHeight = gridDimensions.height
        AppLogger.debugLazy("RandomTilePlacer") { "grid (${gridWidth},${gridHeight}) " }
        val grid = MutableList<MutableList<Circle>>(gridWidth * gridHeight) { ArrayList() }
        val xMid = gridWidth / 2
        val yMid = gridHeight / 2
        //  0..height => -1..1
        val scale = 2f / sourceHeight
        circles.forEach { circle ->
            fun fixup(value: Float, componentSize: Float) = (value - componentSize * 0.5f) * scale
            val mappedCircle = Circle(fixup(circle.x, sourceWidth.toFloat()),
                fixup(circle.y, sourceHeight.toFloat()),
                circle.radius * scale)
            val borderSize = 0
            val startGridXBounded = (floor((mappedCircle.x - mappedCircle.radius) / gridSize).toInt() + xMid - borderSize).coerceIn(0 until gridWidth)
            val endGridXBounded = (floor((mappedCircle.x + mappedCircle.radius) / gridSize).toInt() + xMid + borderSize).coerceIn(0 until gridWidth)
            val startGridYBounded = (floor((mappedCircle.y - mappedCircle.radius) / gridSize).toInt() + yMid - borderSize).coerceIn(0 until gridHeight)
            val endGridYBounded = (floor((mappedCircle.y + mappedCircle.radius) / gridSize).toInt() + yMid + borderSize).coerceIn(0 until gridHeight)
            for( yIndex in startGridYBounded..endGridYBounded )
                for( xIndex in startGridXBounded..endGridXBounded
                ) {
                    // Row-major index; compute writes cell k to texture row k+1.
                    val gridIndex = yIndex * gridWidth + xIndex
                    grid[gridIndex].add(mappedCircle)
                }
        }
        return CircleGrid(gridSize, gridWidth, gridHeight, ArrayList(grid))
    }

    /**
     * Runs until maxCircles are placed or no open cell is left. Each round draws a cell, in order
     * when finished is set and otherwise at random from openCells. It samples points there until
     * one lies at least minRadiusF*aspect from every circle edge and marks cells that fail as
     * dirty. It then shrinks the radius to the image edges, to maxRadiusF and to where the colour
     * departs from the centre pixel. Sizes in widthF/heightF units are divided by aspect to index
     * the width x height source pixels.
     */
    fun placeCircles(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        widthF: Float,
        heightF: Float,
        minRadiusF: Float,
        maxRadiusF: Float,
        count: Int,
        maxCircles: Int,
        maxSteps: Int,
        reportProgress: (Double) -> Unit,
        checkCancelled: () -> Unit,
    ): ArrayList<Circle> {
        val startTime = System.nanoTime()
        val bias = 2f
        val scale = minRadiusF / bias
        // must scale like the pixels
        val aspect = if (width > height) widthF / width else heightF / height
        val pixels = IntArray(width * height)
        val index = 0
        val xOff = 0
        val yOff = 0
        bitmap.getPixels(pixels, index, width, xOff, yOff, width, height)

        // 40 cells along the longer side
        val cellWidth: Float
        val cellHeight: Float
        // The shorter side gets a whole number of cells, with its cell size stretched to fit:
        // width 1000 and height 610 give cellWidth 25, then 610/25 = 24.4 truncated to 24 and a
        // cellHeight of about 25.42.
        if (width > height) {
            cellWidth = widthF / 40f
            cellHeight = heightF / (heightF / cellWidth).toInt()
        } else {
            cellHeight = heightF / 40f
            cellWidth = widthF / (widthF / cellHeight).toInt()
        }
        val spatialGrid = SpatialGrid(
            widthF,
            heightF,
            cellWidth,
            cellHeight
        )
        val forceDirtyScale = 4f
        // small circles: scan the cells in order instead of picking them at random
        if (maxRadiusF * aspect < (cellWidth + cellHeight) / forceDirtyScale) {
            spatialGrid.finished = true
        }

        val circles = spatialGrid.circles
        var placed = 0
        placing@ while (placed < maxCircles) {
            // steps counts candidates tried for the current circle and restarts at zero after each
            // placement.
            var steps = 0
            while (true) {
                val minDistance = minRadiusF * aspect
                var candidate: Circle? = null
                //
                // Repeat until we find an empty spot.
                //
                while (true) {
                    val openCells = spatialGrid.openCells
                    val random = spatialGrid.random
                    val cellCount = spatialGrid.cellCount
                    val cell = if (spatialGrid.finished) {
                        // In scan mode version works as a cursor: it skips dirty cells and never
                        // moves back, and once it passes cellCount the null cell ends placement.
                        while (spatialGrid.version < cellCount && spatialGrid.cells[spatialGrid.version]!!.dirty) {
                            spatialGrid.version++
                        }
                        if (spatialGrid.version < cellCount) spatialGrid.cells[spatialGrid.version] else null
                    } else run pick@{
                        // In random mode, while no more than cellThreshold cells are open, up to
                        // splitThreshold random cells are tried first. Otherwise, or if all of
                        // those are dirty, openCells is copied into cachedCircles, and that copy
                        // is reused for random picks until a cell is marked dirty.
                        if (spatialGrid.cachedCircles == null) {
                            if (openCells.size <= spatialGrid.cellThreshold) {
                                var tries = 0
                                do {
                                    val randomCell = spatialGrid.cellAt(
                                        random.nextInt(0, spatialGrid.columns),
                                        random.nextInt(0, spatialGrid.rows)
                                    )!!
                                    tries++
                                    if (!randomCell.dirty) return@pick randomCell
                                } while (tries < spatialGrid.splitThreshold)
                            }
                            spatialGrid.cachedCircles = ArrayList(openCells)
                        }
                        if (spatialGrid.cachedCircles!!.isNotEmpty()) {
                            spatialGrid.cachedCircles!![random.nextInt(
                                0,
                                spatialGrid.cachedCircles!!.size
                            )] as MosaicState
                        } else {
                            null
                        }
                    }
                    // With no cell left, candidate stays null and the outer loop ends.
                    if (cell == null) break

                    var tries = 0
                    var distance = 0f
                    var x = 0f
                    var y = 0f
                    var outOfBounds = false
                    while (true) {
                        // Find a random location inside the given grid cell.
                        val cx = cell.cellCount * spatialGrid.cellWidth
                        x = ((cell.cellCount + 1) * spatialGrid.cellWidth - cx) * random.nextFloat() + cx
                        val cy = cell.cellIndex * spatialGrid.cellHeight
                        y = ((cell.cellIndex + 1) * spatialGrid.cellHeight - cy) * random.nextFloat() + cy
                        // A point outside the grid ends sampling with outOfBounds set; distance is
                        // then below minDistance (0 on the first try, a rejected value later)
                        // whenever minDistance is positive, so the cell is marked dirty.
                        if (x < 0f || x >= spatialGrid.width - 0f
                            || y < 0f || y >= spatialGrid.height - 0f)
                        {
                            outOfBounds = true
                            break
                        }
                        if (cell.entries.isEmpty()) {
                            // distance to the nearest circle, checking all of them
                            val size = circles.size
                            distance = Float.MAX_VALUE
                            var previous = Float.MAX_VALUE
                            for (circleIndex in 0 until size) {
                                val other = circles[circleIndex]
                                val dxr = other.x - x
                                val dyr = other.y - y
                                val sdist = dyr * dyr + dxr * dxr
                                // With bias 2 the test is sdist < (radius + distance)^2, so it
                                // passes only when the point is closer to this circle's edge than
                                // to the best edge found so far. For the first circle the bound is
                                // at least Float.MAX_VALUE, so any finite sdist passes. With no
                                // circles at all, distance stays Float.MAX_VALUE and the later
                                // clamps set the radius.
                                val testdistSq = other.radiusSquared + previous
                                val otherRadius = other.radius
                                if (sdist < bias * otherRadius * distance + testdistSq) {
                                    distance = sqrt(sdist) - otherRadius
                                    // A point inside a circle gets distance 0 and is rejected at
                                    // once.
                                    if (distance <= 0f) {
                                        distance = 0f
                                        break
                                    }
                                    previous = distance * distance
                                    // use the grid lookup once the rest of the list is unlikely to be closer
                                    if (circleIndex > 50 && forceDirtyScale * previous / spatialGrid.cellHeight / spatialGrid.cellWidth / spatialGrid.columns / spatialGrid.rows * 1.3f < (size - circleIndex).toFloat() / size
                                    ) {
                                        distance = spatialGrid.distanceToNearest(
                                            x,
                                            y,
                                            distance
                                        )
                                        break
                                    }
                                }
                            }
                        } else {
                            // Cells that hold entries use the grid lookup, bounded by
                            // cellDiagonal.
                            distance = spatialGrid.distanceToNearest(x, y, spatialGrid.cellDiagonal)
                        }
                        tries++
                        if (!(distance < minDistance) || tries >= spatialGrid.maxCircles) {
                            break
                        }
                    }

                    // Roll back to try again in the next grid cell.
                    if (distance < minDistance) {
                        // Clearing cachedCircles makes the random picker rebuild its copy without
                        // this cell.
                        cell.dirty = true
                        openCells.remove(cell)
                        spatialGrid.cachedCircles = null
                    } else if (!outOfBounds) {
                        candidate = Circle(x, y, distance)
                        break
                    }
                }

                val circle = candidate ?: break@placing
                steps++
                val circleRadius = circle.radius
                // A candidate below minRadiusF is retried until maxSteps candidates have been
                // drawn. At exactly maxSteps a large candidate ends all placement, while a small
                // one is placed. Example with maxSteps 500: a small 499th candidate is discarded,
                // and a small 500th one is placed.
                if (circleRadius < minRadiusF && steps < maxSteps) {
                    continue
                }
                if (circleRadius >= minRadiusF && steps == maxSteps) {
                    break@placing
                }

                // stop growing once the colour differs enough from the centre
                val contrastFactor = when (0) {
                    0 -> 0.26f
                    else -> 0.5f
                }
                // when(0) always picks 0.26, so the limit is 0.26*765 = 198.9, where 765 is the
                // largest possible sum of the three channel differences.
                val contrastLimit = contrastFactor * 765f
                // Dividing by aspect turns the drawing-space centre into source pixel coordinates.
                val px = circle.x / aspect
                val py = circle.y / aspect
                // Ensure circles are not larger than the distance to the image edge.
                var maxRadius = min(circleRadius / aspect,
                    min(maxRadiusF, min(min(px, width - px), min(py, height - py))))
                // maxRadius holds the smallest of the candidate radius in pixels, maxRadiusF and
                // the four distances to the image edges; the centre pixel index is clamped to the
                // last column and row.
                val centerX = min(px.toInt(), width - 1)
                val centerColor = pixels[min(py.toInt(), height - 1) * width + centerX]
                var angle = 0f
                var contrast = 0f
                var r = minRadiusF
                // spiral outwards until the contrast limit or the maximum radius is reached
                while (contrast < contrastLimit && r < maxRadius) {
                    // Each step turns the angle by (pi/3)*scale/r, which keeps the arc between
                    // samples near (pi/3)*scale, and r grows by scale per full turn. Example:
                    // minRadiusF 10 gives scale 5; at r 10 the angle step is about 0.524 rad and r
                    // grows about 0.417.
                    val sx = cos(angle) * r + px
                    val pixel = pixels[(sin(angle) * r + py).toInt() * width + sx.toInt()]
                    val dr = Color.red(centerColor) - Color.red(pixel)
                    val dg = Color.green(centerColor) - Color.green(pixel)
                    val db = Color.blue(centerColor) - Color.blue(pixel)
                    contrast = (abs(db) + (abs(dg) + abs(dr))).toFloat()
                    val angleStep = 1.0471976f * scale / r
                    angle += angleStep
                    r += (scale / (2 * PI / angleStep)).toFloat()
                }
                // The radius shrinks only when contrast stopped the spiral first, and it becomes
                // r, one step past the sample that reached the limit; if the loop never ran it is
                // unchanged.
                if (maxRadius > r) {
                    maxRadius = r
                }
                // snap the radius to one of count geometric steps between the min and max radius
                if (count > 0) {
                    // The radius is rounded down to minRadiusF times a whole power of stepRatio:
                    // min 10, max 160 and count 4 give ratio 2 and steps 10, 20, 40, 80, 160, so
                    // 50 becomes 40 (log2 5 = 2.32 truncated to 2). A radius less than one step
                    // below minRadiusF has a log between -1 and 0, which truncates to 0 and gives
                    // minRadiusF.
                    val stepRatio = (maxRadiusF / minRadiusF).toDouble().pow(1.0 / count).toFloat()
                    val logInput = ln((maxRadius / minRadiusF).toDouble())
                    val base = stepRatio.toDouble()
                    maxRadius = (base.pow((logInput / ln(base)).toInt()) * minRadiusF).toFloat()
                }
                // Converts back to drawing units: radius is aspect*maxRadius, and x and y reduce
                // to px*aspect and py*aspect, the unchanged candidate centre. Example: aspect 2,
                // px 100 and maxRadius 10 give radius 20 and x = 90*2+20 = 200.
                val diameter = aspect * bias * maxRadius
                val radius = diameter / bias
                val x = (px - maxRadius) * aspect + radius
                val y = (py - maxRadius) * aspect + radius
                val jitterFactor = when (1) {
                    0 -> 0.26f
                    else -> 0.5f
                }
                // when(1) picks 0.5, so jitter is 1 and the added term (jitter-1)*... is zero;
                // addCircle receives the radius unchanged.
                val jitter = jitterFactor * 2.0f + (1.0f - jitterFactor) * 0.0f
                spatialGrid.addCircle(x, y, (jitter - 1) * (max(diameter, diameter) * 0.025f) + radius)
                // Cancellation and progress run when placed is 0, 50, 100 and so on; progress is
                // the share of cells no longer open, scaled into 0..0.5 because compute's drawing
                // loop reports the upper half.
                if (placed % 50 == 0) {
                    checkCancelled()
                    reportProgress((1 - spatialGrid.openCells.size.toDouble() / spatialGrid.cellCount.toFloat()) * 0.5)
                }
                placed++
                continue@placing
            }
        }

        AppLogger.debugLazy("RandomTilePlacer") {
            "placed circles on ${width}x$height in ${(System.nanoTime() - startTime) / 1000000} ms"
        }
        // Returns the spatial grid's own circles list, the same list the distance scan reads.
        return circles
    }

    /**
     * Throws when the source is not a BitmapHolder with a bitmap. Mode 0 places circles in output
     * pixels and paints them, while any other mode works in source pixels and returns the encoded
     * grid texture. Errors inside are logged and rethrown.
     */
    @Keep
    fun compute(
        _sourceBitmap: MediaBitmap,
        _sourceWidth: Int, _sourceHeight: Int, _outputWidth: Int, _outputHeight: Int, _evalContext: EvalContext,
        mode: Int,
        count: Int,
        maxSteps: Int,
        minRadius: Double,
        maxRadius: Double
    ) : MediaBitmap {
        AppLogger.debugLazy("RandomTilePlacer") { "compute $_sourceWidth,$_sourceHeight out:$_outputWidth,$_outputHeight; ${_evalContext}" }
        val sourceHolder = _sourceBitmap as? BitmapHolder
        val sourceBitmap = sourceHolder?.bitmap
        val evalType = _evalContext.type
        if( null != sourceBitmap ) {
            val bitmap =
                Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
            var resultBitmap = bitmap
            // Mode 0 works in output pixels and other modes in source pixels.
            var drawSourceWidth = if (mode == 0) _outputWidth else _sourceWidth
            var drawSourceHeight = if (mode == 0) _outputHeight else _sourceHeight
            try {
                val canvas = Canvas(resultBitmap)
                // Radii are fractions of the shorter working side: 1000x800 with minRadius 0.01
                // and maxRadius 0.2 gives 8 and 160.
                val min = min(drawSourceWidth, drawSourceHeight)
                val minRadiusF = min * minRadius.toFloat()
                val maxRadiusF = min * maxRadius.toFloat()
                // Evaluation type 2 in mode 0 caps placement at 1000 circles; every other case
                // allows 100000.
                val maxCircles = if (evalType == 2 && mode == 0) {
                    1000
                } else {
                    100000
                }
                val circles = placeCircles(
                    sourceBitmap,
                    _sourceWidth,
                    _sourceHeight,
                    drawSourceWidth.toFloat(),
                    drawSourceHeight.toFloat(),
                    minRadiusF,
                    maxRadiusF,
                    count,
                    maxCircles,
                    maxSteps,
                    { _evalContext.reportProgress(it) },
                    { _evalContext.checkCancelled() },
                )
                // These ratios map circle centres from drawing units back to source pixels to read
                // their colour.
                val xToUi = _sourceWidth.toFloat() / drawSourceWidth
                val yToUi = _sourceHeight.toFloat() / drawSourceHeight
                val paint = Paint()
                paint.isAntiAlias = true

                fun drawBackground() {
                    val color = Color.BLACK
                    paint.color = color
                    canvas.drawRect(
                        0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(),
                        paint
                    )
                }

                fun drawCircles() {
                    for ((progress, circle) in circles.withIndex()) {
                        // colour of the source pixel under the circle centre
                        val scaledX = roundFloatToInt(circle.x * xToUi).coerceIn(0 until _sourceWidth)
                        val scaledY =
                            roundFloatToInt(circle.y * yToUi).coerceIn(0 until _sourceHeight)
                        val color = sourceBitmap.getPixel(scaledX, scaledY)
                        paint.color = color
                        canvas.drawCircle(circle.x, circle.y, circle.radius, paint)
                        // Every 100 circles the loop checks for cancellation and reports the
                        // second half of progress, 0.5..1.
                        if (progress % 100 == 0) {
                            _evalContext.checkCancelled()
                            _evalContext.reportProgress(0.5 + progress * 0.5 / circles.size)
                        }
                    }
                }
                if( mode != 0 ) {
                    val sourceAspect = _sourceWidth.toFloat() / _sourceHeight.toFloat()
                    val grid = gridFor(sourceAspect)
                    val _height = grid.height
                    val _width = grid.width
                    AppLogger.debugLazy("RandomTilePlacer") {
                        "grid $grid, bitmap ${bitmap.width}x${bitmap.height}, ${circles.size} circles"
                    }
                    val circleGrid = buildGrid(grid.gridSize, _sourceWidth, _sourceHeight, circles)
                    AppLogger.debugLazy("RandomTilePlacer") { "output $_outputWidth,$_outputHeight" }
                    // first pixel holds the grid size, each following row one grid cell
                    val encodeColor = Color.argb(0xff, 0, _width % 256, _height % 256)
                    AppLogger.debugLazy("RandomTilePlacer") { "header $encodeColor" }
                    Color.argb(_height % 256, _width / 256, _width % 256, _height / 256)
                    resultBitmap.setPixels(intArrayOf(encodeColor), 0, _outputWidth, 0, 0, 1, 1)
                    val empty = Color.argb(0, 0, 0, 0)
                    // One buffer is reused for every row: each cell's circles fill its first 2*n
                    // pixels, the rest is cleared to transparent, and the row is written at y+1,
                    // below the header.
                    val buffer = IntArray(_outputWidth)
                    (circleGrid.grid as List<List<Circle>>).forEachIndexed { y, list ->
                        AppLogger.debugLazy("RandomTilePlacer") { "row $y: ${list.size} circles" }
                        list.forEachIndexed { x, circle ->
                            val scaledRadius = kotlin.math.min(1f, 1 / sourceAspect)
                            encodeCircle(
                                buffer,
                                x,
                                circle,
                                scaledRadius,
                            )
                        }
                        for (i in list.size * 2 until _outputWidth) {
                            buffer[i] = empty
                        }
                        bitmap.setPixels(buffer, 0, _outputWidth, 0, y + 1, _outputWidth, 1)
                    }
                } else {
                    drawBackground()
                    drawCircles()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.errorLazy("RandomTilePlacer") { "Error: $ex" }
                throw ex
            }
            return BitmapHolder(bitmap)
        } else {
            throw Exception(
                "Could not handle bitmap in random-tile-placer - evalType: ${evalType}"
            )
        }
    }

    @Throws(EvalException::class)
    override fun resolveSize(width: Int, height: Int, scale: Double, resolution: Int, environment: Environment2): Dimension {
        // Reads mode from the environment, defaulting to 0. Mode 0 uses textureSize; any other
        // mode gets 800 pixels (maxGridSize circles of two pixels) and one row per grid cell plus
        // the header, e.g. 16*16+1 = 257 rows for a square source.
        val envSpace = environment.getInt("mode", 0) == 0
        if( envSpace ) {
            return textureSize(scale, resolution)
        }
        val grid = gridFor(width.toFloat() / height)
        return Dimension(maxGridSize * 2, grid.width * grid.height + 1)
    }

    override fun applyEffect(effect: Effect, model: EffectModel) {
        handleEffect(effect, model)
    }

    override fun createEffect(model: EffectModel): Effect {
        // Registers this procedure under the name random-tile-placer and builds an effect that
        // applies it to source1.
        model.defineValue(this, "random-tile-placer")
        return model.createCodeEffect("(random-tile-placer source1)")
    }

    override fun isLocked(): Boolean = true
}
