package expr;

public final class ImageViewType extends DataType {
    public static final ImageViewType INSTANCE = new ImageViewType();

    public String toString() {
        return "image-view";
    }
}
