package ir.telmeVan.dideban.model

/**
 * loading is set once the room clears or sends data, so empty maps alone do not mean state was
 * loaded.
 */
data class DidebanState(
    val staticData: Map<String, StaticData> = emptyMap(),
    val dynamicData: Map<String, DynamicData> = emptyMap(),
    val loading: Boolean = false
)
