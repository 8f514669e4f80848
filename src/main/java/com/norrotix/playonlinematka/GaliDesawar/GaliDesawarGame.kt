/*
 * Fetches the Gali Desawar game rates once and shows the same rows in two lists, R.id.namerv and
 * R.id.raterv, each with its own adapter.
 */
package com.norrotix.playonlinematka.GaliDesawar

import android.os.Bundle
import com.norrotix.playonlinematka.GaliDesawar.Model.GalidesawarGameRateModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity
import com.valnodex.gotomatkaapps.GaliDesawar.Adapter.GaliGameNameAdapter
import com.valnodex.gotomatkaapps.GaliDesawar.Adapter.GalidesawarGameRateAdapter

/** A Gali Desawar market's game names and game rates, from one fetch; titled with the market. */
class GaliDesawarGame : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gali_game)
        // The title is null when the extra is missing, as when the screen is opened without
        // GaliDesawar's intent.
        title = intent.getStringExtra("gamename")

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // Both adapters get the same list object, so both lists come from one request and appear
        // together.
        fetchList<GalidesawarGameRateModel>(retrofitAPI.galiDesawarGameRates(userBody())) {
            showList(findViewById(R.id.namerv), GaliGameNameAdapter(it))
            showList(findViewById(R.id.raterv), GalidesawarGameRateAdapter(it))
        }
    }
}
