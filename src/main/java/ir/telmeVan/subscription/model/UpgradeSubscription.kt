/*
 * Holds an upgrade's availability date plus new and previous roles, each defaulting to STANDARD.
 */
package ir.telmeVan.subscription.model

import ir.telmeVan.core.models.user.UserType

import java.util.Date

data class UpgradeSubscription(
    val avaliable_from : Date,
    val new_role: UserType = UserType.STANDARD,
    val previous_role : UserType = UserType.STANDARD
)
