/*
 * Mutable serializable profit amounts, kept as strings that each default to "0".
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class MineProfitModel(
    var balance: String = "0",
    var balanceM: String = "0",
    var todayReward: String = "0"
) : Serializable
