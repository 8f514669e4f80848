/*
 * Walks the Gali Desawar flow. Three market rows (open, result declared, closed) each answer a tap
 * differently, and the open one starts GaliDesawarGame. The game screen's lists and title are then
 * read from that same intent, and the history screens are checked by their texts.
 */
package com.norrotix.playonlinematka

import com.norrotix.playonlinematka.GaliDesawar.GaliBidHistory
import com.norrotix.playonlinematka.GaliDesawar.GaliDesawar
import com.norrotix.playonlinematka.GaliDesawar.GaliDesawarGame
import com.norrotix.playonlinematka.GaliDesawar.GaliWinHistory
import com.norrotix.playonlinematka.Screen.open
import com.norrotix.playonlinematka.Screen.rows
import com.norrotix.playonlinematka.Screen.showsAll
import com.norrotix.playonlinematka.Screen.signIn
import com.norrotix.playonlinematka.Screen.started
import com.norrotix.playonlinematka.Screen.texts
import com.norrotix.playonlinematka.Screen.toast
import com.norrotix.playonlinematka.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GaliDesawarTest {

    @Test
    fun marketsAndTheirTaps() {
        signIn()
        val gali = open(GaliDesawar::class.java)
        val (open, declared, closed) = rows(gali, 3)
        assertTrue(texts(gali).containsAll(listOf("Gali Open", "45", "Open 11:59 PM", "Market Open", "Gali Closed", "Market Close")))
        declared.performClick()
        // A declared market answers with a toast instead of starting the game.
        assertEquals("Open result is declared, no bidding allowed", toast())
        Screen.assertClosedTap(closed)
        open.performClick()
        val intent = started(gali)
        assertEquals(GaliDesawarGame::class.java.name, intent.component!!.className)

        // Opening with the captured intent carries the "gamename" extra, which becomes the title.
        val game = open(GaliDesawarGame::class.java, intent)
        // The rates come from a later network reply, so the test waits instead of reading at once.
        waitFor { texts(game).containsAll(listOf("Jodi", "Left Digit", "Right Digit", "10 - ", "950")) }
        assertEquals("Gali Open", game.title)
    }

    @Test
    fun bidAndWinHistoriesListTheUsersEntries() {
        signIn()
        // showsAll waits until every expected text is on screen at the same time.
        showsAll(GaliBidHistory::class.java, "#G201", "Gali Open Jodi 45", "50 Points", "2026-12-04 09:00:00", "#G202")
        showsAll(GaliWinHistory::class.java, "#GW301", "Won on Jodi 45", "475 Points", "2026-12-04 23:00:00", "#GW302")
    }
}
