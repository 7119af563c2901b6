package f7;

/** Stands in for the analytics service's component Provider under its shrunk name (part of the analytics stand-in): get() gives the value. */
public interface c_2 {
    Object get();
}
