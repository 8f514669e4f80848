/*
 * Lists the game_type of each GalidesawarGameRateModel as one text row in the layout_game_name
 * layout. The list is fixed at construction and read only by position, so its size is the item
 * count and rows have no click handling.
 */
package com.valnodex.gotomatkaapps.GaliDesawar.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrotix.playonlinematka.GaliDesawar.Model.GalidesawarGameRateModel
import com.norrotix.playonlinematka.R

class GaliGameNameAdapter(
    private val galidesawargamenameList: List<GalidesawarGameRateModel>
) :
    RecyclerView.Adapter<GaliGameNameAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_game_name, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemviewmodel = galidesawargamenameList[position]
        // Only game_type is shown; GalidesawarGameRateAdapter shows the rate and value fields of
        // the same model.
        holder.name.text = itemviewmodel.game_type

    }

    override fun getItemCount(): Int {
        return galidesawargamenameList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Resolved once per holder so that binding only sets the text.
         */
        val name: TextView = itemView.findViewById(R.id.tv_name)

    }
}
