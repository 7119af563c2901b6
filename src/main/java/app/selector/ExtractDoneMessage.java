/*
 * Shared no-argument supplier whose p returns fixed text reporting that extraction is done.
 */
package app.selector;

public final class ExtractDoneMessage extends na.j_2 implements ma.a_2 {

    public static final ExtractDoneMessage INSTANCE = new ExtractDoneMessage();

    public ExtractDoneMessage() {
        super(0);
    }

    @Override
    public final Object p() {
        return "Done extracting!";
    }
}
