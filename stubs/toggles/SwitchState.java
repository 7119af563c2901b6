package toggles;

/**
 * Stand-in (stubs/) for the key of Compose animation's Crossfade under a made-up name (app.jobs.ComposableContent's
 * crossfaded item): the same type as app.cymevia.ui.b4_2, which FlowActionLambda kind 6 reads it as.
 */
public class SwitchState extends app.cymevia.ui.b4_2 {
}
