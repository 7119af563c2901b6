/*
 * An immutable request to save an expression as an image, with target file, format, resolution,
 * quality and export destination. It supports copying with selected fields replaced, as well as
 * field-by-field equality and hashing.
 */
package app.effects2;

import expr.ExprNode;
import java.io.File;

public final class SaveImageRequest {
    public final ExprNode expr;
    public final File file;
    public final String format;
    public final int resolution;
    public final float quality;
    public final ExportTarget outputDestination;

    public SaveImageRequest(ExprNode expr, File file, String format, int resolution, float quality, ExportTarget outputDestination) {
        n6.b_2.B(expr, "expr");
        n6.b_2.B(outputDestination, "outputDestination");
        this.expr = expr;
        this.file = file;
        this.format = format;
        this.resolution = resolution;
        this.quality = quality;
        this.outputDestination = outputDestination;
    }

    /**
     * Each set mask bit keeps that field from request: 1 expr, 2 file, 4 format, 8 resolution,
     * 0x10 quality, 0x20 destination. A clear bit takes the argument for file, format and
     * resolution, but null for expr and destination and 0.0 for quality. For example, mask 0x31
     * keeps expr, quality and destination and takes the new file, format and resolution.
     */
    public static SaveImageRequest copy(SaveImageRequest request, File file, String format, int resolution, int mask) {
        ExportTarget destination = null;
        ExprNode expr;
        if ((mask & 1) != 0) {
            expr = request.expr;
        } else {
            expr = null;
        }
        File file1 = (mask & 2) != 0 ? request.file : file;
        String format1 = (mask & 4) != 0 ? request.format : format;
        int resolution1 = (mask & 8) != 0 ? request.resolution : resolution;
        float quality1 = (mask & 0x10) != 0 ? request.quality : 0.0F;
        ExportTarget destination1 = (mask & 0x20) != 0 ? request.outputDestination : destination;
        request.getClass();
        n6.b_2.B(expr, "expr");
        n6.b_2.B(file1, "file");
        n6.b_2.B(format1, "format");
        n6.b_2.B(destination1, "outputDestination");
        return new SaveImageRequest(expr, file1, format1, resolution1, quality1, destination1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveImageRequest)) {
            return false;
        }
        SaveImageRequest request = (SaveImageRequest) other;
        ExprNode expr = request.expr;
        if (!n6.b_2.u(this.expr, expr)) {
            return false;
        }
        if (!n6.b_2.u(file, request.file)) {
            return false;
        }
        if (!n6.b_2.u(format, request.format)) {
            return false;
        }
        if (resolution != request.resolution) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(quality, request.quality) != 0) {
            return false;
        }
        // The destination is compared by reference, not with equals.
        return outputDestination == request.outputDestination;
    }

    @Override
    public final int hashCode() {
        // expr, file, format and outputDestination are all dereferenced here, so a null in any of
        // them makes hashCode throw.
        int hash = expr.hashCode() * 31;
        int hash1 = (file.hashCode() + hash) * 31;
        int hash2 = (this.format.hashCode() + hash1) * 31;
        int hash3 = q.k0_2.d(this.resolution, hash2, 31);
        int hash4 = l.a_2.c(quality, hash3, 31);
        return outputDestination.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        return "SaveImageRequest(expr=" + expr + ", file=" + file + ", format=" + format + ", resolution=" + resolution + ", quality=" + quality
                + ", outputDestination=" + outputDestination + ")";
    }
}
