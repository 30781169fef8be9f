package calc

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows the default network and reports to [listener]: onNetworkAvailable when a network
 * becomes the default, onNetworkLost when it goes away. register() and unregister() may each be
 * called more than once.
 */
class NetworkMonitor(context: Context, private val listener: NetworkListener) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            listener.onNetworkAvailable()
        }

        override fun onLost(network: Network) {
            listener.onNetworkLost()
        }
    }

    fun register() {
        if (registered || connectivityManager == null) return
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        registered = false
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
