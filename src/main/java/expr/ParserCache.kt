package expr

/** The cache that StorageDataParser reads as it starts; no file says more of it than that it is there. */
object ParserCache {
    @JvmField val cache = HashMap<Any?, Any?>()
}
