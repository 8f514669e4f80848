/*
 * Checks the launcher against Screen.server. After signIn and open, rows waits for the two market
 * rows, the first open and the second closed. The test then reads their texts, countdown, result
 * span and tap responses. Button taps are read back with started, which pops one intent per tap.
 */
package com.norrotix.playonlinematka

import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.norrotix.playonlinematka.Dashboard.Dashboard
import com.norrotix.playonlinematka.GaliDesawar.GaliDesawar
import com.norrotix.playonlinematka.Screen.open
import com.norrotix.playonlinematka.Screen.rows
import com.norrotix.playonlinematka.Screen.signIn
import com.norrotix.playonlinematka.Screen.started
import com.norrotix.playonlinematka.Screen.toast
import com.norrotix.playonlinematka.Starline.Starline
import com.norrotix.playonlinematka.Wallet.Wallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun theLauncherListsTheMainMarkets() {
        signIn()
        val dashboard = open(Dashboard::class.java)
        val (open, closed) = rows(dashboard, 2)
        val shown = Screen.texts(dashboard)
        assertTrue(shown.containsAll(listOf("Day Market", "123-45-678", "Open 10:00 AM", "Close 11:59 PM", "Running for Today")))
        assertTrue(shown.containsAll(listOf("Midnight Market", "Close for Today")))
        // An open market shows a running clock in the form two digits, colon, two digits, colon,
        // two digits.
        assertTrue(open.findViewById<TextView>(R.id.livetime).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertEquals("Closed", closed.findViewById<TextView>(R.id.livetime).text.toString())
        val result = open.findViewById<TextView>(R.id.gameresult).text as Spanned
        val span = result.getSpans(0, result.length, RelativeSizeSpan::class.java).single()
        // The single size span runs from 4 to 6, end exclusive, of 123-45-678, which covers the 45
        // in the middle.
        assertEquals(4 to 6, result.getSpanStart(span) to result.getSpanEnd(span))
    }

    @Test
    fun tapsOnMarketsAndButtons() {
        signIn()
        val dashboard = open(Dashboard::class.java)
        val (open, closed) = rows(dashboard, 2)
        open.performClick()
        assertEquals("Day Market", toast())
        // The chart icon inside the row has its own click, separate from the row's.
        open.findViewById<View>(R.id.imgchart).performClick()
        assertEquals("Day Market chart", toast())
        // Closed rows vibrate and shake rather than toast.
        Screen.assertClosedTap(closed)
        val buttons = listOf(R.id.walletbtn to Wallet::class.java, R.id.galidesawarbtn to GaliDesawar::class.java, R.id.starlinebtn to Starline::class.java)
        for ((id, screen) in buttons) {
            dashboard.findViewById<View>(id).performClick()
            assertEquals(screen.name, started(dashboard).component!!.className)
        }
    }
}
