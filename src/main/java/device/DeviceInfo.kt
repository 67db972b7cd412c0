package device

/** This device's facts: its MAC and serial (for activation), its model and brand (shown). */
class DeviceInfo(val mac: String, val serial: String, val model: String, val brand: String)
