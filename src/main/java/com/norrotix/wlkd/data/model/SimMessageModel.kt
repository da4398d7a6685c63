/*
 * Serializable SIM card details; every field has a default, so construction needs no arguments.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class SimMessageModel(
    val operator: String = "",//卡运营商
    val slotIndex: Int = 0,//卡槽位置
    val isDefaultDataOperator: Boolean = false
) : Serializable
