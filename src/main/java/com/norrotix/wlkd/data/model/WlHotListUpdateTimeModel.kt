/*
 * Serializable pairing of a required typeId with an update time string that may be omitted.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class WlHotListUpdateTimeModel(
    val typeId: String,
    val updateTime: String = ""
) : Serializable
