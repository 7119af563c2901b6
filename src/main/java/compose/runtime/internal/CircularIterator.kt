package compose.runtime.internal

import app.cache2.Path2

/** Walks a ring buffer from its most recent element to its oldest. */
class CircularIterator(private val buffer: Path2) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < buffer.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return buffer.get(index++)
    }
}
