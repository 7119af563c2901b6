package callbacks;

/** Receives the frames per second (a Double) that a canvas's producer thread measures. */
public interface UpdateFpsCallback extends ma.k_2 {
}
