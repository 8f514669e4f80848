/*
 * Shows the Starline markets with buttons to the bid and win histories, on the same layout as
 * GaliDesawar. One starlineMarkets POST through fetchList fills the list. StarlineAdapter gets the
 * activity as its senddata, so a tapped row comes back to Starlinedata.
 */
package com.norrotix.playonlinematka.Starline

import android.os.Bundle
import android.widget.Toast
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Starline.Adapter.StarlineAdapter
import com.norrotix.playonlinematka.Starline.Model.StarlineModel
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/**
 * The Starline markets. The starline game screen is not part of this app, so a tap on an open
 * market names it in a toast.
 */
class Starline : BaseActivity(), StarlineAdapter.senddata {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galistarline)

        openOnClick(R.id.bidhistorybtn, StarlineBidHistory::class.java)
        openOnClick(R.id.winhistorybtn, StarlineWinHistory::class.java)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        fetchList<StarlineModel>(retrofitAPI.starlineMarkets(userBody())) {
            showList(findViewById(R.id.rv), StarlineAdapter(this, it))
        }
    }

    /**
     * StarlineTest shows that the open row's tap lands here, while declared and closed rows answer
     * with their own toast or shake.
     */
    override fun Starlinedata(itemviewmodel: StarlineModel, pos: Int) {
        Toast.makeText(this, itemviewmodel.gamename, Toast.LENGTH_SHORT).show()
    }
}
