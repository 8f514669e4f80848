/*
 * Shows a list of DashboardModel markets, marking each row open or closed by comparing its
 * close_time with the current clock and showing a countdown until close. A Handler loop runs from
 * when the adapter attaches to a RecyclerView until it detaches, and calls notifyDataSetChanged
 * once a second. Each of those rebinds recomputes the open state and the time left. Row taps reach
 * the DashItemClick callback only while the market is open; otherwise the row vibrates and shakes.
 * Taps on the chart icon always go to DashChartClick.
 */
package com.norrotix.playonlinematka.Dashboard.Adapter

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.Dashboard.Model.DashboardModel
import com.norrotix.playonlinematka.R

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Both callbacks receive the bound item and its adapter position; the list is only read by index
 * here.
 */
class DashboardAdapter(
    internal var DashItemClick: senddata,
    internal var DashChartClick: senddata,
    private val dashboardList: List<DashboardModel>
) :
    RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {

    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter, normally the
     * main thread, so the scheduled rebinds run on the UI thread.
     */
    private val handler = Handler()
    /**
     * Reposts itself after every run, so it keeps firing once a second until removeCallbacks
     * clears it; the full rebind is what moves every countdown forward.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            notifyDataSetChanged()
            handler.postDelayed(this, 1000) // Update every second
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Starts the refresh loop as soon as the adapter is attached, so countdowns tick from the
        // first frame.
        handler.post(updateTimerRunnable)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops the loop so the Handler no longer keeps rebinding an adapter that is off screen.
        handler.removeCallbacks(updateTimerRunnable)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_list_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Implemented by the hosting screen: Dashdata is called on a row tap while the market is open,
     * Dashchart on a chart icon tap.
     */
    interface senddata {
        fun Dashdata(itemviewmodel: DashboardModel, pos: Int)

        fun Dashchart(itemviewmodel: DashboardModel, pos: Int)
    }

    /**
     * Needs API 26 because LocalTime and DateTimeFormatter decide the open state.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemviewmodel = dashboardList[position]

        // Enlarges the characters at indexes 4 and 5 of result to 1.3 times normal size; result
        // must be at least six characters long, or setSpan throws.
        val ss1 = SpannableString(itemviewmodel.result)
        ss1.setSpan(
            RelativeSizeSpan(1.3f),
            4,
            6,
            0
        )

        holder.gameresult.text = ss1

        holder.gamename.text = itemviewmodel.gamename
        holder.opentime.text = "Open ${itemviewmodel.opentime_label}"
        holder.closetime.text = "Close ${itemviewmodel.closetime_label}"

        // close_time must be in HH:mm:ss form, or parse throws; the comparison uses time of day
        // only, with no date part.
        val currentTime = LocalTime.now()
        val closingTimeStr = itemviewmodel.close_time
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        val closingTime = LocalTime.parse(closingTimeStr, formatter)

        holder.listitem_cl.setOnClickListener {
            // currentTime is captured at bind time, but binds repeat every second, so this check
            // is at most about a second old.
            if (closingTime.isAfter(currentTime)) {
                DashItemClick.Dashdata(itemviewmodel, position)
            } else {
                // For a closed market, a 500 ms vibration and a shake animation take the place of
                // the callback; the version check uses VibrationEffect on API 26 and above.
                val vibrator = it.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }

                val shake = AnimationUtils.loadAnimation(it.context, R.anim.shake)
                holder.itemView.startAnimation(shake)
            }

        }

        // Open rows show the countdown and a green banner. Closed rows hide the countdown with
        // INVISIBLE, which keeps its layout space, and show a red banner.
        if (closingTime.isAfter(currentTime)) {
            holder.livetime.visibility = VISIBLE
            holder.gameopenimg.visibility = VISIBLE
            holder.gamecloseimg.visibility = GONE
            holder.marketopenclose.setBackgroundColor(
                holder.gameopenimg.resources.getColor(
                    R.color.green
                )
            )
            holder.marketopenclose.text = "Running for Today"
        } else {
            holder.livetime.visibility = INVISIBLE
            holder.gamecloseimg.visibility = VISIBLE
            holder.gameopenimg.visibility = GONE
            holder.marketopenclose.visibility = VISIBLE
            holder.marketopenclose.setBackgroundColor(
                holder.gamecloseimg.resources.getColor(
                    R.color.red
                )
            )
            holder.marketopenclose.text = "Close for Today"
        }

        holder.imgchart.setOnClickListener {
            DashChartClick.Dashchart(itemviewmodel, position)
        }

        // Now and close_time are parsed with the same pattern, so both fall on the same epoch day
        // and their millisecond difference is the time left today.
        val ct = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        val format = SimpleDateFormat("HH:mm:ss")

        val timerText: String

        val date1 = format.parse(itemviewmodel.close_time)
        val date2 = format.parse(ct)
        val mills = date1.time - date2.time
        // Example: a close time of 15:30:00 and a current time of 14:05:20 give 5,080,000 ms,
        // which is 1 h 24 min 40 s and shows as 01:24:40. A zero or negative difference shows
        // Closed.
        if (mills>0) {

        val hr = TimeUnit.MILLISECONDS.toHours(mills)
        val min = TimeUnit.MILLISECONDS.toMinutes(mills) % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(mills) % 60

        timerText = String.format(
            "%02d:%02d:%02d",
            hr, min, sec
        )

        } else {
            timerText = "Closed"
        }
        holder.livetime.text = timerText
    }

    override fun getItemCount(): Int {
        return dashboardList.size
    }

    /**
     * Looks up each row view once when the holder is created, so the rebind every second only sets
     * text and visibility.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val livetime = itemView.findViewById<TextView>(R.id.livetime)
        val gamename = itemView.findViewById<TextView>(R.id.gamename)
        val gameresult = itemView.findViewById<TextView>(R.id.gameresult)
        val opentime = itemView.findViewById<TextView>(R.id.opentime)
        val marketopenclose = itemView.findViewById<TextView>(R.id.marketopenclose)
        val closetime = itemView.findViewById<TextView>(R.id.closetime)
        val gameopenimg = itemView.findViewById<ImageView>(R.id.gameopenimg)
        val gamecloseimg = itemView.findViewById<ImageView>(R.id.gamecloseimg)
        val listitem_cl = itemView.findViewById<ConstraintLayout>(R.id.listitem_cl)
        val imgchart = itemView.findViewById<ImageView>(R.id.imgchart)
    }

}
