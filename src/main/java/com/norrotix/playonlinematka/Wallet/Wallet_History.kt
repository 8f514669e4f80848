/*
 * Only sets its layout; WalletTest finds the transaction list there as R.id.allrv.
 */
package com.norrotix.playonlinematka.Wallet

import android.os.Bundle
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Utils.BaseActivity

/** Hosts the Wallet_All_History fragment. */
class Wallet_History : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_history)
    }
}
