/*
 * Each name forms the join: and leave: event names.
 */
package ir.telmeVan.core.socket

enum class SocketRoom {
    notifications,
    rasad,
    dideban,
    rasadhistorical
}
