/*
 * Lists the user's Starline bids. A starlineBidHistory POST carries userBody, and each object in
 * the reply's data array becomes one StarlineBidHistoryModel row in R.id.rv.
 */
package com.norrotix.playonlinematka.Starline

import android.os.Bundle
import com.norrotix.playonlinematka.Starline.Adapter.StarlineBidHistoryAdapter
import com.norrotix.playonlinematka.Starline.Model.StarlineBidHistoryModel
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.ApiClient
import com.norrotix.playonlinematka.Utils.ApiPlaceHolder
import com.norrotix.playonlinematka.Utils.BaseActivity

/** The signed-in user's Starline bids. */
class StarlineBidHistory : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val retrofitAPI = ApiClient.buildService(ApiPlaceHolder::class.java)
        // Rows appear only after a success reply; any other reply leaves the list empty.
        fetchList<StarlineBidHistoryModel>(retrofitAPI.starlineBidHistory(userBody())) {
            showList(findViewById(R.id.rv), StarlineBidHistoryAdapter(it))
        }
    }
}
