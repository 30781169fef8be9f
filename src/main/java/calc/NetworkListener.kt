package calc

/**
 * Callbacks of [NetworkMonitor]. Both arrive on a ConnectivityManager thread, so implementors post
 * UI work to the main thread themselves.
 */
interface NetworkListener {
    fun onNetworkAvailable() {}

    fun onNetworkLost() {}

    /** Default bodies for Java implementors, which cannot inherit the Kotlin interface defaults. */
    object NetworkStatusDefaults {
        @JvmStatic
        fun handleDefault() {
        }
    }
}
