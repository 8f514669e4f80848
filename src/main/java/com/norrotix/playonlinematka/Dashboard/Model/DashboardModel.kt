/*
 * One main market row, filled by Gson from a mainMarkets data object by key.
 */
package com.norrotix.playonlinematka.Dashboard.Model

data class DashboardModel(
    val gamename: String,
    val result: String,
    val opentime_label: String,
    val closetime_label: String,
    val close_time: String
)
