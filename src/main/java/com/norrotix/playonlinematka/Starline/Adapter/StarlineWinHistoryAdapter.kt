/*
 * Binds each StarlineWinHistoryModel in a fixed list to one layout_win_history row. Each row shows
 * the win reference number prefixed with "#", the win message, the amount followed by "Points",
 * and the date and time joined by a space.
 */
package com.norrotix.playonlinematka.Starline.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Starline.Model.StarlineWinHistoryModel

class StarlineWinHistoryAdapter(private val starlinewinhistorylist: List<StarlineWinHistoryModel>) :
    RecyclerView.Adapter<StarlineWinHistoryAdapter.ViewHolder>() {

    /**
     * Finds the four row views once per inflated row, so binding only sets their text.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val id: TextView = itemView.findViewById(R.id.win_id)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val point: TextView = itemView.findViewById(R.id.point)
        val date: TextView = itemView.findViewById(R.id.date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_win_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = starlinewinhistorylist[position]
        holder.id.text = "#${data.win_referenceno}"
        holder.heading.text = data.win_message
        holder.point.text = "${data.win_amount} Points"
        // Kotlin string templates print a null field as "null", so a missing date or time shows
        // that word.
        holder.date.text = "${data.win_date} ${data.win_time}"
    }

    override fun getItemCount(): Int {
        return starlinewinhistorylist.size
    }
}
