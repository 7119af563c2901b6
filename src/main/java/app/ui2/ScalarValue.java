package app.ui2;

/** A number that a debug line prints rounded to two decimals (MessageTask kind 9). */
public final class ScalarValue {
    public double value;
}
