package ir.telmeVan.dideban.model

/**
 * isInited is a separate flag, so empty maps alone do not mean state was loaded.
 */
data class DidebanState(
    val staticData: Map<String, StaticData> = emptyMap(),
    val dynamicData: Map<String, DynamicData> = emptyMap(),
    val isInited: Boolean = false
)
