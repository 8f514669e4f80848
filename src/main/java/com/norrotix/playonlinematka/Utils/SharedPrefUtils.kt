/*
 * Keeps the user's keys and deposit limits in the private "user" preferences file, which
 * BaseActivity.userBody reads for every request.
 */
package com.norrotix.playonlinematka.Utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's keys and the deposit limits, kept in SharedPreferences. Sign-in writes the
 * keys with setUser.
 */
object SharedPrefUtils {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun setUser(context: Context, apikey: String, appkey: String, mid: String, userid: String) {
        // apply writes to disk later but updates the in-memory values at once, so a userBody built
        // right after setUser already sees the new keys.
        prefs(context).edit().putString("apikey", apikey).putString("appkey", appkey)
            .putString("mid", mid).putString("userid", userid).apply()
    }

    fun getApikey(context: Context) = prefs(context).getString("apikey", "")

    fun getAppKey(context: Context) = prefs(context).getString("appkey", "")

    fun getMid(context: Context) = prefs(context).getString("mid", "")

    fun getUserid(context: Context) = prefs(context).getString("userid", "")

    fun setMaxDeposite(context: Context, value: String) {
        // The value is kept as a String; WalletTest expects 100 and 50000 here after the wallet
        // screen loads.
        prefs(context).edit().putString("max_deposit", value).apply()
    }

    fun setMinDeposite(context: Context, value: String) {
        prefs(context).edit().putString("min_deposit", value).apply()
    }
}
