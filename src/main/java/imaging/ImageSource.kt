package imaging

/** A graph node's image source; [info] counts what is known of the image (LambdaDispatcher.addEntry flags it). */
interface ImageSource {
    val info: Info?

    interface Info {
        val count: Int
    }
}
