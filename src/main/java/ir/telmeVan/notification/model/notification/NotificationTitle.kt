/*
 * Maps each notification kind the server can send to how the app shows and gates it. The constant
 * names are the server's titles, so renaming a constant breaks matching. permission is a separate
 * string because several keys differ from the name, such as CODEBCODE for codebecode and
 * DESCENDING_HOT_MONEY_BUY for descending_hot_mony_buy.
 */
package ir.telmeVan.notification.model.notification

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.theme.yellowColor

/**
 * A notification's kind: its name is the title the server sends, text its label, color its mark
 * (textColor the label's colour on it), permission its key in the user's NOTIFICATIONS access
 * levels.
 */
enum class NotificationTitle(val text: Int, val color: Color, val permission: String, val textColor: Color = Color.White) {
    HOTMONYBUY(R.string.hot_money_buy, greenColor, "HOTMONYBUY"),
    HOTMONYSELL(R.string.hot_money_sell, redColor, "HOTMONYSELL"),
    descending_hot_mony_buy(R.string.descending_hot_mony_buy, greenColor, "DESCENDING_HOT_MONEY_BUY"),
    descending_hot_mony_sell(R.string.descending_hot_mony_sell, redColor, "DESCENDING_HOT_MONEY_SELL"),
    /**
     * Every yellow-marked kind passes black text; all the others keep the white default.
     */
    MARKET_DATA(R.string.market_data, yellowColor, "MARKET_DATA", Color.Black),
    /**
     * The only kind whose mark is a fixed grey instead of a theme colour.
     */
    hajmmashkok(R.string.hajmmashkok, Color(0xFF9E9E9E), "HAJMMASHKOK"),
    safarz(R.string.safarz, redColor, "SAFARZ"),
    safjam(R.string.safjam, greenColor, "SAFJAM"),
    crossSar(R.string.crossSar, greenColor, "CROSSSAR"),
    codebecode(R.string.codebecode, yellowColor, "CODEBCODE", Color.Black),
    jumpSar(R.string.jumpSar, greenColor, "JUMPSAR"),
    jumphajm(R.string.jumphajm, yellowColor, "JUMPHAJM", Color.Black),
    UP_TREND(R.string.up_trend, greenColor, "UP_TREND"),
    NAVASAN(R.string.navasan, yellowColor, "NAVASAN", Color.Black),
    tablo_movment(R.string.tablo_movment, yellowColor, "TABLO_MOVEMENT", Color.Black),
    premarket(R.string.premarket, yellowColor, "PREMARKET", Color.Black),
    postmarket(R.string.postmarket, yellowColor, "POSTMARKET", Color.Black),
    historical(R.string.historical, yellowColor, "HISTORICAL", Color.Black),
}
