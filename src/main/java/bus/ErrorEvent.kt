package bus

/** A message that tells of a failure; the "IAP" tag marks those of a purchase. */
open class ErrorEvent @JvmOverloads constructor(text: String, tags: List<String> = emptyList()) : AppMessage(text, tags)
