/*
 * Order states, each with a Persian display label; COMPLETE and SUCCESSFUL show the same label.
 */
package ir.telmeVan.profile.model

enum class TransactionStatus(val label: String) {
    FAILED("خطا"),
    ABORTED_BY_USER("لغو شده توسط کاربر"),
    EXPIRED("منقضی شده"),
    COMPLETE("موفق"),
    SUCCESSFUL("موفق");

}
