/*
 * Serializable snapshot of an index and today status, with a show value that defaults to 0.
 */
package com.norrotix.wlkd.data.model

import com.norrotix.wlkd.net.response.NewUserHBResponse
import java.io.Serializable

data class NewUserHBDaysModel(
    val show: Int = 0,
    val index: Int,
    val todayStatus: Int,
    val hbStatus: List<NewUserHBResponse.RedPacksStatusListBean>?
) : Serializable
