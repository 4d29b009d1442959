/*
 * Supplies lazy-list item keys from position alone, ignoring the item.
 */
package ir.telmeVan.marketMap.presentation.components

internal val SettingsMapSelectDialogKey = { index: Int, _: Any? -> index }
