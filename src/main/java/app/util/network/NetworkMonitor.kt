/*
 * Each read of currentNetwork asks ConnectivityManager again through App.getInstance. No active
 * network, or one not yet connected, gives isAvailable false, and nothing is cached.
 */
package app.util.network

import android.content.Context
import android.net.ConnectivityManager
import com.lanlatra.basic.app.App

/** Tells whether the device has a connected network, from ConnectivityManager. */
class NetworkMonitor private constructor(private val context: Context) {

    class Network(val isAvailable: Boolean)

    @Suppress("DEPRECATION")
    val currentNetwork: Network
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return Network(manager.activeNetworkInfo?.isConnected == true)
        }

    companion object {
        fun get() = NetworkMonitor(App.getInstance())
    }
}
