package ir.telmeVan.core.socket

import ir.telmeVan.core.session.SessionManager

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.Volatile

import io.socket.client.Socket

abstract class SocketHandler(val sessionManager: SessionManager) {
    /**
     * Initialize server handler
     */
    abstract fun initialize( token: String, link: String)

    /** Disconnect Socket
     *
     */
    abstract fun disconnect()

    /**
     * Listen to a Socket event
     * @param event event name
     * @param listener listener caller
     */
    abstract fun on(event: String, listener: (args: Array<Any>) -> Unit)

    /**
     * Stop listening to a Socket event
     * @param event event name
     * @param listener listener caller
     */
    abstract fun off(event: String, listener: (args: Array<Any>) -> Unit)

    /**
     * Stop listening to a Socket event
     * @param event event name
     */
    abstract fun off(event: String)

    /** Emit an event to Socket
     *
     * @param event event name
     * @param args arguments list
     */
    abstract fun emit(event: String, vararg args: Any)

    /**Join a room
     *
     * @param roomHandler room to join
     */
    abstract fun joinRoom(roomHandler: RoomHandler)

    /** Leave a room
     *
     * @param roomHandler room to leave
     */
    abstract fun leaveRoom(roomHandler: RoomHandler)

    /**Called when Socket is successfully connected.
     */
    abstract fun onConnect()

    /**Called when disconnects from Socket.
     */
    abstract fun onDisconnect()

    /**Joins all registered rooms again; called when the socket connects.
     */
    abstract fun rejoinRooms()

    /**
     * Volatile because initialize replaces the socket while other threads read it in isConnected,
     * emit and the callbacks.
     */
    @Volatile
    var socket: Socket? = null
    /**
     * One handler per room: registering a second handler for the same room replaces the first.
     */
    val rooms: ConcurrentHashMap<SocketRoom, RoomHandler> = ConcurrentHashMap()
    /**
     * Rooms the server has acknowledged. A joinRoom call is ignored while the room is here or in
     * pendingJoins.
     */
    val activeRooms: ConcurrentHashMap.KeySetView<SocketRoom, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Rooms whose join was emitted but not yet acknowledged.
     */
    val pendingJoins: ConcurrentHashMap.KeySetView<SocketRoom, Boolean> = ConcurrentHashMap.newKeySet()

    /**
     * Linear scan over the values, matching the handler itself rather than its room.
     */
    fun containRoom(room: RoomHandler): Boolean {
        return room in rooms.values
    }

    /**
     * Makes the check-then-add in joinRoom atomic against leaves and disconnects on other threads.
     */
    val lock = ReentrantLock()

    /**
     * False when no socket has been created yet.
     */
    fun isConnected() = socket?.connected() == true

    abstract fun leaveRoom(room: SocketRoom)

    companion object {
        const val SOCKET_LOG_TAG = "Socket"
    }
}
