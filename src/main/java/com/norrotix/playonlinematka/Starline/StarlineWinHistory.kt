/*
 * Lists the user's Starline wins. A starlineWinHistory POST carries userBody, and each object in
 * the reply's data array becomes one StarlineWinHistoryModel row in R.id.rv.
 */
package com.norrotix.playonlinematka.Starline

import android.os.Bundle
import com.norrotix.playonlinematka.Starline.Adapter.StarlineWinHistoryAdapter
import com.norrotix.playonlinematka.Starline.Model.StarlineWinHistoryModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/** The signed-in user's Starline wins. */
class StarlineWinHistory : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // Rows appear only after a success reply; any other reply leaves the list empty.
        fetchList<StarlineWinHistoryModel>(retrofitAPI.starlineWinHistory(userBody())) {
            showList(findViewById(R.id.rv), StarlineWinHistoryAdapter(it))
        }
    }
}
