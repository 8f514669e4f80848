/*
 * Checks connectivity through the system ConnectivityManager.
 */
package com.norrotix.playonlinematka.NetworkCheck

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True when the device has a connected active network. */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, ?. yields null, and null == true is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
