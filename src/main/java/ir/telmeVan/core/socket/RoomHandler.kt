/*
 * Binds one SocketRoom to a shared SocketHandler: listener registration, emits, joins and leaves
 * go through the handler. Event names added by on and uniqueOn are recorded so offAllEvents can
 * drop them. Subclasses supply initializeEvents and clearData.
 */
package ir.telmeVan.core.socket

import java.util.concurrent.CopyOnWriteArraySet

abstract class RoomHandler(
    val socketRoom: SocketRoom,
    private val socketHandler: SocketHandler,
    private val events: MutableSet<String> = CopyOnWriteArraySet(),
) {
    open fun on(event: String, listener: (args: Array<Any>) -> Unit) {
        events.add(event)
        socketHandler.on(event = event, listener = listener)
    }

    open fun uniqueOn(event: String, listener: (args: Array<Any>) -> Unit) {
        events.add(event)
        // Removing every listener for the event first leaves this listener as the only one.
        socketHandler.off(event)
        socketHandler.on(event = event, listener = listener)
    }

    open fun off(event: String, listener: (args: Array<Any>) -> Unit) {
        socketHandler.off(event = event, listener = listener)
    }

    open fun off(event: String) {
        events.remove(event)
        socketHandler.off(event)
    }

    open fun joinRoom() {
        socketHandler.joinRoom(this)
    }

    open fun leaveRoom() {
        socketHandler.leaveRoom(this)
    }

    fun emit(event: String, vararg args: Any) {
        socketHandler.emit(event, args = args)
    }

    abstract fun initializeEvents()
    abstract fun clearData()
    fun offAllEvents() {
        events.forEach { off(it) }
    }

    fun disconnect() {
        socketHandler.disconnect()
    }

    fun isConnected() = socketHandler.isConnected()
    open fun initialize() {
        // Leaving first clears any active or pending join, so the join is not skipped. Leaving
        // also drops events and data, which initializeEvents then rebuilds.
        leaveRoom()
        joinRoom()
        initializeEvents()
    }

    fun containRoom() = socketHandler.containRoom(this)
}
