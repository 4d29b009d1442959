/*
 * Class with no fields; as it is not a data class, its instances compare by identity.
 */
package ir.telmeVan.instantmonitoring.model

class ResetData
