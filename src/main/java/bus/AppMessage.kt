package bus

/** A message for the user, posted on the message bus; tags such as "IAP" route it. */
open class AppMessage @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val tags: List<String> = emptyList()
)
