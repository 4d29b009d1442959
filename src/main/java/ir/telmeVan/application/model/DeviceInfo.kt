package ir.telmeVan.application.model

/**
 * Values are stored as given. Nothing checks that availableMemoryKB stays within totalMemoryKB or
 * that batteryPercentage lies between 0 and 100.
 */
data class DeviceInfo(
    val brand: String,
    val manufacturer: String,
    val model: String,
    val device: String,
    val product: String,
    val hardware: String,
    val sdkVersion: Int,
    val androidVersion: String,
    val display: String,
    val batteryPercentage: Int,         // Battery level in %
    val screenResolution: String,
    val versionName: String,
    val totalMemoryKB: Long,            // Total memory in KB
    val availableMemoryKB: Long,        // Available memory in KB
    val lowMemory: Boolean              // Whether device is running low memory
)
