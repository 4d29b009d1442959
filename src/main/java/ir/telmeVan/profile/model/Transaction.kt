/*
 * One order returned by getTransactions. Complete and offerDetails may be null; the other fields
 * are required.
 */
package ir.telmeVan.profile.model

import java.util.Date

data class Transaction(
    val _id: String,
    val complete: Complete?,
    val date: Date,
    val note: String,
    val offerDetails: OfferDetails?,
    val payment: Payment,
    val status: TransactionStatus
)
