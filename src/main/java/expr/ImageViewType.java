/*
 * A singleton data type printed as "image-view"; Default is the same object as INSTANCE.
 */
package expr;

public final class ImageViewType extends DataType {
    public static final ImageViewType INSTANCE = new ImageViewType();
    public static final ImageViewType Default = INSTANCE;

    public String toString() {
        return "image-view";
    }
}
