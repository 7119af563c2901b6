package app.preferences2

import kotlinx.coroutines.flow.stateIn

/** Collects the preference's flow for as long as its scope runs; its latest value is read from then on. */
suspend fun collectLatest(preference: FlowPreference) {
    preference.latestValue = preference.flow.stateIn(preference.scope)
}
