/*
 * Storage state with no fields or behaviour of its own beyond AppStorage.
 */
package app.effects2;

public final class DefaultEffectState extends AppStorage {
}
