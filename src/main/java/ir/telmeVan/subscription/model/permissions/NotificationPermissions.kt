/*
 * Lists the permissions for notification features, each pairing a key string with a Persian
 * display title. As with the historical permissions, the companion lookup maps a constant name to
 * its title and returns null when nothing matches.
 */
package ir.telmeVan.subscription.model.permissions

/**
 * Keys here mix cases: some equal the constant name exactly, while others are lowercase or
 * camelCase.
 */
enum class NotificationPermissions(val key: String, val title: String) {
    WATCHLIST("watchlist", "واچ لیست"),
    EXTENDED_NOTIF("extended_notif", "توضیحات بیشتر نوتیفیکیشن ها"),
    WINDOWS_NOTIFICATION("windows_notification", "قابلیت پاپ آپ نوتیفیکیشن"),
    HOTMONYBUY("HOTMONYBUY", "نوتیفیکیشن خرید درشت حقیقی"),
    HOTMONYSELL("HOTMONYSELL", "نوتیفیکیشن فروش درشت حقیقی"),
    DESCENDING_HOT_MONEY_BUY("descending_hot_mony_buy", "نوتیفیکیشن در حال کاهش خرید درشت حقیقی"),
    DESCENDING_HOT_MONEY_SELL(
        "descending_hot_mony_sell",
        "نوتیفیکیشن در حال کاهش فروش درشت حقیقی"
    ),
    HAJMMASHKOK("hajmmashkok", "نوتیفیکیشن حجم مشکوک هوشمند"),
    SAFARZ("safarz", "نوتیفیکیشن احتمال عرضه شدن صف خرید"),
    SAFJAM("safjam", "نوتیفیکیشن احتمال جمع شدن صف فروش"),
    JUMPSAR("jumpSar", "نوتیفیکیشن جهش و کراس رو به بالای سرانه خریدار حقیقی"),
    CROSSSAR("crossSar", "نوتیفیکیشن کراس رو به بالای سرانه خریدار حقیقی"),
    CODEBCODE("codebecode", "نوتیفیکیشن مشکوک به کد به کد حقوقی به حقیقی"),
    UP_TREND("up_trend", "نوتیفیکیشن گارد صعودی کوتاه مدت"),
    NAVASAN("NAVASAN", "نوتیفیکیشن احتمال جمع شدن قوی صف فروش"),
    TABLO_MOVEMENT("tablo_movment", "نوتیفیکیشن تحرک ویژه تابلو"),
    PREMARKET("premarket", "نوتیفیکیشن آنالیز پیش گشایش بازار"),
    POSTMARKET("postmarket", "نوتیفیکیشن گزارش تخصصی انتهای بازار"),
    HISTORICAL("historical","نوتیفیکیشن تاریخی");

    /**
     * Because matching uses name, fromKey("HOTMONYBUY") succeeds since key and name coincide. By
     * contrast, fromKey("jumpSar") returns null, while fromKey("JUMPSAR") returns its title.
     */
    companion object {
        // Matches against the constant name, not against [key].
        fun fromKey(key: String): String? =
            entries.firstOrNull { it.name == key }?.title
    }
}
