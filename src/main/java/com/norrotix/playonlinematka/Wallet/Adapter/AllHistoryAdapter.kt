/*
 * Binds a list of HistoryModel transactions to rows, one per entry in list order. The RecyclerView
 * asks for the row count, inflates holders and binds each position.
 */
package com.norrotix.playonlinematka.Wallet.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.playonlinematka.R
import com.norrotix.playonlinematka.Wallet.Model.HistoryModel

/**
 * Shows wallet transactions in the history row: "#ref", note with type and status, amount in
 * points, date and time.
 */
class AllHistoryAdapter(private val historylist: List<HistoryModel>) :
    RecyclerView.Adapter<AllHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the layout_win_history row, whose win_id, heading, point and date views take the
        // four texts.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_win_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = historylist[position]
        holder.id.text = "#${data.txn_ref}"
        // For a Deposit note with type credit and status success, this reads "Deposit (credit,
        // success)".
        holder.heading.text = "${data.trxn_note} (${data.trxn_type}, ${data.trxn_status})"
        holder.point.text = "${data.amount} Points"
        holder.date.text = "${data.bid_date} ${data.bid_time}"
    }

    override fun getItemCount(): Int {
        return historylist.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The four views are found once per holder, so binding only sets text.
         */
        val id: TextView = itemView.findViewById(R.id.win_id)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val point: TextView = itemView.findViewById(R.id.point)
        val date: TextView = itemView.findViewById(R.id.date)
    }
}
