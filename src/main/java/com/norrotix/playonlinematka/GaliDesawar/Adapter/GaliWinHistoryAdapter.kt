/*
 * Shows win records in a RecyclerView with one row per GaliWinHistoryModel: onCreateViewHolder
 * inflates layout_win_history, and onBindViewHolder fills that row's four TextViews from the list
 * item at the same position. The adapter only reads the list passed to its constructor, and
 * getItemCount follows that list's size.
 */
package com.norrotix.playonlinematka.GaliDesawar.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.GaliDesawar.Model.GaliWinHistoryModel
import com.norrotix.playonlinematka.R

class GaliWinHistoryAdapter(

   private val galiwinhistorylist : MutableList<GaliWinHistoryModel>

) : RecyclerView.Adapter<GaliWinHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot uses the parent only for layout params, because
        // RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_win_history , parent , false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = galiwinhistorylist[position]

        // Adds a "#" prefix to the reference number, so a reference "1024" shows as "#1024".
        holder.id.text = "#" +data.win_referenceno
        holder.heading.text = data.win_message
        // The amount is joined to a literal suffix, so "50" shows "50 Points", and the date and
        // time are joined with one space.
        holder.point.text = data.win_amount + " Points"
        holder.date.text = data.win_date + " "+data.win_time
    }

    override fun getItemCount(): Int {
        return galiwinhistorylist.size
    }
    /**
     * Looks up the four TextViews once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        val id: TextView = itemView.findViewById(R.id.win_id)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val point: TextView = itemView.findViewById(R.id.point)
        val date: TextView = itemView.findViewById(R.id.date)
    }
}
