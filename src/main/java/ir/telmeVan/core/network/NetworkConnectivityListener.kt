/*
 * Exposes whether the device's default network is usable as a StateFlow, updated from a
 * connectivity callback registered once at construction. Collectors see false until the system
 * first reports a network, and each later callback overwrites the value, so the last event wins.
 */
package ir.telmeVan.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkConnectivityListener(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isConnected.value = true
            }

            override fun onLost(network: Network) {
                _isConnected.value = false
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // This can follow onAvailable, so a network that comes up without the internet
                // capability ends with false rather than true.
                val hasInternet = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
                _isConnected.value = hasInternet
            }
        }

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
