/*
 * Helpers the tests share: signIn sets the base URL and keys, open builds an activity, and waitFor
 * pumps the main looper until a reply shows. texts, rows, started and toast read results back.
 * signIn must run before open, since each screen builds its client in onCreate.
 */
package com.norrotix.playonlinematka

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.Utils.SharedPrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.time.Duration

/** What the tests and the start share: the stand-in server, a sign-in, and reading the screen. */
object Screen {

    /**
     * Created on first use and shared by every test in the run.
     */
    val server by lazy { StubServer() }

    /** Points the app at the stand-in and writes the user's keys, as the sign-in would. */
    fun signIn(userid: String = "101", mid: String = "7") {
        System.setProperty("api.base.url", server.url)
        SharedPrefUtils.setUser(RuntimeEnvironment.getApplication(), "stub-apikey", "stub-appkey", mid, userid)
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws with "timed out" once ten seconds of real time have passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            // Sleeping lets the network thread finish; idling then runs the callbacks it posted to
            // the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /**
     * setup runs create, start and resume and makes the window visible, so views report isShown.
     */
    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /** Every text the window shows, rows included, in the order of the view tree. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden text is skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the screen and waits until it shows all the texts. */
    fun showsAll(screen: Class<out Activity>, vararg expected: String) {
        val activity = open(screen)
        waitFor { texts(activity).containsAll(expected.toList()) }
    }

    /** Waits for the list's rows and returns them. */
    fun rows(activity: Activity, count: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.childCount == count }
        // The count must match exactly; a row not laid out at its position makes the !! throw.
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Each read consumes the earliest started intent not yet read.
     */
    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun toast(): String = ShadowToast.getTextOfLatestToast().toString()

    /** A tap on a closed market vibrates for 500 ms and shakes the row. */
    fun assertClosedTap(row: View) {
        row.performClick()
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)
        assertEquals(500L, shadowOf(vibrator).milliseconds)
        assertNotNull(row.animation)
    }
}
