/*
 * Lists the stages of reading an export in order, from magic number to expression.
 */
package app.export;

public enum ExportReadStep {
    READ_MAGIC_NUMBER,
    READ_VERSION,
    READ_CR,
    READ_INNER_WIDTH_HEIGHT,
    READ_DATA_AREA_COUNT,
    READ_SOURCE_AREA_COUNT,
    READ_AREAS,
    READ_EXPR_SIZE,
    READ_EXPR;

    ExportReadStep() {
    }
}
