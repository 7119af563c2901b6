package bus

/** A message that tells of a success, such as a saved image or a completed purchase. */
open class LicenseFoundEvent(text: String) : AppMessage(text)
