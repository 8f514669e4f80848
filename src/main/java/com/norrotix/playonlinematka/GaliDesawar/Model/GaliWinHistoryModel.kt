package com.norrotix.playonlinematka.GaliDesawar.Model

/**
 * One win entry, filled by Gson from a win history data object by key.
 */
data class GaliWinHistoryModel(
    val win_referenceno: String,
    val win_message: String,
    val win_amount: String,
    val win_date: String,
    val win_time: String
)
