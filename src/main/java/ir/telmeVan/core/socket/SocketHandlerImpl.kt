/*
 * Socket.IO handler that rebuilds the socket when the session collector reports a login and tears
 * it down on logout. Room state has three parts: rooms holds registered handlers, pendingJoins
 * holds joins emitted but not yet acknowledged, and activeRooms holds acknowledged joins. A
 * connect triggers rejoinRooms, and a disconnect clears both join sets. Listener lambdas are
 * wrapped in Emitter.Listener and stored, so off can remove the exact wrapper.
 */
package ir.telmeVan.core.socket

import android.os.Build


import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.Keys
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.core.utils.handleError

import kotlin.concurrent.withLock

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.emitter.Emitter

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SocketHandlerImpl(
    private val scope: CoroutineScope, sessionManager: SessionManager
) : SocketHandler(sessionManager) {
    /**
     * Lookup goes by Pair equality, so removal works only with a listener equal to the one given
     * to on.
     */
    private val listenerWrappers =
        ConcurrentHashMap<Pair<String, (Array<Any>) -> Unit>, Emitter.Listener>()

    override fun disconnect() {
        Logger.i(SOCKET_LOG_TAG, "Disconnecting!")
        // Leave events are emitted before the socket disconnects, and rooms is kept so the rooms
        // can be rejoined on the next initialize.
        socket?.let { currentSocket ->
            lock.withLock {
                activeRooms.clear()
                pendingJoins.clear()
            }
            rooms.values.forEach { leaveRoom(it.socketRoom) }
            currentSocket.off() // Remove all listeners
            listenerWrappers.clear()
            currentSocket.disconnect() // Disconnect
            currentSocket.disconnect()
            Logger.i(SOCKET_LOG_TAG, "Disconnected!")
        }
    }

    override fun on(event: String, listener: (Array<Any>) -> Unit) {
        // With no socket, the listener is neither registered nor stored.
        socket?.let { currentSocket ->
            val wrapper = Emitter.Listener { args ->
                listener(args)
            }
            listenerWrappers[event to listener] = wrapper
            currentSocket.on(event, wrapper)
        }
    }

    override fun emit(event: String, vararg args: Any) {
        socket?.emit(event, *args)
    }

    override fun initialize(token: String, link: String) {
        disconnect()
        Logger.i(SOCKET_LOG_TAG, "Initializing socket!")
        try {
            val option = IO.Options().apply {

                auth = mapOf(
                    "accessToken" to token
                )
                // On API 24 and below, only the websocket transport is used, with the client from
                // CoreUtils.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    transports = arrayOf("websocket")
                    webSocketFactory = CoreUtils.createSSLClient()
                }
                // Reconnects without limit, waiting between 1000 and 5000 ms.
                reconnectionAttempts = Int.MAX_VALUE
                reconnectionDelay = 1000
                reconnectionDelayMax = 5000
            }
            socket = IO.socket(Keys.apiKey() + link, option)
            val currentSocket = socket
            if (currentSocket != null) {
                // Each handler re-registers its events on the new socket. The socket is not
                // connected yet, so joinRoom only re-adds the handler to rooms, and the join is
                // emitted later by onConnect through rejoinRooms.
                rooms.values.forEach { it.initialize() }
                currentSocket.on("connect") {
                    onConnect()
                }
                currentSocket.on("disconnect") { onDisconnect() }
                currentSocket.handleError(scope, sessionManager)
                currentSocket.connect() // Connect
            }
        } catch (e: Exception) {
            Logger.e(SOCKET_LOG_TAG, "Invalid server URL: ${e.message}")
        }
    }

    override fun joinRoom(roomHandler: RoomHandler) {
        val room = roomHandler.socketRoom
        lock.withLock {
            // The two checks make repeated calls, such as rejoinRooms on every connect, emit at
            // most one join per room until it is left.
            if (room in activeRooms) {
                Logger.e(SOCKET_LOG_TAG, "Already in room: $room")
                return
            }
            if (room in pendingJoins) {
                Logger.e(log = "Joining into room: $room please wait...")
                return
            }
            Logger.i(SOCKET_LOG_TAG, "Joining room $room...")
            rooms[room] = roomHandler
            if (isConnected()) {
                pendingJoins.add(room)
                socket?.let { currentSocket ->
                    // Emit the join event and mark the room active once the server acknowledges it
                    currentSocket.emit("join:$room", arrayOf<Any>(), Ack { args ->
                        Logger.i(SOCKET_LOG_TAG, "Server response: ${args.joinToString()}")
                        // The ack runs outside the lock, on the socket's callback thread.
                        activeRooms.add(room)
                        pendingJoins.remove(room)
                    })
                }
            } else {
                Logger.e(SOCKET_LOG_TAG, "Socket is not connected. Waiting for connection...")
            }
        }
    }

    override fun leaveRoom(roomHandler: RoomHandler) {
        val room = roomHandler.socketRoom
        Logger.i(SOCKET_LOG_TAG, "Leaving room $room...")
        lock.withLock {
            // Unlike leaveRoom(SocketRoom), this also drops the handler from rooms, so the room is
            // not rejoined on reconnect.
            rooms.remove(room)
            activeRooms.remove(room)
            pendingJoins.remove(room)
            roomHandler.offAllEvents()
            roomHandler.clearData()
            socket?.emit("leave:$room")
        }
    }

    override fun off(event: String) {
        // Clears the stored wrappers and every listener on the event, including ones not added
        // through on.
        listenerWrappers.keys.removeAll { it.first == event }
        socket?.off(event)
    }

    override fun off(event: String, listener: (Array<Any>) -> Unit) {
        // With no stored wrapper, nothing is removed from the socket.
        listenerWrappers.remove(event to listener)?.let { wrapper ->
            socket?.off(event, wrapper)
        }
    }

    override fun onConnect() {
        Logger.i(SOCKET_LOG_TAG, "Socket connected! Current socket: ${System.identityHashCode(socket)}")
        rejoinRooms()
    }

    override fun onDisconnect() {
        lock.withLock {
            Logger.i(SOCKET_LOG_TAG, "Socket disconnected from server! Current socket: ${System.identityHashCode(socket)}")
            activeRooms.clear()
            pendingJoins.clear()
        }
        // Handlers stay in rooms, so they are rejoined on the next connect.
        rooms.values.forEach { leaveRoom(it.socketRoom) }
    }

    init {
        scope.launch {
            sessionManager.state.collectSession(
                onLogin = { initialize(it?.accessToken ?: return@collectSession, it.streamLink) },
                coroutineContext = scope.coroutineContext,
                onLogout = { disconnect() },
            )
        }
    }

    override fun rejoinRooms() {
        Logger.i(SOCKET_LOG_TAG, "Rejoining rooms: $rooms")
        rooms.values.forEach { joinRoom(it) }
    }

    override fun leaveRoom(room: SocketRoom) {
        Logger.i(SOCKET_LOG_TAG, "Leaving room $room...")
        lock.withLock {
            activeRooms.remove(room)
            pendingJoins.remove(room)
            socket?.emit("leave:$room")
        }
    }
}
