/*
 * A singleton data type printed as "image"; INSTANCE and instance are the same object.
 */
package expr;

public final class ImageType extends DataType {
    public static final ImageType INSTANCE = new ImageType();
    public static final ImageType instance = INSTANCE;

    public String toString() {
        return "image";
    }
}
