package com.norrotix.playonlinematka.GaliDesawar.Model

/**
 * One game rate entry, mapped by Gson from the galiDesawarGameRates reply.
 */
data class GalidesawarGameRateModel(
    val game_type: String,
    val value: String,
    val rate: String
)
