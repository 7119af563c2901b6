package app.effects2

/** What the device renders at: the resolution that waitForResult asks the renderer for. */
class DeviceProfiler(@JvmField val resolution: Int)
