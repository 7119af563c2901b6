// Stands in for kotlinx.coroutines' FlowCollector under a made-up name: the collector that
// app.flow2.ForwardCollectJob hands to its tracker is a real FlowCollector.
package app.input

typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
