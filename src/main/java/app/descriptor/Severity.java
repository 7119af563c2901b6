/*
 * Three severity constants with wire numbers 0 to 2, returned by a().
 */
package app.descriptor;

public enum Severity implements cc.t_2 {

    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int value;

    Severity(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
