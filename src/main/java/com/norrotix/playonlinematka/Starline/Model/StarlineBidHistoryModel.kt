/*
 * One Starline bid entry, filled by Gson from starlineBidHistory data.
 */
package com.norrotix.playonlinematka.Starline.Model

data class StarlineBidHistoryModel(
    val bid_refid: String,
    val bid_text: String,
    val bid_amount: String,
    val bid_date: String,
    val bid_time: String
)
