package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.opengl.GLES20;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.cache2.AppLogger;
import app.effects.circles.TileCode;
import app.export.DataAreaTooSmallException;
import app.export.DebugLogMessage;
import app.export.ExportReadStep;
import app.export.LogEvent;
import app.ui.DebugMessages;
import app.export.NoDataAreaException;
import app.export.PixelGrid;
import app.export.PixelGridLogMessage;
import app.imagefx.ui.UiUtilsKt;
import common.ValuePair;
import linalg.Vector2;
import plot.geometry.Quad2;
import app.effects2.NodeEvaluator;
import app.lazy.TaskLambda;
import app.ui2.BitmapInfoHolder;
import expr.BlendPlan;
import expr.CachedNode;
import expr.DataType;
import expr.Environment2;
import expr.ExprNode;
import expr.FunCall;
import expr.ImageType;
import expr.Mat3Type;
import expr.Mat4Type;
import expr.NumberType;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.LayoutPolicies;
import overlay.OverlayResolver;
import ui.ModifierCompanion;
import ui.ModifierElement;

/**
 * The composables, state readers and small helpers that the screens call under one name. Each composable
 * runs on the stand-in runtime: a row or column node that holds its texts, and leaves whose modifiers carry
 * what they show and the callbacks they were given (clickable, toggleable, slider), as the callers hand them.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    // ---- state readers (the getters of `by` delegates) ----

    public static int readIntValue(Object state) {
        return ((Number) ((ReadableState) state).getValue()).intValue();
    }

    public static int readIntState(Object state) {
        return readIntValue(state);
    }

    public static int readInt(Object state) {
        return readIntValue(state);
    }

    public static int readIndex(Object state) {
        return readIntValue(state);
    }

    public static float readFloatValue(Object state) {
        return ((Number) ((ReadableState) state).getValue()).floatValue();
    }

    public static float readFloatState(Object state) {
        return readFloatValue(state);
    }

    public static float readFloat(Object state) {
        return readFloatValue(state);
    }

    public static OverlayResolver readPreviewState(Object state) {
        return (OverlayResolver) ((ReadableState) state).getValue();
    }

    public static void setFlag(Object state, boolean value) {
        ((compose.runtime.internal.b1_2) state).setValue(value);
    }

    // ---- keyframes of a video: two expressions unified into one in the variable k ----

    /**
     * Unifies keyframes a and b into one expression that goes from a (k = 0) to b (k = 1): equal
     * parts stay, calls of the same function with the same arguments unify argument by argument,
     * two differing numbers or matrices become (mix a b k) and two differing images
     * (linear-blend a b k). Anything else cannot be interpolated: the third element is then null.
     * messages.x (a list) gathers the lines that tell why.
     */
    public static kotlin.Triple unifyNodes(Environment2 env, NodeEvaluator evaluator, BitmapInfoHolder messages, ExprNode a, ExprNode b) {
        return new kotlin.Triple(a, b, unify(env, messages, a, b));
    }

    private static ExprNode unify(Environment2 env, BitmapInfoHolder messages, ExprNode a, ExprNode b) {
        if (a.equals(b)) {
            return a;
        }
        if (a instanceof FunCall && b instanceof FunCall) {
            FunCall callA = (FunCall) a;
            FunCall callB = (FunCall) b;
            if (callA.function.equals(callB.function) && callA.arguments.size() == callB.arguments.size()
                    && callA.namedArguments.keySet().equals(callB.namedArguments.keySet())) {
                ArrayList arguments = new ArrayList();
                for (int i = 0; i < callA.arguments.size(); i++) {
                    ExprNode unified = unify(env, messages, (ExprNode) callA.arguments.get(i), (ExprNode) callB.arguments.get(i));
                    if (unified == null) {
                        return null;
                    }
                    arguments.add(unified);
                }
                java.util.LinkedHashMap named = new java.util.LinkedHashMap();
                for (Object name : callA.namedArguments.keySet()) {
                    ExprNode unified = unify(env, messages, (ExprNode) callA.namedArguments.get(name), (ExprNode) callB.namedArguments.get(name));
                    if (unified == null) {
                        return null;
                    }
                    named.put(name, unified);
                }
                return new FunCall(callA.function, arguments, named);
            }
        }
        DataType typeA = app.ui2.ComposeHelpersKt.resolveOutputType(a, env);
        DataType typeB = app.ui2.ComposeHelpersKt.resolveOutputType(b, env);
        boolean numbers = typeA instanceof NumberType && typeB instanceof NumberType;
        boolean matrices = (typeA instanceof Mat3Type && typeB instanceof Mat3Type) || (typeA instanceof Mat4Type && typeB instanceof Mat4Type);
        if (numbers || matrices) {
            return new FunCall(new CachedNode("mix"), new ArrayList(List.of(a, b, new CachedNode("k"))), new java.util.LinkedHashMap());
        }
        List lines = (List) messages.x;
        if (typeA instanceof ImageType && typeB instanceof ImageType) {
            // TaskLambda's case 5 makes the blend plan and logs it into the same list.
            na.v_2 log = new na.v_2();
            log.x = lines;
            BlendPlan plan = (BlendPlan) new TaskLambda(log, a, b, new ca.j_2(() -> Boolean.TRUE), 5).p();
            return plan.call;
        }
        lines.add("MISMATCH: " + a + " - " + b);
        return null;
    }

    // ---- LabCode reader (the format is the one UiUtilsKt.renderNodeToBitmap writes) ----

    /**
     * The program that a LabCode picture holds, its images written to files of their own; null when
     * the picture holds none that can be read. onProgress, when given, gets the share of the text read.
     */
    public static ExprNode decodeGrid(Bitmap bitmap, Uri uri, Function1 onProgress) {
        try {
            return readLabCode(bitmap, onProgress);
        } catch (Exception e) {
            AppLogger.INSTANCE.debugLazy("LabCode", () -> "Could not read LabCode " + uri + ": " + e);
            return null;
        }
    }

    private static ExprNode readLabCode(Bitmap bitmap, Function1 onProgress) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The frame's extreme pixels along the diagonals are its corners, turned or not:
        // top-left (least x + y), top-right (most x - y), bottom-right (most x + y), bottom-left.
        int[] best = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE};
        Vector2[] corners = new Vector2[4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!isLabCodeFrame(pixels[y * width + x])) {
                    continue;
                }
                int[] keys = {x + y, x - y, x + y, x - y};
                for (int k = 0; k < 4; k++) {
                    if (k % 3 == 0 ? keys[k] < best[k] : keys[k] > best[k]) {
                        best[k] = keys[k];
                        // Pixel centres stand at whole coordinates; the corner is half a pixel out.
                        corners[k] = new Vector2(x + (k == 1 || k == 2 ? 0.5f : -0.5f), y + (k >= 2 ? 0.5f : -0.5f));
                    }
                }
            }
        }
        if (corners[0] == null) {
            throw new Exception("No LabCode frame found");
        }
        AppLogger.INSTANCE.debugLazy("LabCode", new PixelGridLogMessage(new Quad2(corners[0], corners[1], corners[2], corners[3]), 4));
        // The frame is one cell thick: walk in from the top-left corner until it ends.
        Vector2 across = unit(corners[0], corners[1]);
        Vector2 down = unit(corners[0], corners[3]);
        float thickness = 0f;
        while (isLabCodeFrame(pixelAt(pixels, width, height, corners[0].x + (across.x + down.x) * thickness, corners[0].y + (across.y + down.y) * thickness))) {
            thickness += 0.25f;
        }
        // The first row is all data: count its cells by the checkerboard's blue.
        float side = distance(corners[0], corners[3]);
        Vector2 start = lerp(corners[0], corners[3], 1.5f * thickness / side);
        Vector2 end = lerp(corners[1], corners[2], 1.5f * thickness / side);
        float length = distance(start, end);
        int columns = 0;
        int level = 0;
        for (float t = 0f; t <= length; t += 0.5f) {
            int blue = Color.blue(pixelAt(pixels, width, height, start.x + (end.x - start.x) * t / length, start.y + (end.y - start.y) * t / length));
            int next = blue > 200 ? level : blue >= 112 ? 1 : blue <= 80 ? 2 : level;
            if (next != level) {
                level = next;
                columns++;
            }
        }
        if (columns == 0) {
            throw new NoDataAreaException();
        }
        float pixelSize = (distance(corners[0], corners[1]) + distance(corners[3], corners[2])) / 2f / (columns + 2);
        int rows = Math.round((side + distance(corners[1], corners[2])) / 2f / pixelSize) - 2;
        LabCodeReader reader = new LabCodeReader(bitmap, labCodeGrid(corners, columns, rows), columns, rows);

        int dataAreaCount = 0;
        int sourceAreaCount = 0;
        List<int[]> areas = new ArrayList<>();
        byte[] text = new byte[0];
        for (ExportReadStep step : ExportReadStep.values()) {
            switch (step) {
                case READ_MAGIC_NUMBER: {
                    int magic = reader.readNumber();
                    AppLogger.INSTANCE.debugLazy("LabCode", magic == UiUtilsKt.LABCODE_MAGIC ? LogEvent.MAGIC_NUMBER : new DebugMessages(magic, 4));
                    expect(magic == UiUtilsKt.LABCODE_MAGIC, "Not a LabCode");
                    break;
                }
                case READ_VERSION:
                    expect(reader.readNumber() == UiUtilsKt.LABCODE_VERSION, "Unknown LabCode version");
                    break;
                case READ_CR: {
                    int cr = reader.readNumber();
                    AppLogger.INSTANCE.debugLazy("LabCode", new DebugMessages(cr, 5));
                    expect(cr == UiUtilsKt.LABCODE_CR, "LabCode check value misread");
                    break;
                }
                case READ_INNER_WIDTH_HEIGHT: {
                    expect(reader.readNumber() == columns, "LabCode width misread");
                    int innerHeight = reader.readNumber();
                    expect(innerHeight > 0 && innerHeight < 2 * rows + 2, "LabCode height misread");
                    // The height was estimated from the frame's sides; the stored one corrects the grid.
                    reader.grid = labCodeGrid(corners, columns, innerHeight);
                    break;
                }
                case READ_DATA_AREA_COUNT:
                    dataAreaCount = reader.readNumber();
                    if (dataAreaCount < 1) {
                        throw new NoDataAreaException();
                    }
                    break;
                case READ_SOURCE_AREA_COUNT:
                    sourceAreaCount = reader.readNumber();
                    expect(sourceAreaCount >= 0 && sourceAreaCount < rows, "LabCode source count misread");
                    break;
                case READ_AREAS:
                    for (int i = 0; i < dataAreaCount + sourceAreaCount; i++) {
                        areas.add(new int[]{reader.readNumber(), reader.readNumber(), reader.readNumber(), reader.readNumber()});
                    }
                    // The first data area starts at the first cell and spans the row, so reading goes on in place.
                    reader.areas = areas.subList(0, dataAreaCount);
                    AppLogger.INSTANCE.debugLazy("LabCode", new DebugLogMessage(holding(areas.subList(0, dataAreaCount)), 3));
                    break;
                case READ_EXPR_SIZE: {
                    int size = reader.readNumber();
                    expect(size >= 0 && size <= columns * rows, "LabCode text size misread");
                    text = new byte[size];
                    break;
                }
                default:
                    for (int i = 0; i < text.length; i++) {
                        text[i] = (byte) (reader.readCell() << 6 | reader.readCell() << 4 | reader.readCell() << 2 | reader.readCell());
                        if (onProgress != null && i % 256 == 0) {
                            onProgress.invoke(Float.valueOf(i / (float) text.length));
                        }
                    }
            }
        }
        String program = new String(text, java.nio.charset.StandardCharsets.UTF_8);
        AppLogger.INSTANCE.debugLazy("LabCode", new DebugLogMessage(holding(program), 2));
        // Each source area becomes an image file of its own, and the program loads that file.
        Paint filter = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int k = 0; k < sourceAreaCount; k++) {
            int[] area = areas.get(dataAreaCount + k);
            int outWidth = Math.max(1, Math.round(area[2] * pixelSize));
            int outHeight = Math.max(1, Math.round(area[3] * pixelSize));
            float left = area[0] - 0.5f;
            float top = area[1] - 0.5f;
            float right = left + area[2];
            float bottom = top + area[3];
            Vector2[] quad = {reader.grid.interpolateGridPoint(left, top), reader.grid.interpolateGridPoint(right, top),
                    reader.grid.interpolateGridPoint(right, bottom), reader.grid.interpolateGridPoint(left, bottom)};
            float[] from = new float[8];
            for (int i = 0; i < 4; i++) {
                // Canvas coordinates put pixel centres at halves.
                from[2 * i] = quad[i].x + 0.5f;
                from[2 * i + 1] = quad[i].y + 0.5f;
            }
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(from, 0, new float[]{0, 0, outWidth, 0, outWidth, outHeight, 0, outHeight}, 0, 4);
            Bitmap source = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(source).drawBitmap(bitmap, matrix, filter);
            File file = File.createTempFile("labcode_source", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                source.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            program = program.replace('"' + UiUtilsKt.LABCODE_SOURCE + k + '"', '"' + Uri.fromFile(file).toString() + '"');
        }
        return parser.ExpressionParser.parse(program);
    }

    private static boolean isLabCodeFrame(int color) {
        return Color.red(color) > 200 && Color.green(color) < 80 && Color.blue(color) > 200;
    }

    /** The colour at a point in pixel-centre coordinates; white outside the picture. */
    private static int pixelAt(int[] pixels, int width, int height, float x, float y) {
        int column = Math.round(x);
        int row = Math.round(y);
        return column < 0 || row < 0 || column >= width || row >= height ? Color.WHITE : pixels[row * width + column];
    }

    private static void expect(boolean condition, String message) throws Exception {
        if (!condition) {
            throw new Exception(message);
        }
    }

    private static BitmapInfoHolder holding(Object value) {
        BitmapInfoHolder holder = new BitmapInfoHolder();
        holder.x = value;
        return holder;
    }

    private static float distance(Vector2 a, Vector2 b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    private static Vector2 unit(Vector2 from, Vector2 to) {
        float length = distance(from, to);
        return new Vector2((to.x - from.x) / length, (to.y - from.y) / length);
    }

    private static Vector2 lerp(Vector2 a, Vector2 b, float t) {
        return new Vector2(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    /**
     * The cell centres of a grid of columns x rows inside the frame: a line from the top to the bottom
     * side for each column, and one from the right to the left side for each row.
     */
    private static PixelGrid labCodeGrid(Vector2[] corners, int columns, int rows) {
        ArrayList xAxis = new ArrayList();
        for (int i = 0; i < columns; i++) {
            float t = (i + 1.5f) / (columns + 2);
            xAxis.add(new ValuePair(lerp(corners[0], corners[1], t), lerp(corners[3], corners[2], t)));
        }
        ArrayList yAxis = new ArrayList();
        for (int j = 0; j < rows; j++) {
            float t = (j + 1.5f) / (rows + 2);
            yAxis.add(new ValuePair(lerp(corners[1], corners[2], t), lerp(corners[0], corners[3], t)));
        }
        return new PixelGrid(xAxis, yAxis);
    }

    /** Reads the cells of the data areas in order, row by row, two bits a cell. */
    private static final class LabCodeReader {
        final Bitmap bitmap;
        PixelGrid grid;
        // Until the areas are read, the whole grid stands for the first data area.
        List<int[]> areas;
        int area;
        int column;
        int row;

        LabCodeReader(Bitmap bitmap, PixelGrid grid, int columns, int rows) {
            this.bitmap = bitmap;
            this.grid = grid;
            this.areas = java.util.Collections.singletonList(new int[]{0, 0, columns, rows});
        }

        int readCell() throws Exception {
            if (area >= areas.size()) {
                throw new DataAreaTooSmallException();
            }
            int[] bounds = areas.get(area);
            int color = grid.sampleColor(bitmap, bounds[0] + column, bounds[1] + row);
            if (++column == bounds[2]) {
                column = 0;
                if (++row == bounds[3]) {
                    row = 0;
                    area++;
                }
            }
            return (Color.red(color) > 127 ? 1 : 0) | (Color.green(color) > 127 ? 2 : 0);
        }

        int readNumber() throws Exception {
            int number = 0;
            for (int i = 0; i < 16; i++) {
                number = number << 2 | readCell();
            }
            return number;
        }
    }

    // ---- helpers that hand on to the libraries ----

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Collection asMutableCollection(Object collection) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(collection);
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The class of that binary name from the loader, or null where the loader has none. */
    public static Class<?> tryLoadClass(ClassLoader classLoader, String binaryName) {
        try {
            return classLoader.loadClass(binaryName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The tile splits of one mosaic mode: each compute sets kPart, and the tile is drawn in the two region
     * means by the same split.
     */
    public static List<TileCode> buildShaderCodes(String... computes) {
        ArrayList<TileCode> codes = new ArrayList<>();
        for (String compute : computes) {
            codes.add(new TileCode(compute, compute + "\noutCol = mix(c1, c2, kPart);"));
        }
        return codes;
    }

    // ---- the render pass's drawing ----

    /**
     * Draws the rectangle left..right, bottom..top of normalized device coordinates as a triangle strip.
     * a_Position gets the corners and a_OutCoordinate the same corners with x times aspectRatio, the frame
     * coordinates that the fragment shader receives as v_OutCoordinate: the whole target (-1, 1, 1, -1) of a
     * 3:2 frame spans x from -1.5 to 1.5.
     */
    public static void drawTexturedRect(float left, float top, float right, float bottom, int positionLocation,
            int outCoordinateLocation, float aspectRatio) {
        FloatBuffer positions = floatBuffer(left, bottom, right, bottom, left, top, right, top);
        FloatBuffer outCoordinates = floatBuffer(left * aspectRatio, bottom, right * aspectRatio, bottom,
                left * aspectRatio, top, right * aspectRatio, top);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(outCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, outCoordinates);
        GLES20.glEnableVertexAttribArray(outCoordinateLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** One tile of a tiled render: the same rectangle drawing as drawTexturedRect. */
    public static void setViewport(float left, float top, float right, float bottom, int positionLocation,
            int outCoordinateLocation, float aspectRatio) {
        drawTexturedRect(left, top, right, bottom, positionLocation, outCoordinateLocation, aspectRatio);
    }

    private static FloatBuffer floatBuffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    // ---- icons: plain placeholders, one solid shape each ----

    public static y0.e_2 colorPickerIcon() {
        return shapeIcon("ColorPicker", 0);
    }

    public static y0.e_2 paletteIcon() {
        return shapeIcon("Palette", 1);
    }

    public static y0.e_2 vignetteIcon() {
        return shapeIcon("Vignette", 2);
    }

    public static y0.e_2 normalizationIcon() {
        return shapeIcon("Normalization", 3);
    }

    private static final Map<String, y0.e_2> icons = new java.util.HashMap<>();

    /** A 24-unit icon: a square, a diamond, a triangle or a bar by shape. */
    public static y0.e_2 shapeIcon(String name, int shape) {
        return polygonIcon(name, new float[][] {
            {4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f},
            {12f, 3f, 21f, 12f, 12f, 21f, 3f, 12f},
            {12f, 4f, 20f, 20f, 4f, 20f},
            {4f, 10f, 20f, 10f, 20f, 14f, 4f, 14f}}[shape]);
    }

    /** A 24-unit icon of one solid black polygon through the corners (x, y pairs), built once. */
    public static y0.e_2 polygonIcon(String name, float[] corners) {
        y0.e_2 cached = icons.get(name);
        if (cached != null) {
            return cached;
        }
        y0.d_2 builder = new y0.d_2(name, 24f, 24f, 24f, 24f, 0L, 5, false, 96);
        e0.j1_2 path = new e0.j1_2();
        path.i(corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            path.g(corners[i], corners[i + 1]);
        }
        path.close();
        y0.d_2.c(builder, path.a, new u0.h0_2(u0.r_2.b));
        y0.e_2 icon = builder.d();
        icons.put(name, icon);
        return icon;
    }

    // ---- tints ----

    /** The content colour of an enabled control, or the same at 38% alpha when it is not. */
    public static long selectTint(boolean enabled, e0.i_2 composer) {
        return enabled ? 0xFFFFFFFFL << 32 : 0x61FFFFFFL << 32;
    }

    public static long iconTint(boolean enabled, e0.i_2 composer) {
        return selectTint(enabled, composer);
    }

    // ---- the stand-in nodes the composables are made of ----

    private static ui.Modifier modifier(Object modifier) {
        return modifier instanceof ui.Modifier ? (ui.Modifier) modifier : ModifierCompanion.INSTANCE;
    }

    private static void layout(e0.i_2 composer, int kind, Object modifier, Runnable content) {
        LayoutPolicies.emit(composer, LayoutPolicies.policy(kind, null), modifier(modifier),
                (Function2<Object, Object, Object>) (c, changed) -> {
                    content.run();
                    return Unit.INSTANCE;
                });
    }

    private static void column(e0.i_2 composer, Object modifier, Runnable content) {
        layout(composer, LayoutPolicies.COLUMN, modifier, content);
    }

    private static void row(e0.i_2 composer, Object modifier, Runnable content) {
        layout(composer, LayoutPolicies.ROW, modifier, content);
    }

    private static void text(e0.i_2 composer, Object text) {
        if (text != null) {
            LayoutPolicies.leaf(composer, null, String.valueOf(text));
        }
    }

    /** A leaf with a label whose modifier carries the element (clickable, toggleable, ...) and its values. */
    private static void control(e0.i_2 composer, Object label, String kind, Object... values) {
        LayoutPolicies.leaf(composer, ModifierElement.on(ModifierCompanion.INSTANCE, kind, values),
                label == null ? null : String.valueOf(label));
    }

    private static void button(e0.i_2 composer, Object label, Object onClick) {
        control(composer, label, "clickable", onClick);
    }

    /** Runs a content lambda as its callers pass it: (composer, changed) or (scope, composer, changed). */
    private static void content(e0.i_2 composer, Object content) {
        if (content instanceof Function2) {
            ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        } else if (content instanceof Function3) {
            ((Function3<Object, Object, Object, Object>) content).invoke(app.compose.LayoutScope.INSTANCE, composer, 0);
        }
    }

    /** A panel of the editor: a column node whose modifier names the panel and holds its view model. */
    public static void panel(e0.i_2 composer, String name, Object viewModel, Object modifier) {
        column(composer, ModifierElement.on(modifier(modifier), "panel", name, viewModel), () -> {
        });
    }

    // ---- texts ----

    public static void SimpleText(int changed, e0.i_2 composer, String text) {
        text(composer, text);
    }

    public static void TitleText(int changed, e0.i_2 composer, String text) {
        text(composer, text);
    }

    public static void dialogTitle(int changed, e0.i_2 composer, String text) {
        text(composer, text);
    }

    public static void sectionTitle(int changed, e0.i_2 composer, String text) {
        text(composer, text);
    }

    public static void StyledText(String text, Object modifier, long color, Object textStyle, Object onTextLayout,
            Object fontFamily, boolean softWrap, long fontSize, long letterSpacing, Object onClick, long backgroundColor,
            long borderColor, e0.i_2 composer, int maxLines, int minLines, int flags) {
        LayoutPolicies.leaf(composer, onClick == null ? modifier(modifier)
                : ModifierElement.on(modifier(modifier), "clickable", onClick), text);
    }

    /** One cell of a table row: the text, or the content in its place, at that share of the row's width. */
    public static void TableCell(String text, float weight, Object modifier, Object content, e0.i_2 composer,
            int changed, int defaults) {
        ui.Modifier cell = ModifierElement.on(modifier(modifier), "weight", weight);
        if (content == null) {
            LayoutPolicies.leaf(composer, cell, text);
        } else {
            row(composer, cell, () -> content(composer, content));
        }
    }

    public static void InfoRow(String title, String subtitle, String unit, String label, String value, long textColor,
            boolean enabled, e0.i_2 composer, int changed) {
        row(composer, null, () -> {
            TableCell(title, 0.33f, null, null, composer, 0, 0);
            TableCell(subtitle, 0.28f, null, null, composer, 0, 0);
            TableCell(unit, 0.13f, null, null, composer, 0, 0);
            TableCell(label, 0.13f, null, null, composer, 0, 0);
            TableCell(value, 0.13f, null, null, composer, 0, 0);
        });
    }

    public static void TitledText(float width, float height, String label, float borderWidth, Object modifier,
            Object colors, Object onClick, e0.i_2 composer, int changed, int defaults) {
        LayoutPolicies.leaf(composer, ModifierElement.on(modifier(modifier), "clickable", onClick, width, height), label);
    }

    public static void drawLabel(float width, float height, String label, Object modifier, Object onClick,
            e0.i_2 composer, int changed, int defaults) {
        TitledText(width, height, label, 0f, modifier, null, onClick, composer, changed, defaults);
    }

    // ---- settings ----

    /** A section of the settings: its title over its content (TitledContentLambda 0). */
    public static void settingsSection(String title, Object content, e0.i_2 composer, int changed) {
        new app.debug.ui.TitledContentLambda(title, changed, (Function2) content).invoke(composer, changed);
    }

    public static void showSection(String title, Object content, e0.i_2 composer, int changed) {
        settingsSection(title, content, composer, changed);
    }

    public static void settingsItem(Object title, Object subtitle, Object value, Object onClick, e0.i_2 composer,
            int changed, int defaults) {
        column(composer, onClick == null ? null : ModifierElement.on(ModifierCompanion.INSTANCE, "clickable", onClick),
                () -> {
                    text(composer, title);
                    text(composer, subtitle);
                    text(composer, value);
                });
    }

    public static void showDivider(e0.i_2 composer, int changed) {
        control(composer, null, "divider");
    }

    public static void drawPlaceholder(e0.i_2 composer, int changed) {
        control(composer, null, "placeholder");
    }

    /**
     * A setting with a switch: its label and description, the current value (settingValue), and where a change goes
     * (settingWriter: a Boolean, StateSetterLambda 0).
     */
    public static void showFlagLabel(String label, String description, Object value, Object onChange, Object key,
            e0.i_2 composer, int changed, int defaults) {
        Object checked = settingValue(value, composer);
        row(composer, null, () -> {
            column(composer, null, () -> {
                text(composer, label);
                text(composer, description);
            });
            control(composer, null, "toggleable", checked, settingWriter(onChange, key, 0), key);
        });
    }

    /** A setting's value: what its flow (a FlowPreference's, its default until the store holds one, or a Flow) holds, else the value itself. */
    private static Object settingValue(Object value, e0.i_2 composer) {
        if (value instanceof app.preferences2.FlowPreference) {
            app.preferences2.FlowPreference preference = (app.preferences2.FlowPreference) value;
            Object current = runtime.ComposeRuntime.collectAsState(preference.flow, null, null, composer, 0).getValue();
            return current != null ? current : preference.defaultValue;
        }
        return value instanceof kotlinx.coroutines.flow.Flow
                ? runtime.ComposeRuntime.collectAsState(value, null, null, composer, 0).getValue() : value;
    }

    /** Where a setting's change goes: into the settings store under key (StateSetterLambda of the mode), or to onChange. */
    private static Object settingWriter(Object onChange, Object key, int mode) {
        return onChange instanceof androidx.datastore.core.DataStore ? new app.debug.ui.StateSetterLambda(
                (androidx.datastore.core.DataStore) onChange, (androidx.datastore.preferences.core.Preferences.Key) key, mode)
                : onChange;
    }

    /**
     * A setting with a choice (OptionContentLambda 2): its label, the chosen option's name and the dropdown of the
     * options, open while the remembered state says so. The chosen option is the setting's value (settingValue); a
     * choice goes where settingWriter says (the option as it is, StateSetterLambda 2).
     */
    public static void showChoiceField(String label, String description, Object value, Map options, Object onChange,
            Object key, e0.i_2 composer, int changed, int defaults) {
        compose.runtime.internal.Flag expanded = (compose.runtime.internal.Flag) runtime.ComposeRuntime.remember(composer,
                () -> g5.g_2.N0(Boolean.FALSE));
        Object selected = settingValue(value, composer);
        // The row is a ListItem: its text (the lambda's fifth argument) is the label, its optional secondary text the
        // description.
        new animation.OptionContentLambda(expanded, description, new java.util.LinkedHashMap(options), selected, label,
                changed, (ma.k_2) settingWriter(onChange, key, 2)).invoke(composer, changed);
    }

    /** A slider: its label and value (settingValue); a change goes where settingWriter says (a float, StateSetterLambda 1). */
    public static void showSliderField(String label, Object value, Object range, int steps, Object onChange, Object key,
            e0.i_2 composer, int changed, int defaults) {
        Object current = settingValue(value, composer);
        column(composer, null, () -> {
            text(composer, label);
            control(composer, current, "slider", current, range, steps, settingWriter(onChange, key, 1), key);
        });
    }

    public static void SliderRow(String label, float value, Object range, int steps, Object onValueChange,
            e0.i_2 composer, int changed, int defaults) {
        showSliderField(label, value, range, steps, onValueChange, null, composer, changed, defaults);
    }

    public static void SliderField(String label, float value, Object onValueChange, e0.i_2 composer, int changed) {
        showSliderField(label, value, null, 0, onValueChange, null, composer, changed, 0);
    }

    public static void drawSliderField(String label, Object value, Object onValueChange, e0.i_2 composer, int changed) {
        showSliderField(label, value, null, 0, onValueChange, null, composer, changed, 0);
    }

    /**
     * A slider over a float setting (the settings' showSliderField on the store, which FlowContentLambda restarts under
     * this name): it shows the value the setting's flow holds and each change writes the setting under key into the
     * settings store.
     */
    public static void ObserveAndDraw(String label, Object flow, Object range, int steps,
            androidx.datastore.core.DataStore store, androidx.datastore.preferences.core.Preferences.Key key,
            e0.i_2 composer, int changed, int defaults) {
        showSliderField(label, flow, range, steps, store, key, composer, changed, defaults);
    }

    public static void toggleRow(Object scope, Object value, Object onChange, e0.i_2 composer, int changed) {
        control(composer, null, "toggleable", value, onChange);
    }

    public static void ClickableSwitch(boolean checked, Object onClick, e0.i_2 composer, int changed) {
        control(composer, null, "toggleable", checked, onClick);
    }

    public static void SwitchWithLabel(boolean checked, Object onClick, e0.i_2 composer, int changed) {
        ClickableSwitch(checked, onClick, composer, changed);
    }

    public static void FirstToggle(Boolean checked, Object onClick, e0.i_2 composer, int changed) {
        ClickableSwitch(Boolean.TRUE.equals(checked), onClick, composer, changed);
    }

    public static void SecondToggle(Boolean checked, Object onClick, e0.i_2 composer, int changed) {
        ClickableSwitch(Boolean.TRUE.equals(checked), onClick, composer, changed);
    }

    // ---- dialogs and buttons ----

    /** A title with its actions: the primary, the secondary where given, and the cancel. */
    public static void drawOkCancelDialog(String title, Object onConfirm, Object onSecondary, Object onCancel,
            float width, boolean showPrimary, boolean showSecondary, e0.i_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            text(composer, title);
            row(composer, null, () -> {
                button(composer, "OK", onConfirm);
                if (onSecondary != null) {
                    button(composer, "More", onSecondary);
                }
                if (onCancel != null) {
                    button(composer, "Cancel", onCancel);
                }
            });
        });
    }

    public static void optionButtons(String firstLabel, Object onFirst, String secondLabel, Object onSecond, float width,
            boolean first, boolean second, e0.i_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            button(composer, firstLabel, onFirst);
            button(composer, secondLabel, onSecond);
        });
    }

    /** The editor's undo, save and redo buttons, with the icons that ActionIconContent draws (kinds 2, 1, 0), tinted by enabled. */
    public static void ActionBar(boolean enabled, Object onUndo, Object onSave, Object onRedo, e0.i_2 composer,
            int changed) {
        row(composer, null, () -> {
            actionIcon(composer, enabled, 2, onUndo);
            actionIcon(composer, enabled, 1, onSave);
            actionIcon(composer, enabled, 0, onRedo);
        });
    }

    private static void actionIcon(e0.i_2 composer, boolean enabled, int kind, Object onClick) {
        column(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "clickable", onClick),
                () -> new app.selector.ActionIconContent(0, kind, enabled).C(composer, 0));
    }

    public static void showCard(long color, float width, Object content, e0.i_2 composer, int changed) {
        column(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "card", color, width),
                () -> content(composer, content));
    }

    // ---- the editor's panels and screens ----

    /**
     * The scaffold's top bar: its log line on each composition (TopBarRegistrar), then ColorPickerScreen's mode 0 (route,
     * view model, navigator, settings, context). The route is the navigator's current entry's (currentBackStackEntryAsState).
     */
    public static void EditorScreen(Object viewModel, Object navController, e0.i_2 composer, int changed) {
        e0.x_2 c = (e0.x_2) composer;
        UiUtilsKt.SideEffect(app.selector.TopBarRegistrar.instance, composer);
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) g5.g_2.M((androidx.navigation.NavController) navController, composer).getValue();
        new app.selector.ColorPickerScreen(entry == null ? null : entry.getDestination().getRoute(), viewModel, navController,
                c.k(app.actions.AppScreensKt.uiSettingsLocal), c.k(androidx.compose.ui.platform.m0_2.b), 0).C(composer, changed);
    }

    /**
     * The random mode's screen: its row of the "Effect" and "Parameters" buttons (ParameterEditorSectionComposable's
     * content), which hand a variant of the random effect to the editor (DebugStateLambda 9 and 10).
     */
    public static void EffectsScreen(Object viewModel, e0.i_2 composer, int changed) {
        new app.effect4.ParameterEditorSectionComposable((app.effects2.EditorViewModel) viewModel, 2).C(composer, changed);
    }

    /**
     * The settings screen ("settings" route) of the editor's model, on the settings store: the licence, the
     * navigator, the strings and the usage statistics come from the locals that ShowMainContent provides. The
     * developer sections show in debug mode (the Debug switch) or with the Dev licence.
     */
    public static void screen(Object model, Object repository, e0.i_2 composer, int changed) {
        e0.x_2 c = (e0.x_2) composer;
        android.content.Context context = (android.content.Context) c.k(androidx.compose.ui.platform.m0_2.b);
        app.preferences2.PreferencesHolder prefs = (app.preferences2.PreferencesHolder) repository;
        app.preferences2.SettingsLicenseState access = (app.preferences2.SettingsLicenseState) c.k(app.actions.AppScreensKt.themeLocal);
        billing.Availability licence = (billing.Availability) access.licenseFlow.getValue();
        boolean debug = (Boolean) g5.g_2.B(prefs.sessionPrefs.debugModeFlow, Boolean.FALSE, null, composer, 2).getValue();
        new app.debug.ui.SettingsScreen(debug, app.preferences2.SettingsLicenseState.isDev(access), prefs,
                app.actions.AppScreensKt.getSettingsDataStore2(context), (app.media.ModelContext) c.k(app.actions.AppScreensKt.stringsLocal),
                licence, (app.preferences2.SessionStore) c.k(app.actions.AppScreensKt.usageLocal),
                app.preferences2.SettingsLicenseState.isLicensed(licence), (androidx.navigation.NavController) c.k(app.actions.AppScreensKt.fontLocal),
                (app.effects2.EffectModel) model, access, context).C(composer, 0);
    }

    /**
     * The create-custom-effect screen ("create_custom_effect" route): on opening it prepares the effect (shadowBlur,
     * the retained model's EditorAction 11: the program to pendingBitmap, a new name to previewRef, its source parameter
     * to sourceNodeRef) and shows the dialog (isRotating). CreateEffectPanel edits the name (PickerCallbacks 1) and lists
     * the parameters of every call of the program (DefaultShape.collectFilters with ParamOfExprFactory), those checked
     * staying variable in the effect (sourceNodeRef); its OK saves the effect (DebugStateLambda 2: strike, EditorAction
     * 10), OK and Cancel close the dialog, and the screen goes back once it is closed.
     */
    public static void createCustomEffectScreen(Object model, e0.i_2 composer, int changed) {
        e0.x_2 c = (e0.x_2) composer;
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) model;
        kotlin.jvm.functions.Function0<Unit> back = back((androidx.navigation.NavController) c.k(app.actions.AppScreensKt.fontLocal), null);
        UiUtilsKt.DisposableEffect(Unit.INSTANCE, (Function1<Object, e0.o0_2>) scope -> {
            ((functions.ActionCallback) vm.shadowBlur.getValue()).invoke();
            vm.isRotating.setValue(Boolean.TRUE);
            return () -> vm.isRotating.setValue(Boolean.FALSE);
        }, composer);
        boolean shown = (Boolean) vm.isRotating.getValue();
        UiUtilsKt.DisposableEffect(shown, (Function1<Object, e0.o0_2>) scope -> {
            if (!(Boolean) vm.isRotating.getValue()) {
                back.invoke();
            }
            return () -> { };
        }, composer);
        ExprNode program = (ExprNode) g5.g_2.C(vm.pendingBitmap, null, composer, 8).getValue();
        String name = (String) g5.g_2.C(vm.previewRef, null, composer, 8).getValue();
        java.util.Set selected = (java.util.Set) g5.g_2.C(vm.sourceNodeRef, null, composer, 8).getValue();
        Environment2 env = (Environment2) vm.getNavigator().invoke();
        if (shown && program != null && name != null && selected != null && env != null) {
            List items = app.effects2.DefaultShape.collectFilters(program, env, expr.ExprLambda.PARAM_FALSE, expr.ExprLambda.NODE_FALSE,
                    app.effect4.ParamOfExprFactory.INSTANCE);
            new app.effect4.CreateEffectPanel(8f, name, vm, items, selected, env).invoke(composer, 0);
        }
    }

    /**
     * The video screen ("video" route): the editor's request for a video (made from the bookmarks by its exportVideo
     * when the screen opens on none) in the export dialog: where the video goes (SwitchLambda 7), its resolution among
     * those the licence offers (SwitchLambda 8), then its duration up to the licence's longest, its key frames among
     * the bookmarks (the model's list, historyList) and its easing (ExportViewContent). Create goes on to "video-compute", which makes it; it takes
     * two key frames. Cancel goes back, which drops the request (NavigationListener).
     */
    public static void showCreateVideo(Object model, e0.i_2 composer, int changed) {
        e0.x_2 c = (e0.x_2) composer;
        app.effects2.EditorViewModel viewModel = (app.effects2.EditorViewModel) model;
        UiUtilsKt.DisposableEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function1<Object, e0.o0_2>) scope -> {
            if (viewModel.gestureState.getValue() == null) {
                ((kotlin.jvm.functions.Function0) viewModel.onExportVideo.getValue()).invoke();
            }
            return () -> { };
        }, composer);
        app.effects2.CreateVideoRequest request = (app.effects2.CreateVideoRequest) g5.g_2.C(viewModel.gestureState, null, composer, 8).getValue();
        // Leaving the screen drops the request (NavigationListener) while the screen is still composed: then it shows nothing.
        if (request == null) {
            return;
        }
        app.preferences2.ExportPreferences prefs = (app.preferences2.ExportPreferences) c.k(app.actions.AppScreensKt.densityLocal);
        List resolutions = (List) g5.g_2.B(prefs.exportPrefState3, List.of(request.resolution), null, composer, 8).getValue();
        androidx.navigation.NavController navController = (androidx.navigation.NavController) c.k(app.actions.AppScreensKt.fontLocal);
        app.ui2.ComposeHelpersKt.ActionDialog("Create video", "Create",
                new compose.runtime.internal.SwitchLambda(request.file.getParentFile(), request, viewModel, 7),
                new app.selector.ExportViewContent(request, prefs.getVideoExportDurationMsState() / 1000f, viewModel,
                        // The key-frame strip (MediaGridKt.showNodeList) shows source images: each bookmark's program.
                        ((List<app.effects2.Bookmark>) viewModel.historyList.getValue()).stream()
                                .map(bookmark -> new app.effects2.SourceImage(bookmark.expr, bookmark.name, 4)).collect(java.util.stream.Collectors.toCollection(ArrayList::new))),
                new compose.runtime.internal.SwitchLambda(request, resolutions, viewModel), null,
                (kotlin.jvm.functions.Function0<Unit>) () -> {
                    new app.selector.ScreenNavigator(viewModel, navController, "video-compute", "video").navigate();
                    return Unit.INSTANCE;
                }, request.keyframes.size() >= 2, back(navController, null), null, composer, 0, 0x20);
    }

    /**
     * The video being made ("video-compute" route): it starts the editor's video job (maskMode, ContextActionLambda 1)
     * once for each request it opens on, then shows how far the job is (its progress, zoom) and what went wrong;
     * once the video is done (isBusy) it hands the file on (VideoLocationCompute: the notice of where it went) and
     * goes back to the editor. Cancel goes back to the request, which stops the job (NavigationListener).
     */
    public static void showVideoCompute(Object model, e0.i_2 composer, int changed) {
        e0.x_2 c = (e0.x_2) composer;
        app.effects2.EditorViewModel viewModel = (app.effects2.EditorViewModel) model;
        app.effects2.CreateVideoRequest request = (app.effects2.CreateVideoRequest) g5.g_2.C(viewModel.gestureState, null, composer, 8).getValue();
        androidx.navigation.NavController navController = (androidx.navigation.NavController) c.k(app.actions.AppScreensKt.fontLocal);
        android.content.Context context = (android.content.Context) c.k(androidx.compose.ui.platform.m0_2.b);
        app.effect4.ContextActionLambda start = new app.effect4.ContextActionLambda(viewModel, context, 1);
        // The first commit's "VideoCompute" effect: the screen stays on while this screen is shown (CleanupTask 12 lets it off).
        UiUtilsKt.DisposableEffect(Unit.INSTANCE, new app.navigation.compose.ContextFunction(context, 1), composer);
        UiUtilsKt.DisposableEffect(request, (kotlin.jvm.functions.Function1<Object, e0.o0_2>) scope -> {
            if (request != null) {
                start.invoke();
            }
            return () -> { };
        }, composer);
        float progress = ((Number) g5.g_2.C(viewModel.zoom, null, composer, 8).getValue()).floatValue();
        Object problem = g5.g_2.C(viewModel.touchClient, null, composer, 8).getValue();
        column(composer, null, () -> {
            text(composer, "Creating video");
            control(composer, Math.round(progress * 100) + "%", "progress", progress);
            text(composer, problem);
            button(composer, "Cancel", back(navController, null));
        });
        if (request != null && Boolean.TRUE.equals(viewModel.isBusy.getValue())) {
            UiUtilsKt.LaunchedEffect(request, new app.selector.VideoLocationCompute(viewModel, request.file, new functions.ActionCallback() {
                @Override
                public Object invoke() {
                    return back(navController, "main").invoke();
                }
            }, null), composer);
        }
    }

    /** Goes back one screen, or back to the given route. */
    private static kotlin.jvm.functions.Function0<Unit> back(androidx.navigation.NavController navController, String route) {
        return () -> {
            if (route == null) {
                navController.popBackStack();
            } else {
                navController.popBackStack(route, false);
            }
            return Unit.INSTANCE;
        };
    }

    public static void ChartPanel(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartPanel", viewModel, null);
    }

    public static void ChartToolbar(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartToolbar", viewModel, null);
    }

    public static void ChartOptions(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartOptions", viewModel, null);
    }

    public static void ChartHeader(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartHeader", viewModel, null);
    }

    public static void ChartFooter(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartFooter", viewModel, null);
    }

    public static void ChartSettings(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartSettings", viewModel, null);
    }

    public static void ChartSlider(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartSlider", viewModel, null);
    }

    public static void ChartPicker(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartPicker", viewModel, null);
    }

    public static void ChartLayers(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartLayers", viewModel, null);
    }

    public static void ChartActions(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "ChartActions", viewModel, null);
    }

    /**
     * The top bar's first panel. While editing (the narrow layout: every mode but Menu) it holds the edit's Confirm and
     * Cancel buttons, the first-commit icon singletons SelectorComposableCache.backComposable (IconLambda 7, Check
     * "Confirm") and titleComposable (IconLambda 8, Close "Cancel"): Confirm runs the retained model's confirm (its
     * Confirm Effect, ModelActions 7: the edited program becomes the stable one, and editing ends), Cancel the editor's
     * cancel command (the retained model's Cancel Effect). In Menu mode nothing says what it shows.
     */
    public static void HeaderPanel(Object viewModel, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        if (vm.isMenuMode(composer)) {
            panel(composer, "HeaderPanel", viewModel, null);
            return;
        }
        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((e0.x_2) composer).k(androidx.compose.ui.platform.m0_2.b);
        row(composer, null, () -> {
            column(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "clickable", (kotlin.jvm.functions.Function0<Object>) () -> {
                com.bravotec.cymevia.MainViewModelKt.confirm(new androidx.lifecycle.ViewModelProvider(owner).get(app.effects2.EditorViewModel2.class));
                return Unit.INSTANCE;
            }), () -> content(composer, app.selector.SelectorComposableCache.backComposable));
            column(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "clickable",
                    (kotlin.jvm.functions.Function0<Object>) () -> vm.onCancel.getValue().invoke()), () -> content(composer, app.selector.SelectorComposableCache.titleComposable));
        });
    }

    public static void TrailingPanel(Object viewModel, e0.i_2 composer, int changed) {
        panel(composer, "TrailingPanel", viewModel, null);
    }

    /**
     * The top bar's bookmark button, shown with the "show bookmarks" setting: the button content that nothing else
     * builds, SwitchedContent kind 0 (the "Create Bookmark" icon of the editor's view model, tinted by enabled); a click
     * bookmarks the program (the editor's bookmark command).
     */
    public static void SettingsPanel(Object viewModel, boolean expanded, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        ui.Modifier click = expanded ? ModifierElement.on(ModifierCompanion.INSTANCE, "clickable",
                (kotlin.jvm.functions.Function0<Object>) () -> vm.onBookmark.getValue().invoke()) : ModifierCompanion.INSTANCE;
        column(composer, click, () -> new app.selector.SwitchedContent(vm, expanded, 0, 0).invoke(composer, 0));
    }

    public static void SidePanel(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "SidePanel", viewModel, modifier);
    }

    /**
     * The top bar's star button ("create your own custom multi-effect combinations by clicking the star button in the
     * top toolbar", HelpFaq), shown in the narrow layout while the effect tree is open: the top bar's first-commit icon
     * singleton SelectorComposableCache.labelComposable (IconLambda 6, the star "Create Effect"); while enabled, a click
     * opens the "create_custom_effect" route, which nothing else opens, as the main menu's entries open theirs.
     */
    public static void OverlayPanel(Object viewModel, Object navigator, boolean visible, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        ui.Modifier click = visible ? ModifierElement.on(ModifierCompanion.INSTANCE, "clickable", (kotlin.jvm.functions.Function0<Object>) () -> {
            new app.selector.ScreenNavigator(vm, (androidx.navigation.NavController) navigator, "create_custom_effect", "main").navigate();
            return Unit.INSTANCE;
        }) : ModifierCompanion.INSTANCE;
        column(composer, click, () -> content(composer, app.selector.SelectorComposableCache.labelComposable));
    }

    public static void FooterPanel(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "FooterPanel", viewModel, modifier);
    }

    public static void FooterExtras(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "FooterExtras", viewModel, modifier);
    }

    /**
     * The main menu: the top bar's menu button (MenuIconLambda's "Menu" icon in the tint that its fourth parameter gives,
     * by default the top bar's) opens the dropdown of MainMenuContent, whose entries open the app's screens. showHints is
     * the menu's open flag: the button sets it, a dismiss and every entry (ScreenNavigator) clear it. The purchase entry
     * shows while unlicensed (as the about row opens it), the debug entries with the Dev licence (the top bar has no
     * settings store for the Debug switch).
     */
    public static void ContentArea(Object modifier, Object viewModel, Object navigator, long color, e0.i_2 composer,
            int changed, int defaults) {
        e0.x_2 c = (e0.x_2) composer;
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        app.preferences2.SettingsLicenseState access = (app.preferences2.SettingsLicenseState) c.k(app.actions.AppScreensKt.themeLocal);
        billing.Availability licence = (billing.Availability) access.licenseFlow.getValue();
        column(composer, ModifierElement.on(modifier(modifier), "clickable", (kotlin.jvm.functions.Function0<Object>) () -> {
            vm.showHints.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }), () -> new app.selector.MenuIconLambda((defaults & 8) != 0 ? selectTint(true, composer) : color, 0).invoke(composer, 0));
        w.v0_2.g((Boolean) vm.showHints.getValue(), (kotlin.jvm.functions.Function0<Object>) () -> {
            vm.showHints.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, null, 0L, null, new app.selector.MainMenuContent(vm, (androidx.navigation.NavController) navigator,
                (app.media.ModelContext) c.k(app.actions.AppScreensKt.stringsLocal), !app.preferences2.SettingsLicenseState.isLicensed(licence),
                app.preferences2.SettingsLicenseState.isDev(access)), composer, 0, 0);
    }

    /**
     * The effect navigator: its log line on each composition (EffectNavigatorLogger), then its tool panel
     * (EditorToolsContent) of the groups, padding wide: the generator, style, art and wonder groups, the other groups
     * and the basics row, whose eraser shows the "Eraser" icon. Nothing gives the groups' label: none.
     */
    public static void EffectsPanel(Object viewModel, float padding, boolean enabled, Object groups, e0.i_2 composer,
            int changed) {
        app.effects2.EffectGroupList list = (app.effects2.EffectGroupList) groups;
        UiUtilsKt.SideEffect(new app.effect4.EffectNavigatorLogger(list, 1), composer);
        new app.effect4.EditorToolsContent(padding, list, (app.effects2.EditorViewModel) viewModel, enabled, null, changed,
                app.media.AssetFiles.iconFor("Eraser", composer)).invoke(composer, changed);
    }

    /**
     * A control of the effect list's card (EffectPanelContent) as the card's icons (app.effect4.EffectComposables, the
     * content of a ContentAndTextBoxBottom) show it: a clickable box that holds the icon, whose description is its label.
     */
    private static void cardControl(e0.i_2 composer, Object icon, kotlin.jvm.functions.Function0<Object> onClick) {
        layout(composer, LayoutPolicies.BOX, ModifierElement.on(ModifierCompanion.INSTANCE, "clickable", onClick),
                () -> ((ma.o_2) icon).B(app.compose.LayoutScope.INSTANCE, composer, 0));
    }

    /** Beside the generator group: "Load Media" loads an image (the editor's load command). */
    public static void startControls(Object viewModel, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        cardControl(composer, app.effect4.EffectComposables.emptyIconLambda, () -> vm.onLoadImage.getValue().invoke());
    }

    /** After the generator group: "Bookmarks" opens the bookmarks screen on the editor's navigator (ShowMainContent's). */
    public static void endControls(Object viewModel, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        cardControl(composer, app.effect4.EffectComposables.labelLambda, () -> {
            new app.selector.ScreenNavigator(vm, vm.navController, "bookmarks", "main").navigate();
            return Unit.INSTANCE;
        });
    }

    /** After the other groups: "Random Mode" (DebugStateLambda 5) and "Edit Effect" (DebugStateLambda 4). */
    public static void secondRowControls(Object viewModel, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        cardControl(composer, app.effect4.EffectComposables.sliderLambda, new app.effect4.DebugStateLambda(vm, 5));
        cardControl(composer, app.effect4.EffectComposables.panelLambda, new app.effect4.DebugStateLambda(vm, 4));
    }

    public static void showOverlay(Object viewModel, boolean enabled, e0.i_2 composer, int changed) {
        panel(composer, "showOverlay", viewModel, null);
    }

    public static void showVideoPanel(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "showVideoPanel", viewModel, modifier);
    }

    public static void ViewModelHost(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "ViewModelHost", viewModel, modifier);
    }

    public static void BindModel(Object viewModel, Object modifier, e0.i_2 composer, int changed, int defaults) {
        panel(composer, "BindModel", viewModel, modifier);
    }

    /**
     * One modality of the cache: what its values take against its maximum, how many they are, and its Clear button
     * (DeferredAction 4), which names the modality (ComposeLambda 15).
     */
    public static void showTimeControls(Object state, Object cache, Object modality, e0.i_2 composer, int changed) {
        app.cache.ModalCache modalCache = (app.cache.ModalCache) cache;
        row(composer, null, () -> {
            text(composer, modality);
            text(composer, app.cache2.FormatUtils.formatBytes((Number) modalCache.getUsage().get(modality)) + " / "
                    + app.cache2.FormatUtils.formatBytes((Number) modalCache.getMaxSizes().get(modality)));
            text(composer, modalCache.entriesWith((expr.NamedModality) modality).size() + " values");
            w.v0_2.c(new app.effects2.DeferredAction(cache, modality, state, 4), null, true, null, null, null, null, null, null,
                    new animation.ComposeLambda(15, modality), composer, 0, 0);
        });
    }

    /**
     * The cache ("cache" route, debug menu): the engine's cache of computed values as it is at the time the state holds
     * (a Clear stamps it anew): each modality (memory, storage, textures) with its Clear, then a row for each value
     * (ListItemRenderer kind 4: its description, its sizes, its clients, priority and cost; locked textures marked).
     */
    public static void showMemoryStats(Object time, Object monitor, e0.i_2 composer, int changed) {
        ((compose.runtime.internal.Flag) time).getValue();
        app.cache.ModalCache cache = (app.cache.ModalCache) monitor;
        ArrayList rows = new ArrayList();
        synchronized (cache) {
            for (app.cache.ModalCache.Entry entry : cache.getEntries().values()) {
                expr.Value value = entry.getCached();
                app.render.GlTexture texture = value.payload instanceof app.effect.ImageValue ? ((app.effect.ImageValue) value.payload).texture : null;
                rows.add(new app.selector.ModalValueData(entry.getDescription() != null ? entry.getDescription() : String.valueOf(value),
                        value.dependencies.size(), value.sizesByModality(), value.priority, entry.getCost(),
                        texture != null && texture.lockCount > 0 ? Boolean.TRUE : null));
            }
        }
        app.debug.ui.ListItemRenderer renderer = new app.debug.ui.ListItemRenderer(4, rows);
        column(composer, null, () -> {
            text(composer, "Cache: " + rows.size() + " values");
            for (Object modality : new Object[]{expr.RamModality.INSTANCE, expr.StorageType.INSTANCE, expr.TextureType.INSTANCE}) {
                showTimeControls(time, cache, modality, composer, 0);
            }
            for (int i = 0; i < rows.size(); i++) {
                renderer.invoke(null, i, composer, 0);
            }
        });
    }

    public static void memoryRow(Object modifier, Object ram, Object locks, Object kpm, e0.i_2 composer, int changed) {
        row(composer, modifier, () -> {
            text(composer, ram);
            text(composer, locks);
            text(composer, kpm);
        });
    }

    public static void valueRow(Object index, Object size, Object textures, Object name, Object kpm, Object color,
            boolean marked, e0.i_2 composer, int changed) {
        row(composer, ModifierElement.on(ModifierCompanion.INSTANCE, "marked", marked, color), () -> {
            text(composer, index);
            text(composer, size);
            text(composer, textures);
            text(composer, name);
            text(composer, kpm);
        });
    }

    // ---- effects and groups ----

    /** An effect of a group's row with its icon: a click applies it from its group (SwitchLambda kind 9, ApplyEffectJob). */
    public static void EffectItem(Object effect, Object group, Object viewModel, Object icon, e0.i_2 composer,
            int changed) {
        control(composer, effect, "clickable",
                (kotlin.jvm.functions.Function0<Object>) () -> new app.dispatch2.SwitchLambda(viewModel, 9, group).invoke(effect), icon);
    }

    /**
     * The effect bar ("EffectBar" in the log: EffectBarLambda 1 on each composition, ApplyEffectJob's "last used" line):
     * each effect of the list that the editor shows (layoutMode: an opened group's effects, an effect's quick looks),
     * as the basics row shows its own (EffectItem: a click applies it through SwitchLambda 9). Its place is nowhere in
     * the tree: Edit mode's box content shows it with the parameter bar.
     */
    public static void EffectBar(Object viewModel, e0.i_2 composer, int changed) {
        app.effects2.EditorViewModel vm = (app.effects2.EditorViewModel) viewModel;
        Object shown = g5.g_2.C(vm.layoutMode, null, composer, 1).getValue();
        if (!(shown instanceof app.effects2.EffectList)) {
            return;
        }
        app.effects2.EffectList list = (app.effects2.EffectList) shown;
        Object current = vm.currentEffectsFlow == null ? null : vm.currentEffectsFlow.getValue();
        UiUtilsKt.SideEffect(new app.actions.EffectBarLambda(1, (app.effects2.Effect) current, list), composer);
        // An effect that the licence doesn't grant shows its name in the first commit's RequiredSection: the tier's badge,
        // and a tap opens the purchase screen instead.
        app.preferences2.SettingsLicenseState access = (app.preferences2.SettingsLicenseState) ((e0.x_2) composer).k(app.actions.AppScreensKt.themeLocal);
        row(composer, null, () -> {
            for (Object effect : list) {
                if (access.meetsRequirement(((app.effects2.Effect) effect).tier)) {
                    EffectItem(effect, list, vm, null, composer, 0);
                } else {
                    app.ui2.ComposeHelpersKt.RequiredSection(((app.effects2.Effect) effect).tier, null,
                            (Function2<androidx.compose.runtime.Composer, Integer, Unit>) (c, sectionChanged) -> {
                                text((e0.i_2) c, effect);
                                return Unit.INSTANCE;
                            }, composer, 0, 2);
                }
            }
        });
    }

    public static void EffectCard(Object group, Object label, float size, Object modifier, Object onClick,
            e0.i_2 composer, int changed, int defaults) {
        LayoutPolicies.leaf(composer, ModifierElement.on(modifier(modifier), "clickable", onClick, group),
                label == null ? String.valueOf(group) : String.valueOf(label));
    }

    public static void GroupButton(Object group, String label, float size, Object modifier, Object onClick,
            e0.i_2 composer, int changed, int defaults) {
        EffectCard(group, label, size, modifier, onClick, composer, changed, defaults);
    }

    /**
     * An effect group's button: the group's card (ScrollDispatchLambda's content: marked while enabled and the group is
     * the editor's current one; a click applies the group, ViewModelRetryAction) over its label. The groups that the
     * tool panel looks up by name may be missing: then only the label.
     */
    public static void effectGroupButton(Object group, Object enabled, String subtitle, Object viewModel, Object modifier,
            float size, e0.i_2 composer, int changed, int defaults) {
        column(composer, modifier, () -> {
            if (group != null) {
                new app.ui.ScrollDispatchLambda((Boolean) enabled, group, viewModel, 2).invoke(composer, 0);
            }
            text(composer, subtitle);
        });
    }

    public static void effectPreview(Object effect, String variant, int index, Object formatter, Object onResolution,
            e0.i_2 composer, int changed, int defaults) {
        control(composer, variant, "preview", effect, index, formatter, onResolution);
    }

    public static void DropDownEffectContent(Object viewModel, Object name, Object effect, Object onClose,
            e0.i_2 composer, int changed) {
        column(composer, null, () -> {
            text(composer, name);
            button(composer, "Close", onClose);
        });
    }

    /**
     * The effect host, the effect editor and the layer panel that animation.ContentLambda2 (kinds 4, 6 and its
     * default) restarts; their bodies and first callers are nowhere in the tree: panels that hold what they get.
     */
    public static void effectHost(Object effects, Object effect, Object content, Object onResult, e0.i_2 composer,
            int changed) {
        panel(composer, "EffectHost", effect, ModifierElement.on(ModifierCompanion.INSTANCE, "effects", effects, onResult));
    }

    public static void effectEditor(Object effect, Object model, Object viewModel, Object state, e0.i_2 composer,
            int changed) {
        panel(composer, "EffectEditor", viewModel, ModifierElement.on(ModifierCompanion.INSTANCE, "effect", effect, model));
    }

    public static void layerPanel(Object model, Object options, Object group, Object onChange, e0.i_2 composer,
            int changed) {
        panel(composer, "LayerPanel", model, ModifierElement.on(ModifierCompanion.INSTANCE, "group", group, options, onChange));
    }

    public static void ColorSwatchList(int count, int columns, Object onClick, List colors, e0.i_2 composer, int changed) {
        row(composer, null, () -> {
            for (int i = 0; i < Math.min(count, colors.size()); i++) {
                control(composer, null, "clickable", onClick, colors.get(i), i);
            }
        });
    }

    public static void ColorPicker(Object state, Object onAction, Object onValueChange, float value, e0.i_2 composer,
            int changed, int defaults) {
        control(composer, null, "colorPicker", state, onAction, onValueChange, value);
    }

    /**
     * The colour selector (SelectorComposable restarts it): its label, the dot palette (showDotIndicator) with the
     * colour's dot marked (ColorValueMapper packs the colour), a dot's colour handed to onColorChange through
     * ColorSelectorLambda kind 1, then the content. What onDismiss, enabled and intensity do is nowhere in the tree.
     */
    public static void LabeledColorSlider(String label, Object color, Object onColorChange, Object onDismiss,
            Object content, boolean enabled, float intensity, e0.i_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            text(composer, label);
            // The modifier and the scale keep their defaults (bits 0 and 3).
            app.ui2.ComposeHelpersKt.showDotIndicator(null, color, (Function1) app.selector.ColorValueMapper.INSTANCE, null,
                    (Function1) new app.selector.ColorSelectorLambda((functions.Evaluator) onColorChange, (colors.ColorValue) color, 1),
                    composer, 0, 9);
            content(composer, content);
        });
    }

    /** Launches the selector's fling (FlingJob) in scope; it runs in the launched coroutine's own scope. */
    public static void launchScrollAnimation(kotlinx.coroutines.CoroutineScope scope, app.ui2.BitmapInfoHolder selectedData,
            float decayThreshold, compose.runtime.internal.Flag currentOffsetState, compose.runtime.internal.Flag flingVelocityState,
            compose.runtime.internal.Flag centerPosition, ReadableState flingVelocityCurveState, ReadableState flingVelocityEndState,
            compose.runtime.internal.Flag transitionState) {
        launching.ColorFilters.launch(scope, null, 0, (Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, c) ->
                app.selector.FlingJobKt.FlingJob((kotlinx.coroutines.CoroutineScope) s, selectedData, decayThreshold, currentOffsetState,
                        flingVelocityState, centerPosition, flingVelocityCurveState, flingVelocityEndState, transitionState, c), 3);
    }

    /** The world view's current state, held in the given state. */
    public static com.bravotec.pap2.ui.world.WorldViewState readWorldState(compose.runtime.internal.Flag worldState) {
        return (com.bravotec.pap2.ui.world.WorldViewState) worldState.getValue();
    }
}
