package ui.chart

/**
 * Shape is matched by exact string; size scales the Filled inner circle.
 */
data class PointStyle(
    val shape: String, // e.g. "Filled", "Custom"
    val size: Float? = null // اندازه نقطه (برای Filled)
)
