/*
 * Lists the user's Gali Desawar bids. A galiDesawarBidHistory POST carries userBody, and each
 * object in the reply's data array becomes one GalidwsawarBidHistoryModel row in R.id.rv.
 */
package com.norrotix.playonlinematka.GaliDesawar

import android.os.Bundle
import com.norrotix.playonlinematka.GaliDesawar.Adapter.GalidesawarBidHistoryAdapter
import com.norrotix.playonlinematka.GaliDesawar.Model.GalidwsawarBidHistoryModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/** The signed-in user's Gali Desawar bids. */
class GaliBidHistory : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // Until a success reply arrives, and after any other reply, the list has no adapter and
        // stays empty.
        fetchList<GalidwsawarBidHistoryModel>(retrofitAPI.galiDesawarBidHistory(userBody())) {
            showList(findViewById(R.id.rv), GalidesawarBidHistoryAdapter(it))
        }
    }
}
