package com.norrotix.playonlinematka.Starline.Model

/**
 * One Starline market row, filled by Gson from starlineMarkets data.
 */
data class StarlineModel(
    val gamename: String,
    val result: String,
    val open_time: String,
    val open_result_status: String
)
