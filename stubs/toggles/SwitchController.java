package toggles;

/**
 * Stand-in (stubs/) for Compose animation's Crossfade state under a made-up name (app.jobs.ComposableContent hands it
 * to FlowActionLambda kind 6): the same type as y.f1_2, which that kind reads it as.
 */
public class SwitchController extends y.f1_2 {
}
