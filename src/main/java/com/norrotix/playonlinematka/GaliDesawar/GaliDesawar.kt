/*
 * Shows the Gali Desawar markets with buttons to the bid and win histories. The market list comes
 * from one galiDesawarMarkets POST through fetchList and GalidesawarAdapter. The adapter gets the
 * activity as its senddata and calls Galidesawardata for a tapped row.
 */
package com.norrotix.playonlinematka.GaliDesawar

import android.content.Intent
import android.os.Bundle
import com.norrotix.playonlinematka.GaliDesawar.Adapter.GalidesawarAdapter
import com.norrotix.playonlinematka.GaliDesawar.Model.GalidesawarModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/** The Gali Desawar markets; a tap on an open market opens its game screen. */
class GaliDesawar : BaseActivity(), GalidesawarAdapter.senddata {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galistarline)

        openOnClick(R.id.bidhistorybtn, GaliBidHistory::class.java)
        openOnClick(R.id.winhistorybtn, GaliWinHistory::class.java)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        fetchList<GalidesawarModel>(retrofitAPI.galiDesawarMarkets(userBody())) {
            showList(findViewById(R.id.rv), GalidesawarAdapter(this, it))
        }
    }

    /**
     * The market name travels in the "gamename" extra, which GaliDesawarGame reads back as its
     * title, so the key must match on both sides.
     */
    override fun Galidesawardata(itemviewmodel: GalidesawarModel, pos: Int) {
        startActivity(Intent(this, GaliDesawarGame::class.java).putExtra("gamename", itemviewmodel.gamename))
    }
}
