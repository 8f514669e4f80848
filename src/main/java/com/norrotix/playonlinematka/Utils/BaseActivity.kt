/*
 * Holds the steps the screens share. userBody builds each request body from stored keys, fetchList
 * enqueues a call and hands the success rows to a lambda, showList attaches them, and openOnClick
 * wires a button to a screen. A list screen sets its layout, wires its buttons, then calls
 * fetchList with a lambda that calls showList.
 */
package com.norrotix.playonlinematka.Utils

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norrotix.playonlinematka.R
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screens' base: a red snackbar, and the list fetch that the list screens share.
 */
open class BaseActivity : AppCompatActivity() {

    fun showSnackBarRed(message: String) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
        snackbar.show()
    }

    /** The request body that every endpoint takes: the signed-in user's keys. */
    fun userBody(): JsonObject {
        // The keys are read from preferences on each call, so keys written by a new sign-in apply
        // to the next request.
        val jsonObject = JsonObject()
        jsonObject.addProperty("apikey", SharedPrefUtils.getApikey(this))
        jsonObject.addProperty("appkey", SharedPrefUtils.getAppKey(this))
        jsonObject.addProperty("mid", SharedPrefUtils.getMid(this))
        jsonObject.addProperty("userid", SharedPrefUtils.getUserid(this))
        return jsonObject
    }

    /**
     * Posts the call and, on {"status":"success","data":[...]}, maps each object of data to T by
     * its keys and hands the list on. Like Wallet_All_History, a malformed body shows "Catch" and
     * anything else shows nothing.
     */
    inline fun <reified T> fetchList(call: Call<ResponseBody>, crossinline onList: (MutableList<T>) -> Unit) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // Any other status code, or a missing body, is dropped without a message.
                if (response.code() == 200 && body != null) {
                    val list: MutableList<T>? = try {
                        val jsonObject = JSONObject(body.string())
                        // getParameterized builds MutableList<T>, for example
                        // MutableList<GaliWinHistoryModel>, so Gson maps each element of data by
                        // its keys.
                        val type = TypeToken.getParameterized(MutableList::class.java, T::class.java).type
                        if (jsonObject.getString("status") == "success") {
                            // A missing status, or a data value that is not an array, throws
                            // JSONException. An empty data array gives an empty list and zero
                            // rows.
                            Gson().fromJson(jsonObject.getJSONArray("data").toString(), type)
                        } else null
                    } catch (e: JSONException) {
                        showSnackBarRed("Catch")
                        null
                    } catch (e: JsonParseException) {
                        showSnackBarRed("Catch")
                        null
                    }
                    // onList runs outside the try, so an exception from it is not caught here.
                    if (list != null) onList(list)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    fun showList(rv: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    fun openOnClick(id: Int, screen: Class<*>) {
        // findViewById must find the id in the layout set earlier, so call this after
        // setContentView.
        findViewById<View>(id).setOnClickListener { startActivity(Intent(this, screen)) }
    }
}
