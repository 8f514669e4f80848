package com.norrotix.playonlinematka.GaliDesawar.Model

/**
 * One Gali Desawar market row, filled by Gson from galiDesawarMarkets data.
 */
data class GalidesawarModel(
    val gamename: String,
    val result: String,
    val opentime_label: String,
    val open_time: String,
    val open_result_status: String
)
