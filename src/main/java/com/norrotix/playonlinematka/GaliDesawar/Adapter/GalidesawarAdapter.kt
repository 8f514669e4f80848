/*
 * Lists markets in a RecyclerView, marking each open or closed by comparing its open_time with the
 * device clock, with a live countdown and tap handling per row. A Handler reposts a runnable every
 * 1000 ms while the adapter is attached, and each tick calls notifyDataSetChanged so every visible
 * row is rebound and its state recomputed. Taps on an open market whose open result is not
 * declared go to the senddata callback. Taps on a closed market vibrate the device and shake the
 * row instead.
 */
package com.norrotix.playonlinematka.GaliDesawar.Adapter

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.GaliDesawar.Model.GalidesawarModel
import com.norrotix.playonlinematka.R
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class GalidesawarAdapter(

  internal var GaliItemClick: senddata,
    private val galidesawarList : MutableList<GalidesawarModel>

) :
    RecyclerView.Adapter<GalidesawarAdapter.ViewHolder>() {

    /**
     * A no-argument Handler uses the looper of the thread that creates the adapter, so ticks run
     * on that thread.
     */
    private val handler = Handler()
    /**
     * Reposts itself after each refresh, so it keeps ticking until removeCallbacks drops it.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            notifyDataSetChanged()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Starts the one-second tick only once a RecyclerView shows this adapter; it pairs with
        // the removal on detach.
        handler.post(updateTimerRunnable)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Without this, the queued runnable would keep reposting and would keep the adapter
        // referenced after the list is gone.
        handler.removeCallbacks(updateTimerRunnable)
    }

    /**
     * Implemented by the screen that owns the list, and receives the tapped model with its adapter
     * position.
     */
    interface senddata {
        fun Galidesawardata(itemviewmodel: GalidesawarModel, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.galistarline_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemviewmodel = galidesawarList[position]

        holder.gameresult.text = itemviewmodel.result
        holder.gamename.text = itemviewmodel.gamename
        holder.gameopentime.text = "Open " + itemviewmodel.opentime_label

        // The current time is captured once per bind, so the state and the click check reflect the
        // moment of the last one-second rebind.
        val currentTime = LocalTime.now()
        val closingTimeStr = itemviewmodel.open_time /* Closing time in HH:mm:ss format */
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // open_time must match HH:mm:ss with two-digit fields, for example "14:05:00", or
        // LocalTime.parse throws DateTimeParseException.
        val closingTime = LocalTime.parse(closingTimeStr, formatter)

        // A market counts as closed only when open_time is strictly earlier, so open_time 14:00:00
        // checked at 14:00:01 shows Market Close.
        if (closingTime.isBefore(currentTime)) {
            // INVISIBLE keeps the countdown's space in the layout, while the two images use GONE
            // so only one of them takes space.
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


        holder.itemView.setOnClickListener {
            // The closure captures closingTime and currentTime from bind time, so a tap is judged
            // against the last refresh, not the exact tap instant.
            if (closingTime.isAfter(currentTime)) {
                // Bidding is allowed only when the status is exactly the string "false"; any other
                // value shows the toast.
                if(itemviewmodel.open_result_status == "false") {
                    GaliItemClick.Galidesawardata(itemviewmodel, position)
                }else{
                    Toast.makeText(
                        it.context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Vibrate the device
                val vibrator = it.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect needs API 26, so older releases use the plain duration overload;
                // both paths vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            500,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator.vibrate(500)
                }
                // Show a shake animation on the item
                val shake: Animation = AnimationUtils.loadAnimation(it.context, R.anim.shake)
                holder.itemView.startAnimation(shake)
            }
        }



        // Both strings are parsed as bare times on the same epoch day, so their difference is the
        // milliseconds left until open_time today, for example 14:05:00 minus 12:00:30 gives
        // 7,470,000 ms, shown as 02:04:30.
        val simpleDateFormat= SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val cM = Date()
        val ct: String =simpleDateFormat.format(cM)
        val format = SimpleDateFormat("HH:mm:ss")
        val date1 = format.parse(itemviewmodel.open_time  )
        val date2 = format.parse(ct)
        val mills = date1.time - date2.time
        val timertext: String
        // A zero or negative difference shows "Closed", so a time earlier today never counts
        // forward past midnight.
        if (mills > 0) {
            // Hours are not reduced modulo 24 because both times fall within one day, so the value
            // stays below 24.
            val Hours = TimeUnit.MILLISECONDS.toHours(mills)
            val Mins = TimeUnit.MILLISECONDS.toMinutes(mills) % 60
            val Secs = TimeUnit.MILLISECONDS.toSeconds(mills) % 60
            timertext = String.format("%02d:%02d:%02d", Hours, Mins, Secs)
        } else {
            timertext = "Closed"
        }

        // The text is set even on closed rows, where the view is INVISIBLE.
        holder.livetime.text = timertext
    }

    override fun getItemCount(): Int {
        return galidesawarList.size

    }

    /**
     * Caches the row's views once, and the bind code switches their visibility and colours on
     * every tick.
     */
    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        val livetime: TextView = itemView.findViewById(R.id.livetime)
        val gameopentime: TextView = itemView.findViewById(R.id.gameopentime)
        val gamename: TextView = itemView.findViewById(R.id.gamename)
        val gameresult: TextView = itemView.findViewById(R.id.gameresult)
        val gameopenimg: ImageView =itemView.findViewById(R.id.gameopenimg)
        val gamecloseimg: ImageView =itemView.findViewById(R.id.gamecloseimg)
        val marketopenclose: TextView =itemView.findViewById(R.id.marketopenclose)

    }


}
