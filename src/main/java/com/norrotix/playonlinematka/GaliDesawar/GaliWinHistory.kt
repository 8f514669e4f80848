/*
 * Lists the user's Gali Desawar wins. A galiDesawarWinHistory POST carries userBody, and each
 * object in the reply's data array becomes one GaliWinHistoryModel row in R.id.rv.
 */
package com.norrotix.playonlinematka.GaliDesawar

import android.os.Bundle
import com.norrotix.playonlinematka.GaliDesawar.Adapter.GaliWinHistoryAdapter
import com.norrotix.playonlinematka.GaliDesawar.Model.GaliWinHistoryModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/** The signed-in user's Gali Desawar wins. */
class GaliWinHistory : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // A non-success or malformed reply leaves the list without an adapter, so it stays empty.
        fetchList<GaliWinHistoryModel>(retrofitAPI.galiDesawarWinHistory(userBody())) {
            showList(findViewById(R.id.rv), GaliWinHistoryAdapter(it))
        }
    }
}
