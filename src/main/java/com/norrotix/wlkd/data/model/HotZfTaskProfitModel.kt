/*
 * Holds two display texts for a task reward.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * Both fields default to empty strings.
 */
data class HotZfTaskProfitModel(
        val tips: String = "",//4.22，看文章，领取10金豆
        val reward: String = ""//同时获得1.43元现金收益
):Serializable
