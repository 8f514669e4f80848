/*
 * Lists Starline games in a RecyclerView, showing each game's name, result, open or closed market
 * status and a countdown to its open_time. While the adapter is attached, a handler reposts a
 * runnable every second that calls notifyDataSetChanged, so onBindViewHolder reruns for every row
 * and recomputes the status and countdown from the current local time. Tapping an open row passes
 * the model and its position to the senddata callback only when open_result_status is "false", and
 * otherwise shows a toast. Tapping a closed row vibrates the device and plays a shake animation
 * instead.
 */
package com.norrotix.playonlinematka.Starline.Adapter

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Starline.Model.StarlineModel

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class StarlineAdapter(
    internal var StarlineItemClick: senddata, private val starlineList: List<StarlineModel>
) : RecyclerView.Adapter<StarlineAdapter.ViewHolder>() {

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the adapter, so the
     * refresh runs on that thread.
     */
    private val handler = Handler()
    /**
     * Rebinding every row on each tick keeps the countdowns and open or closed states current
     * without a timer per row.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            notifyDataSetChanged() // Refresh the RecyclerView to update the countdown timers
            handler.postDelayed(this, 1000) // Schedule the runnable to run again after 1 second
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        handler.post(updateTimerRunnable) // Start updating the timers when the adapter is attached
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        handler.removeCallbacks(updateTimerRunnable) // Stop updating the timers when the adapter is detached
    }
    /**
     * Looks up the row's views once when the row is inflated, so later binds reuse them without
     * searching the layout again.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView)
    {
        val livetime: TextView = itemView.findViewById(R.id.livetime)
        val gameopentime: TextView = itemView.findViewById(R.id.gameopentime)
        val gamename: TextView = itemView.findViewById(R.id.gamename)
        val gameresult: TextView = itemView.findViewById(R.id.gameresult)
        val gameopenimg: ImageView = itemView.findViewById(R.id.gameopenimg)
        val gamecloseimg: ImageView = itemView.findViewById(R.id.gamecloseimg)
        val marketopenclose: TextView = itemView.findViewById(R.id.marketopenclose)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.galistarline_list_item, parent, false)
        return ViewHolder(view)
    }


    /**
     * The caller supplies this callback; it receives the tapped item and the position it was bound
     * at.
     */
    interface senddata{
        fun Starlinedata(itemviewmodel: StarlineModel,pos: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemviewmodel = starlineList[position]

        holder.gameresult.text = itemviewmodel.result
        holder.gamename.text = itemviewmodel.gamename

        // The open time label is always hidden; the countdown in livetime is shown instead.
        holder.gameopentime.visibility = View.GONE

        val currentTime = LocalTime.now()
        val closingTimeStr = itemviewmodel.open_time
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // open_time must be a 24-hour "HH:mm:ss" string such as "14:30:00", or parse throws and
        // the bind fails.
        val closingTime = LocalTime.parse(closingTimeStr, formatter)

        // Only a time strictly earlier than now counts as closed, so an open_time equal to the
        // current second takes the open branch.
        if (closingTime.isBefore(currentTime)) {
            holder.livetime.visibility = View.INVISIBLE
            holder.gameopenimg.visibility = View.GONE
            holder.gamecloseimg.visibility = View.VISIBLE
            holder.marketopenclose.setBackgroundColor(holder.gamecloseimg.resources.getColor(R.color.red))
            holder.marketopenclose.text = "Market Close"
        } else {
            holder.livetime.visibility = View.VISIBLE
            holder.gamecloseimg.visibility = View.GONE
            holder.gameopenimg.visibility = View.VISIBLE
            holder.marketopenclose.setBackgroundColor(holder.gameopenimg.resources.getColor(R.color.green))
            holder.marketopenclose.text = "Market Open"
        }

        // The listener uses closingTime and currentTime captured at this bind; the one-second
        // rebind keeps them at most about a second old while attached.
        holder.itemView.setOnClickListener { view ->
            if (closingTime.isAfter(currentTime)) {
                // This is a string comparison, so any value other than "false", including an empty
                // one, blocks bidding.
                if(itemviewmodel.open_result_status == "false"){
                    StarlineItemClick.Starlinedata(itemviewmodel, position)
                }else{
                    Toast.makeText(view.context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT).show()
                }
            } else {
                val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                // VibrationEffect for API 26+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    // Deprecated method for older versions
                    vibrator.vibrate(500)
                }
                val shakeAnimation = AnimationUtils.loadAnimation(view.context, R.anim.shake)
                holder.itemView.startAnimation(shakeAnimation)
            }
        }


        // Formatting the current time as "HH:mm:ss" drops the date, so both values below are
        // parsed onto the same day.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val ct = simpleDateFormat.format(Date())


        val dateFormat = SimpleDateFormat("HH:mm:ss")
        val date1 = dateFormat.parse(itemviewmodel.open_time)
        val date2 = dateFormat.parse(ct)

        // The difference is the time-of-day gap; for example, open_time 14:30:00 and now 12:15:20
        // give 8,080,000 ms.
        val mills = date1!!.time - date2!!.time

        // A gap of zero or less shows "Closed".
        if (mills > 0) {
            val hours = TimeUnit.MILLISECONDS.toHours(mills)
            // The modulo keeps minutes and seconds in 0 to 59 while hours holds whole hours, so
            // 8,080,000 ms becomes 02:14:40.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(mills) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(mills) % 60
            val hms_market_time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            holder.livetime.text = hms_market_time
        }else{
            holder.livetime.text = "Closed"
        }
    }

    override fun getItemCount(): Int {
        return starlineList.size
    }
}
