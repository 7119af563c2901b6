/*
 * Collects the log-mode flow into StateCollector2's FLAG_COLLECTOR, suspending until it completes.
 */
package app.preferences2

import app.effects2.StateCollector2

suspend fun observe(query: DevLogSettings) {
    query.logModeFlow.collect(StateCollector2.FLAG_COLLECTOR)
}
