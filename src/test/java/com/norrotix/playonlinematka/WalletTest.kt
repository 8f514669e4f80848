/*
 * Drives the wallet screen through the server. It checks the balance and the deposit limits the
 * screen stores, and that a demo account is sent to DemoDashboard. It also covers three error
 * snackbars, the no-network redirect and the link buttons. Last, it checks the Wallet_History
 * list, including a reply that arrives after that screen is destroyed.
 */
package com.norrotix.playonlinematka

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.Dashboard.DemoDashboard
import com.norrotix.playonlinematka.NetworkCheck.NetworkCheckingActivity
import com.norrotix.playonlinematka.Screen.open
import com.norrotix.playonlinematka.Screen.signIn
import com.norrotix.playonlinematka.Screen.started
import com.norrotix.playonlinematka.Screen.waitFor
import com.norrotix.playonlinematka.Wallet.Add_Cash
import com.norrotix.playonlinematka.Wallet.Wallet
import com.norrotix.playonlinematka.Wallet.Wallet_History
import com.norrotix.playonlinematka.Wallet.Withdraw_Cash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun showsTheBalanceAndSavesTheDepositLimits() {
        signIn()
        val wallet = open(Wallet::class.java)
        // The balance arrives with a reply, so the test polls for it.
        waitFor { wallet.findViewById<TextView>(R.id.walletbalance).text.toString() == "2500" }
        val prefs = wallet.getSharedPreferences("user", 0)
        assertEquals("100", prefs.getString("min_deposit", null))
        assertEquals("50000", prefs.getString("max_deposit", null))
    }

    @Test
    fun aDemoAccountGoesToTheDemoDashboard() {
        // This userid and mid make the server answer as a demo account.
        signIn("102", "8")
        val wallet = open(Wallet::class.java)
        waitFor { wallet.isFinishing }
        assertEquals(DemoDashboard::class.java.name, started(wallet).component!!.className)
    }

    @Test
    fun errorsShowRedSnackbars() {
        // Each case opens a fresh wallet, since the base URL is read when a screen builds its
        // client.
        signIn("999")
        assertSnackbar("User not Register")
        signIn()
        // Appending missing/ puts every request path under missing/, and the wallet is expected to
        // report Response 200 Error.
        System.setProperty("api.base.url", Screen.server.url + "missing/")
        assertSnackbar("Response 200 Error")
        // With the base URL on port 1 the call is expected to fail, and the wallet to show Fail.
        System.setProperty("api.base.url", "http://localhost:1/")
        assertSnackbar("Fail")
    }

    private fun assertSnackbar(message: String) {
        val wallet = open(Wallet::class.java)
        // The ?. covers the time before any snackbar view exists.
        waitFor { wallet.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message }
    }

    @Test
    fun withNoNetworkItOpensNetworkChecking() {
        signIn()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val wallet = open(Wallet::class.java)
        // There is no waitFor here, because the redirect is started while the screen is set up,
        // before any reply.
        assertEquals(NetworkCheckingActivity::class.java.name, started(wallet).component!!.className)
    }

    @Test
    fun linksOpenTheirScreensAndBackCloses() {
        signIn()
        val wallet = open(Wallet::class.java)
        val links = listOf(
            R.id.addcashbtn to Add_Cash::class.java, R.id.add_cash_iv to Add_Cash::class.java,
            R.id.withdraw_cash_iv to Withdraw_Cash::class.java, R.id.wallet_history_iv to Wallet_History::class.java
        )
        for ((id, screen) in links) {
            wallet.findViewById<View>(id).performClick()
            // started pops the intent of this click, so each link is checked on its own.
            assertEquals(screen.name, started(wallet).component!!.className)
        }
        wallet.findViewById<View>(R.id.backbtn).performClick()
        assertTrue(wallet.isFinishing)
    }

    @Test
    fun historyListsEveryTransaction() {
        signIn()
        Screen.showsAll(
            Wallet_History::class.java,
            "#W1001", "Deposit (credit, success)", "500 Points", "2026-12-01 10:15:00", "#W1002", "#W1003"
        )
    }

    @Test
    fun historyArrivingAfterTheScreenClosesDoesNotCrash() {
        signIn()
        // Only create and start run; the screen is stopped and destroyed before the reply can
        // arrive.
        val history = Robolectric.buildActivity(Wallet_History::class.java).create().start()
        val allrv = history.get().findViewById<RecyclerView>(R.id.allrv)
        history.stop().destroy()
        // Passing means the late reply still set the list's adapter after the screen was
        // destroyed, without throwing.
        waitFor { allrv.adapter != null }
    }
}
