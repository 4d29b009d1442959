/*
 * Pairs a minimum UserType with a list of group name strings.
 */
package ir.telmeVan.core.models.user

data class AccessLevel(
    val minimumUserType: UserType,
    val groups: List<String>
)
