/*
 * Settings for automatic selection: whether it is on, the options to choose from, and manually
 * picked ids.
 */
package ir.telmeVan.instantmonitoring.model

/**
 * selectedOption defaults to options[0], so an empty options list without an explicit
 * selectedOption throws.
 */
data class SanayeSettings(
    val isAutoSelectOn: Boolean = true,
    val options: List<SanayeAutomaticOption> = listOf(
        SanayeAutomaticOption(1, "بیشترین ورود/خروج پول درشت"),
        SanayeAutomaticOption(2, "بیشترین ورود پول درشت"),
        SanayeAutomaticOption(3, "بیشترین خروج پول درشت")
    ),
    val selectedOption: SanayeAutomaticOption = options[0],
    val selectedSanayeIds: List<String> = emptyList()
)
