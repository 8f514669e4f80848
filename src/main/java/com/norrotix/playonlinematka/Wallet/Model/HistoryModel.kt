/*
 * One wallet transaction, filled by Gson from a history reply's keys and shown by
 * AllHistoryAdapter.
 */
package com.norrotix.playonlinematka.Wallet.Model

data class HistoryModel(
    val id: String,
    val amount: String,
    val trxn_type: String,
    val trxn_status: String,
    val trxn_note: String,
    val txn_ref: String,
    val bid_date: String,
    val bid_time: String
)
