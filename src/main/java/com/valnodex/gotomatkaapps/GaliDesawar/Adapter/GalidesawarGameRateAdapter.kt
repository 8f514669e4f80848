/*
 * Shows each GalidesawarGameRateModel as a row of the layout_rate layout, pairing its value with
 * its rate in two separate TextViews. Rows are bound by position from a list fixed at
 * construction, the item count is that list's size, and no click handling is attached.
 */
package com.valnodex.gotomatkaapps.GaliDesawar.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.GaliDesawar.Model.GalidesawarGameRateModel
import com.norrotix.playonlinematka.R

class GalidesawarGameRateAdapter(
    private val galidesawargamerateList: List<GalidesawarGameRateModel>
) :
    RecyclerView.Adapter<GalidesawarGameRateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_rate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemviewmodel = galidesawargamerateList.get(position)
        holder.rate.text = itemviewmodel.rate
        // Appends " - " so the value text ends in a dash separator ahead of the rate; the rate
        // itself is set unchanged.
        holder.value.text = itemviewmodel.value+" - "
    }

    override fun getItemCount(): Int {
        return galidesawargamerateList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Both views are found once when the holder is created, not on every bind.
         */
        val value = itemView.findViewById<TextView>(R.id.tv_value)
        val rate = itemView.findViewById<TextView>(R.id.tv_rate)

    }
}
