/*
 * Lists the two places an export can go: saved locally or shared.
 */
package app.effects2;

public enum ExportTarget {
    SaveLocal,
    Share
}
