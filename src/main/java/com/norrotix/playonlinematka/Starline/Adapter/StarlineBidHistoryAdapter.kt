/*
 * Binds each StarlineBidHistoryModel in a fixed list to one layout_bid_history row. Each row shows
 * the bid reference prefixed with "#", the bid text, the amount followed by "Points", and the date
 * and time joined by a space.
 */
package com.norrotix.playonlinematka.Starline.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Starline.Model.StarlineBidHistoryModel

class StarlineBidHistoryAdapter(private val starlinebidhistorylist: List<StarlineBidHistoryModel>) :
    RecyclerView.Adapter<StarlineBidHistoryAdapter.ViewHolder>() {

    /**
     * Finds the four row views once per inflated row, so binding only sets their text.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val id: TextView = itemView.findViewById(R.id.bid_id)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val point: TextView = itemView.findViewById(R.id.point)
        val date: TextView = itemView.findViewById(R.id.bid_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_bid_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = starlinebidhistorylist[position]
        holder.id.text = "#${data.bid_refid}"
        holder.heading.text = data.bid_text
        holder.point.text = "${data.bid_amount} Points"
        // Kotlin string templates print a null field as "null", so a missing date or time shows
        // that word.
        holder.date.text = "${data.bid_date} ${data.bid_time}"
    }

    override fun getItemCount(): Int {
        return starlinebidhistorylist.size
    }
}
