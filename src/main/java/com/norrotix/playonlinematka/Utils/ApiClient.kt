/*
 * Creates the screens' Retrofit clients.
 */
package com.norrotix.playonlinematka.Utils

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The server's address is read from the system property
 * "api.base.url" on each build; it defaults to this machine.
 */
object ApiClient {

    /**
     * A new Retrofit is built on each call, so a changed property applies from the next screen.
     * The callback executor posts each callback to the main looper, which lets fetchList touch
     * views.
     */
    fun <T> buildService(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .build()
            .create(service)
    }
}
