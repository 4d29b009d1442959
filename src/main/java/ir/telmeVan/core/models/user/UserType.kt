/*
 * Lists the user tiers, each pairing a numeric code with a string resource for its label.
 */
package ir.telmeVan.core.models.user

import ir.telmeVan.core.R

enum class UserType(val type: Int, val res: Int){
    STANDARD(0, R.string.statndard),
    SILVER(1, R.string.silver),
    GOLD(2, R.string.gold),
    VIP(3, R.string.vip),
    MARKETER(4, R.string.marketer),
    ADMIN(5, R.string.admin)
}
