/*
 * Checks the Starline screen. Three rows (open, declared, closed) answer taps as in
 * GaliDesawarTest, except that an open row only toasts its name. The history screens are checked
 * by their texts.
 */
package com.norrotix.playonlinematka

import com.norrotix.playonlinematka.Screen.open
import com.norrotix.playonlinematka.Screen.rows
import com.norrotix.playonlinematka.Screen.showsAll
import com.norrotix.playonlinematka.Screen.signIn
import com.norrotix.playonlinematka.Screen.texts
import com.norrotix.playonlinematka.Screen.toast
import com.norrotix.playonlinematka.Starline.Starline
import com.norrotix.playonlinematka.Starline.StarlineBidHistory
import com.norrotix.playonlinematka.Starline.StarlineWinHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StarlineTest {

    @Test
    fun marketsAndTheirTaps() {
        signIn()
        val starline = open(Starline::class.java)
        val (open, declared, closed) = rows(starline, 3)
        val shown = texts(starline)
        assertTrue(shown.containsAll(listOf("Star Open", "128-1", "Market Open", "Star Closed", "Market Close")))
        // Starline rows show no open time label, unlike Gali rows.
        assertTrue(shown.none { it.startsWith("Open ") })
        declared.performClick()
        // A declared market answers with the same toast as in Gali Desawar.
        assertEquals("Open result is declared, no bidding allowed", toast())
        Screen.assertClosedTap(closed)
        open.performClick()
        // An open market toasts its name, as Starline.Starlinedata does.
        assertEquals("Star Open", toast())
    }

    @Test
    fun bidAndWinHistoriesListTheUsersEntries() {
        signIn()
        // showsAll waits until every listed text is shown at the same time.
        showsAll(StarlineBidHistory::class.java, "#S401", "Star Open Single 1", "10 Points", "2026-12-06 11:00:00", "#S402")
        showsAll(StarlineWinHistory::class.java, "#SW501", "Won on Single 1", "95 Points", "2026-12-06 12:00:00", "#SW502")
    }
}
