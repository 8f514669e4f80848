/*
 * Shows the user's wallet balance and opens the add-cash, withdraw and history screens. onCreate
 * binds the views and sets click listeners; onStart then calls CheckUserAccount, which sends the
 * stored credentials to the checkUserAccount endpoint. A successful reply stores the deposit
 * limits in SharedPrefs, writes the balance into walletbalance, and replaces this screen with
 * DemoDashboard when the account is a demo one. Without a network, no request is sent and
 * NetworkCheckingActivity is opened instead.
 */
package com.norrotix.playonlinematka.Wallet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.norrotix.playonlinematka.Dashboard.DemoDashboard
import com.norrotix.playonlinematka.NetworkCheck.NetworkCheckingActivity
import com.norrotix.playonlinematka.NetworkCheck.NetworkUtils
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity
import com.norrotix.playonlinematka.Utils.SharedPrefUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wallet : BaseActivity() {

    private lateinit var walletbalance:TextView
    private lateinit var addcashbtn:TextView
    private lateinit var wallet_history:TextView
    private lateinit var add_cash:TextView
    private lateinit var withdraw_cash:TextView
    private lateinit var backbtn:ImageView
    private lateinit var wallet_history_iv:ImageView
    private lateinit var add_cash_iv:ImageView
    private lateinit var withdraw_cash_iv:ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)

        walletbalance=findViewById(R.id.walletbalance)
        addcashbtn=findViewById(R.id.addcashbtn)
        wallet_history=findViewById(R.id.wallet_history)
        add_cash=findViewById(R.id.add_cash)
        withdraw_cash=findViewById(R.id.withdraw_cash)
        backbtn=findViewById(R.id.backbtn)
        wallet_history_iv=findViewById(R.id.wallet_history_iv)
        add_cash_iv=findViewById(R.id.add_cash_iv)
        withdraw_cash_iv=findViewById(R.id.withdraw_cash_iv)

        backbtn.setOnClickListener {
            finish()
        }

        // addcashbtn and add_cash_iv both open Add_Cash, so either tap reaches the same screen.
        addcashbtn.setOnClickListener {
            val intent=Intent(this,Add_Cash::class.java)
            startActivity(intent)
        }

        wallet_history_iv.setOnClickListener {
            val intent=Intent(this,Wallet_History::class.java)
            startActivity(intent)
        }

        add_cash_iv.setOnClickListener {
            val intent=Intent(this,Add_Cash::class.java)
            startActivity(intent)
        }

        withdraw_cash_iv.setOnClickListener {
            val intent=Intent(this,Withdraw_Cash::class.java)
            startActivity(intent)
        }
    }

    /**
     * Posts apikey, appkey, mid and userid from SharedPrefUtils and handles the reply
     * asynchronously; each failure branch reports through showSnackBarRed and leaves the shown
     * balance unchanged.
     */
    fun CheckUserAccount()
    {
        if (NetworkUtils.isNetworkAvailable(this)) {
            val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
            val jsonObject = JsonObject()
            jsonObject.addProperty("apikey", SharedPrefUtils.getApikey(this))
            jsonObject.addProperty("appkey", SharedPrefUtils.getAppKey(this))
            jsonObject.addProperty("mid", SharedPrefUtils.getMid(this))
            jsonObject.addProperty("userid", SharedPrefUtils.getUserid(this))
            val call = retrofitAPI.checkUserAccount(jsonObject)
            // Retrofit on Android delivers this callback on the main thread, so the views can be
            // updated directly inside it.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only HTTP 200 is parsed; any other code, including other 2xx codes, gets the
                    // "Response 200 Error" message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                // string() reads the body stream, so it is read once here and
                                // everything below parses this copy.
                                val res = response.body()!!.string()
                                val jsonObject = JSONObject(res)
                                val status: String = jsonObject.getString("status")
                                if (status == "success") {
                                    // The expected shape is
                                    // {"status":"success","data":{"0":{"walletbalance":…,"user_demo":…},"appsetting":{"0":{"min_deposit":…,"max_deposit":…}}}};
                                    // each level is turned back into a string and parsed again as
                                    // its own JSONObject.
                                    val jsondata: String =
                                        jsonObject.get("data").toString()
                                    val jsondataObject = JSONObject(jsondata)
                                    val data1: String = jsondataObject.get("0").toString()
                                    val jsondata1Object = JSONObject(data1)

                                    val setting: String = jsondataObject.get("appsetting").toString()
                                    val jsondatasetting = JSONObject(setting)
                                    val mindeposit: String = jsondatasetting.get("0").toString()
                                    val jsondeposit = JSONObject(mindeposit)

                                    // The limits are written on every successful check, so a later
                                    // reply replaces whatever was stored before.
                                    SharedPrefUtils.setMaxDeposite(this@Wallet,jsondeposit.getString("max_deposit"))
                                    SharedPrefUtils.setMinDeposite(this@Wallet,jsondeposit.getString("min_deposit"))

                                    walletbalance.text=jsondata1Object.getString("walletbalance")

                                    // The flag is compared as the text "1"; any other value, such
                                    // as "0", keeps the user on this screen. finish() removes
                                    // Wallet, so Back does not return here from DemoDashboard.
                                    if (jsondata1Object.getString("user_demo")=="1")
                                    {
                                        val intent=Intent(this@Wallet,DemoDashboard::class.java)
                                        startActivity(intent)
                                        finish()
                                    }


                                } else {
                                    // Any status other than "success" lands here, not only an
                                    // unregistered user.
                                    showSnackBarRed("User not Register")
                                }
                            } catch (e: JSONException) {
                                // Missing keys also throw JSONException from getString or get, so
                                // an absent "appsetting" or "walletbalance" ends up here as well.
                                showSnackBarRed("Catch")
                            }
                        } else {
                            showSnackBarRed("Response Body Error")
                        }
                    } else {
                        showSnackBarRed("Response 200 Error")
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    showSnackBarRed("Fail")
                }
            })
        } else {
            // Because onStart calls this method, coming back from NetworkCheckingActivity runs the
            // check again.
            startActivity(Intent(this, NetworkCheckingActivity::class.java))
        }
    }

    /**
     * onStart runs on opening and again when returning from Add_Cash, Withdraw_Cash or
     * Wallet_History, so the balance is fetched again after a deposit or withdrawal.
     */
    override fun onStart() {
        super.onStart()
        CheckUserAccount()
    }

}
