/*
 * Loads the user's complete wallet transaction history and lists it in a RecyclerView.
 * onCreateView inflates the layout, creates an empty list and starts the walletHistory request at
 * once. On a success reply, each element of the "data" array becomes a HistoryModel that is added
 * to historylist. A new LinearLayoutManager and AllHistoryAdapter are then attached to allrv, so
 * each successful load rebuilds the adapter.
 */
package com.norrotix.playonlinematka.Wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity
import com.norrotix.playonlinematka.Utils.SharedPrefUtils
import com.norrotix.playonlinematka.Wallet.Adapter.AllHistoryAdapter
import com.norrotix.playonlinematka.Wallet.Model.HistoryModel
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wallet_All_History : Fragment() {

    /**
     * Filled only by the network callback and handed to the adapter; it must be created before the
     * request is sent.
     */
    private lateinit var historylist:ArrayList<HistoryModel>
    private lateinit var allHistoryAdapter: AllHistoryAdapter
    private lateinit var allrv:RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       val view= inflater.inflate(R.layout.fragment_wallet__all__history, container, false)

        allrv=view.findViewById(R.id.allrv)

        // The list is created before AllHistoryList runs, because the callback clears it and
        // touching an uninitialized lateinit property would throw.
        historylist= ArrayList()

        // The request is made each time the view is created, so recreating the view fetches the
        // history again.
        AllHistoryList()

       return view
    }

    fun AllHistoryList()
    {

            val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
            val jsonObject = JsonObject()
            // requireContext() throws when the fragment is not attached; the only call here is
            // from onCreateView, where it is attached.
            jsonObject.addProperty("apikey", SharedPrefUtils.getApikey(requireContext()))
            jsonObject.addProperty("appkey", SharedPrefUtils.getAppKey(requireContext()))
            jsonObject.addProperty("mid", SharedPrefUtils.getMid(requireContext()))
            jsonObject.addProperty("userid", SharedPrefUtils.getUserid(requireContext()))
            val call = retrofitAPI.walletHistory(jsonObject)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // A non-200 code, a null body, a non-success status or a failed call leave the
                    // list unchanged and show nothing to the user; a malformed body shows "Catch".
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                val res = response.body()!!.string()
                                val jsonObject = JSONObject(res)
                                val status: String = jsonObject.getString("status")
                                if (status == "success") {

                                    // getJSONArray throws JSONException when "data" is missing or
                                    // is not an array, which sends control to the catch block.
                                    val mainjsonArray=jsonObject.getJSONArray("data")

                                    // Clearing first means a repeated successful reply replaces
                                    // the entries instead of adding them a second time.
                                    historylist.clear()

                                    // An empty array adds nothing, but the adapter is still
                                    // attached below, so an empty list is shown.
                                    for (i in 0..<mainjsonArray.length())
                                    {
                                        // If any of these keys is missing, getString throws
                                        // partway through the loop. The earlier rows stay in
                                        // historylist, and no adapter is attached by this reply.
                                        val jsondata1Object: JSONObject = mainjsonArray.getJSONObject(i)
                                        val id=jsondata1Object.getString("id")
                                        val am=jsondata1Object.getString("amount")
                                        val trxn=jsondata1Object.getString("trxn_type")
                                        val trxns=jsondata1Object.getString("trxn_status")
                                        val note=jsondata1Object.getString("trxn_note")
                                        val ht=jsondata1Object.getString("txn_ref")
                                        val date=jsondata1Object.getString("bid_date")
                                        val time=jsondata1Object.getString("bid_time")

                                        // The values are passed by position in this order: id,
                                        // amount, trxn_type, trxn_status, trxn_note, txn_ref,
                                        // bid_date, bid_time. HistoryModel's parameters must
                                        // follow the same order.
                                        historylist.add(
                                            HistoryModel(
                                                id,
                                                am,
                                                trxn,
                                                trxns,
                                                note,
                                                ht,
                                                date,
                                                time
                                            )
                                        )

                                    }

                                    // A new layout manager and adapter are set on every success
                                    // instead of only notifying an existing adapter.
                                    allrv.layoutManager=LinearLayoutManager(allrv.context)
                                    allHistoryAdapter= AllHistoryAdapter(historylist)
                                    allrv.adapter=allHistoryAdapter
                                }
                            } catch (e: JSONException) {
                                (activity as? BaseActivity)?.showSnackBarRed("Catch")
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

}
