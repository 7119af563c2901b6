/*
 * Four modality constants whose wire numbers 0 to 3 are returned by a().
 */
package app.descriptor;

public enum Modality implements cc.t_2 {

    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    Modality(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
