/*
 * Runs the launcher the way the tests do, then prints its texts one per line.
 */
package com.norrotix.playonlinematka

import com.norrotix.playonlinematka.Dashboard.Dashboard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, not a test (Surefire runs it only when named: mvn -q test -Dtest=Launch): opens the
 * launcher under Robolectric against the stand-in server, as a signed-in user, and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {

    @Test
    fun launch() {
        Screen.signIn()
        val dashboard = Screen.open(Dashboard::class.java)
        // Waiting for both rows makes sure the mainMarkets reply is drawn before printing.
        Screen.rows(dashboard, 2)
        Screen.texts(dashboard).forEach(::println)
    }
}
