package util;

/**
 * Stands in for kotlin.collections.CollectionsKt (listOf) under a made-up name: a collections.Lists; its matrix builders hand on to
 * util.Helpers'.
 */
public class Functions extends collections.Lists {
    public static linalg.Mat3 uniformScaleMatrix(double scale) {
        return Helpers.uniformScaleMatrix(scale);
    }

    public static linalg.Mat3 translateMatrix(double tx, double ty) {
        return Helpers.translateMatrix(tx, ty);
    }
}
