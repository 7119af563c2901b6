/*
 * Splits text around regex matches. It yields the range before each match and then the trailing
 * range, starting from a clamped start index and stopping early once a limit is reached.
 */
package app.regex

import app.expression.ExpressionParser

class RegexRangeIterator(private val input: RegexMatcher) : Iterator<IntRange> {
  /**
   * -1 means not yet computed, 0 means exhausted, and 1 means a range is ready in nextRange.
   */
  private var state = -1

  private var nextRange: IntRange? = null

  private var lastEnd = ExpressionParser.clamp(input.start, 0, input.text.length)

  private var searchIndex = lastEnd

  private var matchCount = 0

  // Finds the range up to the next match, or the trailing range once the limit or the text end is reached.
  private fun computeNext() {
    if (searchIndex < 0) {
      state = 0
      nextRange = null
      return
    }

    val limit = input.limit
    // matchCount counts the ranges produced, so a limit of 2 yields the range before the first
    // match and then the rest of the text.
    if ((limit > 0 && ++matchCount >= limit) || searchIndex > input.text.length) {
      nextRange = IntRange(lastEnd, TextIndices.lastIndex(input.text))
      searchIndex = -1
    } else {
      val match = input.regex.find(input.text, searchIndex)
      if (match != null) {
        val matchStart = match.x
        val matchLength = match.y
        nextRange = ExpressionParser.rangeUntil(lastEnd, matchStart)
        lastEnd = matchStart + matchLength
        // A zero-length match advances one position so that find cannot match the same spot
        // forever.
        searchIndex = lastEnd + (if (matchLength == 0) 1 else 0)
      } else {
        nextRange = IntRange(lastEnd, TextIndices.lastIndex(input.text))
        searchIndex = -1
      }
    }
    state = 1
  }

  override fun hasNext(): Boolean {
    if (state == -1) computeNext()
    return state == 1
  }

  override fun next(): IntRange {
    if (state == -1) computeNext()
    if (state == 0) throw NoSuchElementException()
    val result = nextRange as IntRange
    nextRange = null
    state = -1
    return result
  }
}
