/*
 * Builds the launcher: three buttons start the wallet, Gali Desawar and Starline screens, and one
 * mainMarkets POST fills the market list. BaseActivity.fetchList parses the reply into
 * DashboardModel rows, and showList attaches them. The activity hands itself to DashboardAdapter
 * and, as its senddata, gets row taps back in Dashdata and Dashchart.
 */
package com.norrotix.playonlinematka.Dashboard

import android.os.Bundle
import android.widget.Toast
import com.norrotix.playonlinematka.Dashboard.Adapter.DashboardAdapter
import com.norrotix.playonlinematka.Dashboard.Model.DashboardModel
import com.norrotix.playonlinematka.GaliDesawar.GaliDesawar
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Starline.Starline
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity
import com.norrotix.playonlinematka.Wallet.Wallet

/**
 * The launcher: the main markets, and buttons to the wallet, Gali Desawar and Starline. The game
 * and chart screens are not part of this app, so a tap names the market in a toast.
 */
class Dashboard : BaseActivity(), DashboardAdapter.senddata {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        openOnClick(R.id.walletbtn, Wallet::class.java)
        openOnClick(R.id.galidesawarbtn, GaliDesawar::class.java)
        openOnClick(R.id.starlinebtn, Starline::class.java)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // The list appears only after a success reply, because onCreate returns first. The
        // callback runs on the main thread because ApiClient posts Retrofit callbacks to the main
        // looper.
        fetchList<DashboardModel>(retrofitAPI.mainMarkets(userBody())) {
            showList(findViewById(R.id.rv), DashboardAdapter(this, this, it))
        }
    }

    override fun Dashdata(itemviewmodel: DashboardModel, pos: Int) {
        Toast.makeText(this, itemviewmodel.gamename, Toast.LENGTH_SHORT).show()
    }

    override fun Dashchart(itemviewmodel: DashboardModel, pos: Int) {
        Toast.makeText(this, "${itemviewmodel.gamename} chart", Toast.LENGTH_SHORT).show()
    }
}
