/*
 * A profile menu entry: Int ids for title and icon, and its click callback.
 */
package ir.telmeVan.profile.model

data class ProfileItem(val titleRes: Int,
                       val icon: Int,
                       val onClick: () -> Unit,
)
