/*
 * Bundles an expression tree with its source count, per-source dimensions, data size in bits and
 * an image-providing callback. Equality and hashing cover all five fields. The constructor takes
 * an ArrayList and a ComposeLambda but stores them under the wider List and BiCallback types.
 */
package app.export;

import app.compose.ColumnLayout;
import app.compose.ComposeLambda;
import expr.ExprNode;
import functions.BiCallback;
import checks.Checks;

import java.util.ArrayList;
import java.util.List;

public final class ExprAndImages {
    public final ExprNode expr;
    public final int sourceCount;
    public final List sourceDimensions;
    public final int dataSizeInBits;
    public final BiCallback imageProvider;

    /**
     * Stores the caller's list by reference, so later changes to that list show here and change
     * hashCode.
     */
    public ExprAndImages(ExprNode expr, int sourceCount, ArrayList sourceDimensions, int dataSizeInBits, ComposeLambda imageProvider) {
        this.expr = expr;
        this.sourceCount = sourceCount;
        this.sourceDimensions = sourceDimensions;
        this.dataSizeInBits = dataSizeInBits;
        this.imageProvider = imageProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExprAndImages)) {
            return false;
        }
        ExprAndImages exprAndImages = (ExprAndImages) obj;
        // Includes the image provider, so two bundles with equal data compare equal only if the
        // callbacks' own equals agree.
        return Checks.areEqual(this.expr, exprAndImages.expr) && this.sourceCount == exprAndImages.sourceCount && Checks.areEqual(this.sourceDimensions, exprAndImages.sourceDimensions) && this.dataSizeInBits == exprAndImages.dataSizeInBits && Checks.areEqual(this.imageProvider, exprAndImages.imageProvider);
    }

    @Override
    public final int hashCode() {
        // Builds the hash inside out: expr * 31 is combined with sourceCount, then with the
        // dimensions hash, then with dataSizeInBits, each step through ColumnLayout.hashCombineInt
        // with 31. The provider's hash is added last.
        return this.imageProvider.hashCode() + ColumnLayout.hashCombineInt(this.dataSizeInBits, (this.sourceDimensions.hashCode() + ColumnLayout.hashCombineInt(this.sourceCount, this.expr.hashCode() * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ExprAndImages(expr=" + this.expr + ", sourceCount=" + this.sourceCount + ", sourceDimensions=" + this.sourceDimensions + ", dataSizeInBits=" + this.dataSizeInBits + ", imageProvider=" + this.imageProvider + ")";
    }
}
