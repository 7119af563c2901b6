/*
 * Struct type with two fields, "image" of ImageType and "imageView" of ImageViewType.Default;
 * Default, INSTANCE and instance all refer to one shared object.
 */
package expr;

public final class ImageViewType2 extends StructType {
    public final static ImageViewType2 Default = new ImageViewType2();
    public static final ImageViewType2 INSTANCE = Default;
    public static final ImageViewType2 instance = Default;

    public ImageViewType2() {
        super(h6.a_2.F0(new kotlin.Pair[]{new kotlin.Pair("image", ImageType.INSTANCE), new kotlin.Pair("imageView", ImageViewType.Default)}));
    }
}
