/*
 * Provides three kinds of media helper for the app: a place to write exported video, file paths
 * under an app-wide base directory, and the icon for a named setting or tool. openVideoOutput
 * returns a Flow that pairs an output stream with the Uri it writes to. It uses MediaStore on
 * Android 10 and later and a plain file on older versions. resolveFile builds paths under the
 * static filesDir, which must be assigned before its first call. iconFor turns a name string into
 * an icon object while opening and closing groups on the composer it is given, and the two bitmap
 * factories wrap new bitmaps in BitmapHolder. Failures in openVideoOutput and
 * createBitmapFromPixels escape unchecked through sneakyThrow.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bravotec.cymevia.R;


import app.effects2.DefaultShape;

import java.io.File;
import java.io.FileOutputStream;

import app.colorpicker.CoroutineScopes;
import app.colorpicker.ChartUtils;

import graphics.ColorStore;

import app.cache2.AppLogger;

import animation.AnimationHelpers;

import app.imagefx.ui.UiUtilsKt;

import app.ui2.ComposeHelpersKt;

import app.ui2.StyleOptions;

import billing.BillingDialogs;

import common.Checks;

import app.core.Flow;

import painting.PixelSource;

/**
 * Only resolveFile is an instance method, and it overrides FileResolver, so code that needs a
 * resolver goes through INSTANCE. Every other member is static and shares the static fields below.
 */
public final class AssetFiles extends FileResolver {
    /**
     * The one instance built here. resolveFile reads only the static filesDir, so the result does
     * not depend on which instance is used.
     */
    public static final AssetFiles INSTANCE = new AssetFiles();
    /**
     * Base directory for resolveFile. It has no initializer, so it stays null until it is assigned
     * elsewhere. resolveFile checks it before each use and refuses to resolve against null.
     */
    public static File filesDir;
    public static int density;
    public static int nextId = 1;

    /**
     * Opens a write target for a video named after file. On API 29 and above only file.getName()
     * is used: the video is registered in the shared MediaStore collection, which decides where it
     * is stored, so the directory in file is ignored. Below 29 the stream writes straight to file.
     * The caller owns the returned stream and must close it, because neither path closes it.
     */
    public static Flow openVideoOutput(Context context, File file) {
        try {
            Flow target;
            // Only file is checked. context is dereferenced on the API 29+ path without a check,
            // so a null context fails there with a NullPointerException.
            Checks.checkNotNullParameter(file, "file");
            // Only the last path component is kept. On API 29+ this name is all that reaches
            // MediaStore, so two different files with the same name produce two rows with the same
            // display name.
            String name = file.getName();
            // API 29 is the level from which MediaStore accepts relative_path. From there the
            // video can be placed in the Movies collection without writing to a filesystem path.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                // These keys are the MediaStore column names for display name, MIME type and
                // relative path. The MIME type is fixed to video/mp4 whatever the file's
                // extension, so a name such as clip.webm is still recorded as MP4. With
                // relative_path set to the Movies directory name, the row is filed under Movies in
                // shared storage.
                contentValues.put("_display_name", name);
                contentValues.put("mime_type", "video/mp4");
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES.toString());
                // insert returns the content Uri of the new row, or null if the provider refuses
                // it. In the null case no stream is opened and the Flow holds null for both stream
                // and Uri, so callers must check before writing. If openOutputStream throws
                // FileNotFoundException, the catch below rethrows it.
                Uri insert = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                target = new Flow(insert != null ? context.getContentResolver().openOutputStream(insert) : null, insert);
            } else {
                // Path for versions below 29. mkdirs returns false both when it fails and when the
                // directory already exists, so valueOf alone does not tell whether the directory
                // can be used. For that reason the log line also records exists(). If file has no
                // parent, both values are logged as null.
                File parentFile = file.getParentFile();
                Boolean valueOf = parentFile != null ? Boolean.valueOf(parentFile.mkdirs()) : null;
                AppLogger appLogger = AppLogger.INSTANCE;
                // Builds one debug line under the tag "System". For an existing directory it
                // reads, for example, "iDir=<parent path> exists=true dir created: false".
                StringBuilder sb = new StringBuilder("iDir=");
                sb.append(parentFile != null ? parentFile.getAbsolutePath() : null);
                sb.append(" exists=");
                sb.append(parentFile != null ? Boolean.valueOf(parentFile.exists()) : null);
                sb.append(" dir created: ");
                sb.append(valueOf);
                appLogger.debug("System", sb.toString());
                // Creates file, or empties it if it already exists. If the parent directory could
                // not be made, this throws FileNotFoundException, which the catch rethrows
                // unchanged.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // A file-scheme Uri for the same path, so both branches give the caller a Uri for
                // the video they just wrote.
                Uri fromFile = Uri.fromFile(file);
                Checks.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                target = new Flow(fileOutputStream, fromFile);
            }
            return target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the directory part under filesDir and returns the path of the file; the file itself
     * is not created. Example: directory "exports" and fileName "clip.mp4" make sure
     * filesDir/exports exists and return filesDir/exports/clip.mp4. Only directory is created, so
     * a fileName that contains separators, such as "a/b.mp4", gives a path whose subfolder a may
     * not exist.
     */
    @Override
    public final File resolveFile(String directory, String fileName) {
        Checks.checkNotNullParameter(directory, "directory");
        Checks.checkNotNullParameter(fileName, "fileName");
        File baseDir = AssetFiles.filesDir;
        // If filesDir was never assigned, the method stops here instead of building a path against
        // null. Should the check call return, throw null raises a NullPointerException, so
        // execution never continues past this block.
        if (baseDir == null) {
            Checks.throwUninitializedPropertyAccessException("filesDir");
            throw null;
        }
        // The result of mkdirs is ignored. An existing directory is fine, and a failure to create
        // it only shows up later, when the caller writes to the returned file.
        new File(baseDir, directory).mkdirs();
        // The joined relative path is resolved against filesDir in one step. This gives the same
        // path as new File(new File(filesDir, directory), fileName).
        String relativePath = directory + File.separator + fileName;
        Checks.checkNotNullParameter(relativePath, "fileName");
        File rootDir = AssetFiles.filesDir;
        if (rootDir == null) {
            Checks.throwUninitializedPropertyAccessException("filesDir");
            throw null;
        }
        // Only a path is returned. Whether the file exists depends on what the caller does with
        // it.
        return new File(rootDir, relativePath);
    }

    // Every branch opens its own group and closes it; the outer group is closed once at the end.
    public static Object iconFor(Object name, e0.i_2 consumer) {
        // consumer must actually be an e0.x_2. Any other implementation fails this cast with a
        // ClassCastException before any group is opened.
        e0.x_2 composer = (e0.x_2) consumer;
        // The outer group for the whole lookup. It is closed by the endGroup at the end of the
        // method, after whichever branch ran.
        composer.startGroup(217454667);
        Object icon;
        // Names are tested in the order written and the chain stops at the first equal string, so
        // each call opens exactly one branch group. Only the listed strings produce an icon; any
        // other value, including one that matches nothing here, reaches the final branch and gives
        // null.
        if (Checks.areEqual(name, "Default")) {
            composer.startGroup(-895309047);
            // A plain drawable icon. resourceIcon receives the composer, so its work runs between
            // this branch's startGroup and endGroup.
            icon = DefaultShape.resourceIcon(R.drawable.ic_network_check_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Intensity")) {
            composer.startGroup(-895308970);
            // SizedIcon pairs the loaded drawable with a size. Every _40px drawable wrapped this
            // way in the chain gets 36, and every wrapped _30px drawable gets 30.
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_intensity_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Dampening")) {
            composer.startGroup(-895308879);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_dampening1_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Regularity")) {
            composer.startGroup(-895308786);
            icon = DefaultShape.resourceIcon(R.drawable.ic_regularity_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Variability")) {
            composer.startGroup(-895308710);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_variability_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Spikes")) {
            composer.startGroup(-895308620);
            icon = DefaultShape.resourceIcon(R.drawable.ic_spikes_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Angle")) {
            composer.startGroup(-895308554);
            icon = DefaultShape.resourceIcon(R.drawable.ic_angle_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Balance")) {
            composer.startGroup(-895308487);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_balance_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Coverage")) {
            // Coverage's icon comes from a factory that takes no composer, so the branch closes
            // its group first and builds the icon afterwards. The group is still opened and
            // closed, so the composer sees one start and one end per branch in both styles. The
            // other factory-based branches below follow the same order.
            composer.startGroup(-895308309);
            composer.endGroup(false);
            icon = BillingDialogs.coverageIcon();
        } else if (Checks.areEqual(name, "Count")) {
            composer.startGroup(-895308274);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_iterations_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Circle")) {
            composer.startGroup(-895308185);
            icon = DefaultShape.resourceIcon(R.drawable.ic_circle_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Triangle")) {
            composer.startGroup(-895308103);
            composer.endGroup(false);
            // Calls shapeIcon with the key "Default", not "Triangle". Dispersion further down
            // passes the same arguments, so both names show the same icon.
            icon = ChartUtils.shapeIcon("Default", 1);
        } else if (Checks.areEqual(name, "Radius")) {
            composer.startGroup(-895308065);
            icon = DefaultShape.resourceIcon(R.drawable.ic_radius_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "AspectRatio")) {
            composer.startGroup(-895307980);
            composer.endGroup(false);
            icon = CoroutineScopes.aspectRatioIcon();
        } else if (Checks.areEqual(name, "Offset")) {
            composer.startGroup(-895307944);
            icon = DefaultShape.resourceIcon(R.drawable.ic_offset_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Transform")) {
            composer.startGroup(-895307802);
            // Transform and TransformObject load the same drawable at the same size, so they look
            // identical.
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformArea")) {
            composer.startGroup(-895307707);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_area_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformObject")) {
            composer.startGroup(-895307605);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformModel")) {
            composer.startGroup(-895307509);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_model_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformRed")) {
            composer.startGroup(-895307103);
            // A two-layer icon. listOfNonNull receives the empty-circle drawable as it is and the
            // pill drawable wrapped by wrapImage, and the resulting list gets size 30. Both
            // resourceIcon calls run inside this branch's group, base layer first. TransformGreen
            // and TransformBlue differ only in the pill drawable.
            icon = new SizedIcon(UiUtilsKt.listOfNonNull(DefaultShape.resourceIcon(R.drawable.ic_transform_empty_circle_30px, composer), wrapImage(DefaultShape.resourceIcon(R.drawable.ic_redpill_30px, composer))), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformGreen")) {
            composer.startGroup(-895306930);
            icon = new SizedIcon(UiUtilsKt.listOfNonNull(DefaultShape.resourceIcon(R.drawable.ic_transform_empty_circle_30px, composer), wrapImage(DefaultShape.resourceIcon(R.drawable.ic_greenpill_30px, composer))), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TransformBlue")) {
            composer.startGroup(-895306756);
            icon = new SizedIcon(UiUtilsKt.listOfNonNull(DefaultShape.resourceIcon(R.drawable.ic_transform_empty_circle_30px, composer), wrapImage(DefaultShape.resourceIcon(R.drawable.ic_bluepill_30px, composer))), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TranslateX")) {
            composer.startGroup(-895306586);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_x_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "TranslateY")) {
            composer.startGroup(-895306492);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_y_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Scaling")) {
            composer.startGroup(-895306401);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_transform_scaling_30px, composer), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Brightness")) {
            composer.startGroup(-895306300);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_brightness_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Luminosity")) {
            composer.startGroup(-895306207);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_luminosity_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Gamma")) {
            composer.startGroup(-895306119);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_gamma_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Contrast")) {
            composer.startGroup(-895306033);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_contrast_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Saturation")) {
            composer.startGroup(-895305942);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_saturation_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Hue")) {
            composer.startGroup(-895305856);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_hue_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Channels")) {
            composer.startGroup(-895305759);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Channels", 0);
        } else if (Checks.areEqual(name, "Image")) {
            composer.startGroup(-895305727);
            icon = DefaultShape.resourceIcon(R.drawable.ic_image_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Mask")) {
            composer.startGroup(-895305663);
            icon = DefaultShape.resourceIcon(R.drawable.ic_mask_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Pencil")) {
            composer.startGroup(-895305598);
            icon = DefaultShape.resourceIcon(R.drawable.ic_edit_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Draw")) {
            composer.startGroup(-895305535);
            icon = DefaultShape.resourceIcon(R.drawable.ic_draw_light_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Eraser")) {
            composer.startGroup(-895305464);
            icon = DefaultShape.resourceIcon(R.drawable.ic_eraser_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Gamma")) {
            composer.startGroup(-895305385);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Gamma", 3);
        } else if (Checks.areEqual(name, "Dice")) {
            composer.startGroup(-895305351);
            icon = DefaultShape.resourceIcon(R.drawable.ic_dice5_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Shadows")) {
            composer.startGroup(-895305284);
            icon = DefaultShape.resourceIcon(R.drawable.ic_shadow_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Mode")) {
            composer.startGroup(-895305219);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_mode2_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "ModeTriCircle")) {
            composer.startGroup(-895305128);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_mode1_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "ModeContinuous")) {
            composer.startGroup(-895305036);
            icon = DefaultShape.resourceIcon(R.drawable.ic_balance2_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Science")) {
            composer.startGroup(-895304953);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Science", 2);
        } else if (Checks.areEqual(name, "Alchemy")) {
            composer.startGroup(-895304920);
            icon = DefaultShape.resourceIcon(R.drawable.ic_alchemy_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Alchemy2")) {
            composer.startGroup(-895304850);
            // Loads a _40px drawable but returns it without a SizedIcon, unlike the sized 40px
            // branches. Its size is left to whoever draws it.
            icon = DefaultShape.resourceIcon(R.drawable.ic_alchemy_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "PanoramaVertical")) {
            composer.startGroup(-895304759);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("PanoramaVertical", 1);
        } else if (Checks.areEqual(name, "Tree")) {
            composer.startGroup(-895304705);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Tree", 0);
        } else if (Checks.areEqual(name, "3D")) {
            composer.startGroup(-895304680);
            icon = DefaultShape.resourceIcon(R.drawable.ic_3d_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Elevation")) {
            composer.startGroup(-895304614);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_elevation_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "3DRotation")) {
            composer.startGroup(-895304509);
            composer.endGroup(false);
            icon = UiUtilsKt.rotation3dIcon();
        } else if (Checks.areEqual(name, "Glitch")) {
            composer.startGroup(-895304457);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Glitch", 3);
        } else if (Checks.areEqual(name, "Combine")) {
            composer.startGroup(-895304422);
            // Built the same way as the two-layer Transform icons, but the list is returned
            // without a SizedIcon, so no size is attached.
            icon = UiUtilsKt.listOfNonNull(DefaultShape.resourceIcon(R.drawable.ic_combine1_p1_40px, composer), wrapImage(DefaultShape.resourceIcon(R.drawable.ic_combine1_p2_40px, composer)));
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Font")) {
            composer.startGroup(-895304259);
            icon = DefaultShape.resourceIcon(R.drawable.ic_fonts_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Text")) {
            composer.startGroup(-895304182);
            composer.endGroup(false);
            icon = ComposeHelpersKt.textIcon();
        } else if (Checks.areEqual(name, "Text2")) {
            composer.startGroup(-895304148);
            icon = DefaultShape.resourceIcon(R.drawable.ic_text1_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Texture")) {
            composer.startGroup(-895304081);
            icon = DefaultShape.resourceIcon(R.drawable.ic_texture_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Fractal")) {
            composer.startGroup(-895303991);
            icon = DefaultShape.resourceIcon(R.drawable.ic_fractal_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Mirror")) {
            composer.startGroup(-895303923);
            icon = DefaultShape.resourceIcon(R.drawable.ic_mirror_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Distort")) {
            composer.startGroup(-895303855);
            icon = DefaultShape.resourceIcon(R.drawable.ic_distort_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Polar")) {
            composer.startGroup(-895303788);
            icon = DefaultShape.resourceIcon(R.drawable.ic_polar3_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "OutOfBounds")) {
            composer.startGroup(-895303658);
            composer.endGroup(false);
            icon = DefaultShape.outOfBoundsIcon();
        } else if (Checks.areEqual(name, "Statistics")) {
            composer.startGroup(-895303620);
            icon = DefaultShape.resourceIcon(R.drawable.ic_statistics_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Power")) {
            composer.startGroup(-895303519 );
            icon = DefaultShape.resourceIcon(R.drawable.ic_power_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Rotation3D")) {
            composer.startGroup(-895303449);
            // Wraps a _24px drawable at size 36, so the size passed to SizedIcon is not always the
            // one in the drawable's name.
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_rot3d_24px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Styles")) {
            composer.startGroup(-895303352);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Style", 1);
        } else if (Checks.areEqual(name, "ColorPicker")) {
            composer.startGroup(-895303304);
            composer.endGroup(false);
            icon = ChartUtils.colorPickerIcon();
        } else if (Checks.areEqual(name, "ColorVariability")) {
            composer.startGroup(-895303246);
            composer.endGroup(false);
            icon = BillingDialogs.colorVariabilityIcon();
        } else if (Checks.areEqual(name, "Thickness")) {
            composer.startGroup(-895303205);
            icon = DefaultShape.resourceIcon(R.drawable.ic_thickness_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Padding")) {
            composer.startGroup(-895303121);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Padding", 3);
        } else if (Checks.areEqual(name, "Step")) {
            composer.startGroup(-895303091);
            // Step and Size both load ic_size_24px, so they show the same icon.
            icon = DefaultShape.resourceIcon(R.drawable.ic_size_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Size")) {
            composer.startGroup(-895303028);
            icon = DefaultShape.resourceIcon(R.drawable.ic_size_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Tolerance")) {
            composer.startGroup(-895302960);
            icon = DefaultShape.resourceIcon(R.drawable.ic_tolerance_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Hardness")) {
            composer.startGroup(-895302875);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Hardness", 0);
        } else if (Checks.areEqual(name, "Opacity")) {
            composer.startGroup(-895302828);
            composer.endGroup(false);
            icon = ComposeHelpersKt.opacityIcon();
        } else if (Checks.areEqual(name, "Vignette")) {
            composer.startGroup(-895302781);
            composer.endGroup(false);
            icon = ChartUtils.vignetteIcon();
        } else if (Checks.areEqual(name, "Map")) {
            composer.startGroup(-895302738);
            composer.endGroup(false);
            icon = DefaultShape.mapIcon();
        } else if (Checks.areEqual(name, "Elevation")) {
            composer.startGroup(-895302694);
            composer.endGroup(false);
            icon = StyleOptions.displacementIcon();
        } else if (Checks.areEqual(name, "Background")) {
            composer.startGroup(-895302645);
            composer.endGroup(false);
            icon = UiUtilsKt.backgroundIcon();
        } else if (Checks.areEqual(name, "Pixelation")) {
            composer.startGroup(-895302607);
            icon = DefaultShape.resourceIcon(R.drawable.ic_pixelate_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "8Bit")) {
            composer.startGroup(-895302540);
            // 8Bit shares ic_pixelate_24px with Pixelation.
            icon = DefaultShape.resourceIcon(R.drawable.ic_pixelate_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Light")) {
            composer.startGroup(-895302459);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Light", 0);
        } else if (Checks.areEqual(name, "Light2")) {
            composer.startGroup(-895302429);
            icon = DefaultShape.resourceIcon(R.drawable.ic_light_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Tools")) {
            composer.startGroup(-895302351);
            composer.endGroup(false);
            icon = CoroutineScopes.toolsIcon();
        } else if (Checks.areEqual(name, "SineWave")) {
            composer.startGroup(-895302316);
            icon = DefaultShape.resourceIcon(R.drawable.ic_sine_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Normalization")) {
            composer.startGroup(-895302231);
            composer.endGroup(false);
            icon = ChartUtils.normalizationIcon();
        } else if (Checks.areEqual(name, "Stretch")) {
            composer.startGroup(-895302175);
            composer.endGroup(false);
            icon = CoroutineScopes.stretchIcon();
        } else if (Checks.areEqual(name, "Smooth")) {
            composer.startGroup(-895302132);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_smoothen_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Blur")) {
            composer.startGroup(-895302047);
            icon = DefaultShape.resourceIcon(R.drawable.ic_blur_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Normals")) {
            composer.startGroup(-895301981);
            icon = DefaultShape.resourceIcon(R.drawable.ic_normals_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Specular")) {
            composer.startGroup(-895301911);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_specular_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Overlap")) {
            composer.startGroup(-895301810);
            composer.endGroup(false);
            icon = ComposeHelpersKt.overlapIcon();
        } else if (Checks.areEqual(name, "Refraction")) {
            composer.startGroup(-895301773);
            icon = DefaultShape.resourceIcon(R.drawable.ic_refract_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Distortion")) {
            composer.startGroup(-895301701);
            icon = DefaultShape.resourceIcon(R.drawable.ic_distortion_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Dithering")) {
            composer.startGroup(-895301627);
            icon = DefaultShape.resourceIcon(R.drawable.ic_dithering_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Minimal")) {
            composer.startGroup(-895301543);
            composer.endGroup(false);
            icon = StyleOptions.minimalIcon();
        } else if (Checks.areEqual(name, "Local")) {
            composer.startGroup(-895301498);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Local", 3);
        } else if (Checks.areEqual(name, "Global")) {
            composer.startGroup(-895301445);
            composer.endGroup(false);
            icon = CoroutineScopes.globalIcon();
        } else if (Checks.areEqual(name, "Mapping")) {
            composer.startGroup(-895301398);
            composer.endGroup(false);
            // Mapping calls the same mapIcon factory as Map.
            icon = DefaultShape.mapIcon();
        } else if (Checks.areEqual(name, "Displacement")) {
            composer.startGroup(-895301351);
            composer.endGroup(false);
            icon = StyleOptions.displacementIcon();
        } else if (Checks.areEqual(name, "Lock")) {
            composer.startGroup(-895301308);
            composer.endGroup(false);
            icon = BillingDialogs.lockIcon();
        } else if (Checks.areEqual(name, "Unlock")) {
            composer.startGroup(-895301266);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Unlock", 0);
        } else if (Checks.areEqual(name, "Retro")) {
            composer.startGroup(-895301234);
            icon = DefaultShape.resourceIcon(R.drawable.ic_retro_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Palette")) {
            composer.startGroup(-895301133);
            composer.endGroup(false);
            icon = ChartUtils.paletteIcon();
        } else if (Checks.areEqual(name, "Dispersion")) {
            composer.startGroup(-895301084);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Default", 1);
        } else if (Checks.areEqual(name, "Fog")) {
            composer.startGroup(-895301036);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Fog", 0);
        } else if (Checks.areEqual(name, "Rotate90")) {
            composer.startGroup(-895301004);
            icon = DefaultShape.resourceIcon(R.drawable.ic_rot90_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "RotateNeg90")) {
            composer.startGroup(-895300933);
            icon = DefaultShape.resourceIcon(R.drawable.ic_rot270_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Rotate180")) {
            composer.startGroup(-895300863);
            icon = DefaultShape.resourceIcon(R.drawable.ic_rot180_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "FlipHorizontal")) {
            composer.startGroup(-895300788);
            icon = DefaultShape.resourceIcon(R.drawable.ic_fliph_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "FlipVertical")) {
            composer.startGroup(-895300716);
            icon = DefaultShape.resourceIcon(R.drawable.ic_flipv_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Frame")) {
            composer.startGroup(-895300638);
            composer.endGroup(false);
            icon = StyleOptions.frameIcon();
        } else if (Checks.areEqual(name, "Art")) {
            composer.startGroup(-895300605);
            icon = DefaultShape.resourceIcon(R.drawable.ic_art_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Break")) {
            composer.startGroup(-895300520);
            icon = DefaultShape.resourceIcon(R.drawable.ic_broken_egg_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Streak")) {
            composer.startGroup(-895300423);
            icon = DefaultShape.resourceIcon(R.drawable.ic_streak_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Border")) {
            composer.startGroup(-895300356);
            icon = DefaultShape.resourceIcon(R.drawable.ic_border_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Custom")) {
            composer.startGroup(-895300274);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Custom", 3);
        } else if (Checks.areEqual(name, "BackgroundStyle")) {
            composer.startGroup(-895300221);
            composer.endGroup(false);
            icon = StyleOptions.backgroundStyleIcon();
        } else if (Checks.areEqual(name, "ColorScheme")) {
            composer.startGroup(-895300173);
            composer.endGroup(false);
            icon = UiUtilsKt.colorSchemeIcon();
        } else if (Checks.areEqual(name, "Glow")) {
            composer.startGroup(-895300130);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Glow", 1);
        } else if (Checks.areEqual(name, "Seed")) {
            composer.startGroup(-895300096);
            icon = DefaultShape.resourceIcon(R.drawable.ic_seed_34px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Seed2")) {
            composer.startGroup(-895300032);
            icon = DefaultShape.resourceIcon(R.drawable.ic_seed2_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Bug1")) {
            composer.startGroup(-895299968);
            icon = DefaultShape.resourceIcon(R.drawable.ic_bug1_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Bug2")) {
            composer.startGroup(-895299905);
            icon = DefaultShape.resourceIcon(R.drawable.ic_bug2_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Tool")) {
            composer.startGroup(-895299842);
            icon = DefaultShape.resourceIcon(R.drawable.ic_basics_light_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Color")) {
            composer.startGroup(-895299770);
            // A two-layer icon built like Combine, with the second part wrapped by wrapImage and
            // no size attached.
            icon = UiUtilsKt.listOfNonNull(DefaultShape.resourceIcon(R.drawable.ic_color_p1_40px, composer), wrapImage(DefaultShape.resourceIcon(R.drawable.ic_color_p2_40px, composer)));
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Shapes")) {
            composer.startGroup(-895299636);
            icon = DefaultShape.resourceIcon(R.drawable.ic_shapes3_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "ShapeContinuous")) {
            composer.startGroup(-895299559);
            icon = DefaultShape.resourceIcon(R.drawable.ic_shape_cont_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Relook")) {
            composer.startGroup(-895299475);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Relook", 0);
        } else if (Checks.areEqual(name, "Explore")) {
            composer.startGroup(-895299425);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Explore", 3);
        } else if (Checks.areEqual(name, "Stars")) {
            composer.startGroup(-895299389);
            icon = DefaultShape.resourceIcon(R.drawable.ic_stars_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Saturn")) {
            composer.startGroup(-895299323);
            icon = DefaultShape.resourceIcon(R.drawable.ic_saturn_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Spacing")) {
            composer.startGroup(-895299242);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Spacing", 1);
        } else if (Checks.areEqual(name, "Filter")) {
            composer.startGroup(-895299193);
            composer.endGroup(false);
            icon = ComposeHelpersKt.filterIcon();
        } else if (Checks.areEqual(name, "Parameters")) {
            composer.startGroup(-895299142);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Parameters", 0);
        } else if (Checks.areEqual(name, "Bookmarks")) {
            composer.startGroup(-895299110);
            icon = DefaultShape.resourceIcon(R.drawable.ic_bookmarks_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Subdivision")) {
            composer.startGroup(-895299035);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_subdivide_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "SubdivisionThreshold")) {
            composer.startGroup(-895298933);
            icon = new SizedIcon(DefaultShape.resourceIcon(R.drawable.ic_subdivide_threshold_40px, composer), 36);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Threshold")) {
            composer.startGroup(-895298819);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Threshold", 1);
        } else if (Checks.areEqual(name, "Retry")) {
            composer.startGroup(-895298775);
            composer.endGroup(false);
            icon = DefaultShape.retryIcon();
        } else if (Checks.areEqual(name, "CustomStar")) {
            composer.startGroup(-895298740);
            icon = DefaultShape.resourceIcon(R.drawable.ic_customstar_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Variants")) {
            composer.startGroup(-895298654);
            composer.endGroup(false);
            // Variants makes the same shapeIcon call as Styles, so the two names share an icon.
            icon = ChartUtils.shapeIcon("Style", 1);
        } else if (Checks.areEqual(name, "Modifiers")) {
            composer.startGroup(-895298579);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Modifiers", 2);
        } else if (Checks.areEqual(name, "Target")) {
            composer.startGroup(-895298545);
            icon = DefaultShape.resourceIcon(R.drawable.ic_target_40px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Back")) {
            composer.startGroup(-895298467);
            composer.endGroup(false);
            icon = StyleOptions.backIcon();
        } else if (Checks.areEqual(name, "Depth")) {
            composer.startGroup(-895298434);
            icon = DefaultShape.resourceIcon(R.drawable.ic_depth_30px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Perturbation")) {
            composer.startGroup(-895298362);
            icon = DefaultShape.resourceIcon(R.drawable.ic_perturb_30px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Red")) {
            composer.startGroup(-895298297);
            // Here a single drawable is passed through wrapImage before it is sized, while most
            // single drawables go to SizedIcon unwrapped. Green and Blue follow the same pattern
            // with their own drawables.
            icon = new SizedIcon(wrapImage(DefaultShape.resourceIcon(R.drawable.ic_red_30px, composer)), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Green")) {
            composer.startGroup(-895298205);
            icon = new SizedIcon(wrapImage(DefaultShape.resourceIcon(R.drawable.ic_green_30px, composer)), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Blue")) {
            composer.startGroup(-895298112);
            icon = new SizedIcon(wrapImage(DefaultShape.resourceIcon(R.drawable.ic_blue_30px, composer)), 30);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Scanlines")) {
            composer.startGroup(-895298002);
            composer.endGroup(false);
            icon = ChartUtils.shapeIcon("Scanlines", 0);
        } else if (Checks.areEqual(name, "Rounded")) {
            composer.startGroup(-895297957);
            icon = DefaultShape.resourceIcon(R.drawable.ic_rounded_24px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square28px")) {
            // Each Square name loads a drawable whose name carries the same pixel size, and none
            // of them is wrapped in a SizedIcon.
            composer.startGroup(-895297884);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_28px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square30px")) {
            composer.startGroup(-895297813);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_30px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square32px")) {
            composer.startGroup(-895297742);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_32px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square36px")) {
            composer.startGroup(-895297671);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_36px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square38px")) {
            composer.startGroup(-895297600);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_38px, composer);
            composer.endGroup(false);
        } else if (Checks.areEqual(name, "Square40px")) {
            composer.startGroup(-895297529);
            icon = DefaultShape.resourceIcon(R.drawable.ic_square_40px, composer);
            composer.endGroup(false);
        } else {
            // No name matched. A group with its own key is still opened and closed, so the
            // composer sees the same start-and-end pattern as for a matched branch. The caller
            // gets null and must handle a missing icon.
            composer.startGroup(-1984417638);
            composer.endGroup(false);
            icon = null;
        }
        // Closes the outer group. It has to come after the branch group's endGroup so that the
        // groups nest in the right order.
        composer.endGroup(false);
        return icon;
    }

    /**
     * Makes a 1×1 bitmap in the config returned by UiUtilsKt.mapBitmapConfig(). Unlike
     * createBitmapFromPixels, it declares throws Exception, so a null config reaches the caller as
     * a checked exception that must be handled or declared.
     */
    public static BitmapHolder createEmptyBitmap() throws Exception {
        AnimationHelpers.checkNotNull(4, "config");
        Bitmap.Config config = UiUtilsKt.mapBitmapConfig();
        // With a null config no bitmap is created, and the exception carries the message shown.
        if (config == null) {
            throw new Exception("Cannot create bitmap with null Config");
        }
        // This createBitmap overload returns a mutable bitmap, so its single pixel can be drawn
        // into after it is wrapped.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, config);
        Checks.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig…itmap with null Config\"))");
        return new BitmapHolder(bitmap);
    }

    /**
     * Builds a bitmap from colour ints read row by row, width values per row. pixels must hold at
     * least width*height entries. For width 3 and height 2 the first 6 ints are used: indices 0–2
     * form the top row and 3–5 the second. A shorter array, a width or height of zero or less, or
     * a null config ends in an exception that is rethrown unchecked.
     */
    public static BitmapHolder createBitmapFromPixels(int[] pixels, int width, int height) {
        try {
            AnimationHelpers.checkNotNull(4, "config");
            Bitmap.Config config = UiUtilsKt.mapBitmapConfig();
            if (config == null) {
                throw new Exception("Cannot create bitmap with null Config");
            }
            // Unlike the 1×1 factory, this overload returns an immutable bitmap, so it cannot be
            // drawn into directly.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, config);
            Checks.checkNotNullExpressionValue(bitmap, "createBitmap(pixels, wid…itmap with null Config\"))");
            return new BitmapHolder(bitmap);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pairs the pixel source with ColorStore.Unspecified. iconFor uses it to build single-image
     * layers and the overlay layer of two-layer icons.
     */
    public static ImagePainter wrapImage(PixelSource smthing) {
        return new ImagePainter(smthing, ColorStore.Unspecified);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable object
        // is thrown unchanged. No RuntimeException is ever returned. The return type only lets
        // callers write throw sneakyThrow(t), a statement that ends their branch and needs no
        // return after it.
        throw (T) thrown;
    }
}
