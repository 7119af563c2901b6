package layout;

/** Stand-in (stubs/) for Compose's BoxWithConstraintsScope under the name BoundsUpdater gives the scope it is handed; q.t_2 extends it. */
public interface ViewEvent {
}
