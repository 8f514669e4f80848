/*
 * Shows bid records in a RecyclerView, one row per GalidwsawarBidHistoryModel: each row is
 * inflated from layout_bid_history, and onBindViewHolder fills its four TextViews from the item at
 * that position. The adapter only reads the list passed to its constructor, and the row count
 * follows that list's size.
 */
package com.norrotix.playonlinematka.GaliDesawar.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.GaliDesawar.Model.GalidwsawarBidHistoryModel
import com.norrotix.playonlinematka.R

class GalidesawarBidHistoryAdapter(

  private val galibidhistorylist : MutableList<GalidwsawarBidHistoryModel>

) : RecyclerView.Adapter<GalidesawarBidHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, using the parent
        // only for layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_bid_history , parent , false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = galibidhistorylist[position]

        // The reference gets a "#" prefix, so "77" shows as "#77".
        holder.id.text = "#" +data.bid_refid
        holder.heading.text = data.bid_text
        // The amount gets a " Points" suffix, so "20" shows as "20 Points", and the bid date and
        // time are joined by a single space.
        holder.point.text = data.bid_amount + " Points"
        holder.date.text = data.bid_date + " "+data.bid_time
    }

    override fun getItemCount(): Int {
        return galibidhistorylist.size
    }
    /**
     * Resolves the views once per inflated row; the id and date fields use bid_id and bid_date,
     * not the win layout's ids.
     */
    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        val id: TextView = itemView.findViewById(R.id.bid_id)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val point: TextView = itemView.findViewById(R.id.point)
        val date: TextView = itemView.findViewById(R.id.bid_date)
    }
}
