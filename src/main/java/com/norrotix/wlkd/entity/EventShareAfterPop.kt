/*
 * Pairs a flag that defaults to false with a SharePopModel list, which must be passed by name when
 * the flag is left out.
 */
package com.norrotix.wlkd.entity

import com.norrotix.wlkd.data.model.SharePopModel
import java.io.Serializable

data class EventShareAfterPop(
    val fastFlag: Boolean = false, val popBean: List<SharePopModel>
) : Serializable
