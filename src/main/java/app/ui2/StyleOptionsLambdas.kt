@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import compose.runtime.internal.ComposableLambda

// Composable lambdas under the names the screens build them by; each hands on to the stand-in
// runtime's ComposableLambda (the key and the block; "tracked" changes nothing there).

fun composableLambda(key: Int, block: Any?, tracked: Boolean): ComposableLambda = ComposableLambda(key, block)

/** The same, as the Java callers that name the composer first call it. */
fun composableLambda(composer: Any?, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block)

fun lambdaInstance(key: Int, block: Any?, tracked: Boolean): ComposableLambda = ComposableLambda(key, block)

fun createLambda(key: Int, block: Any?, tracked: Boolean): ComposableLambda = ComposableLambda(key, block)

fun composableBlock(composer: Any?, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block)

fun rememberComposableLambda(composer: Any?, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block)

fun composable(composer: Any?, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block)
