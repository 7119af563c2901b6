/*
 * Defines a fixed set of three encoding formats, JPEG, PNG and MP4, built once in the static
 * initializer. It exposes them both as an ordered list and as a map from format id to format in
 * the same order. extensionFor looks up a format's extension by id, and imageFormats filters the
 * list by MIME type.
 */
package app.effects2;

import collectionutil.CollectionUtils;
import expressions.ExpressionParser;
import text.StringPrefixes;
import app.imagefx.ui.UiUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ImageFormats {

    public static final List FORMATS;
    public static final LinkedHashMap FORMATS_BY_ID;
    static {
        final List formats = UiUtilsKt.listOfNonNull(new EncodingFormat[]{
                new EncodingFormat("JPEG", "JPEG", ".jpg", "image/jpeg"),
                new EncodingFormat("PNG", "PNG", ".png", "image/png"),
                new EncodingFormat("MP4", "MP4", ".mp4", "video/mp4")
        });
        FORMATS = formats;
        // The map is presized from the list size through mapCapacity and is never smaller than 16.
        int capacity = ExpressionParser.mapCapacity(CollectionUtils.sizeOrDefault(formats));
        if (capacity < 16) {
            capacity = 16;
        }
        final LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator iterator = formats.iterator();
        while (iterator.hasNext()) {
            final EncodingFormat encodingFormat = (EncodingFormat) iterator.next();
            // Keys are format ids; a repeated id would keep the later format in the first one's
            // position, since LinkedHashMap keeps insertion order on re-insert.
            linkedHashMap.put(encodingFormat.id, encodingFormat);
        }
        FORMATS_BY_ID = linkedHashMap;
    }

    public static String extensionFor(String id) {
        EncodingFormat format = (EncodingFormat) FORMATS_BY_ID.get(id);
        // An unknown or null id gives null rather than throwing.
        return format != null ? format.extensionString : null;
    }

    public static ArrayList<EncodingFormat> imageFormats() {
        ArrayList<EncodingFormat> destination = new ArrayList<>();
        Iterator iterator = FORMATS.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Only MIME types starting with image/ pass, so the result is JPEG then PNG, without
            // MP4.
            if (StringPrefixes.startsWith(((EncodingFormat) element).mimeType, "image/")) {
                destination.add((EncodingFormat) element);
            }
        }
        return destination;
    }
}
