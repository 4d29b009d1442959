/*
 * Lists the technical-analysis feature permissions, each with a stored key and a Persian display
 * title, plus a name-to-title lookup.
 */
package ir.telmeVan.subscription.model.permissions

enum class TechnicalPermissions(
    val key: String,
    val title: String
) {

    TV_CHART(
        key = "tv_chart",
        title = "چارت تکنیکال"
    ),
    WATCHLIST(
        key = "watchlist",
        title = "واچ لیست"
    ),
    AI_SHAPES(
        key = "ai_shapes",
        title = "تحلیل هوشمند"
    ),
    AI_SHAPES_STRATEGY_LIST(
        key = "ai_shapes_strategy_list",
        title = "استراتژی های تحلیل هوشمند"
    );

    companion object {
        /**
         * Compares with the enum name, so fromKey("WATCHLIST") finds the title and
         * fromKey("watchlist") returns null.
         */
        fun fromKey(key: String): String? =
            entries.find { it.name == key }?.title
    }
}
