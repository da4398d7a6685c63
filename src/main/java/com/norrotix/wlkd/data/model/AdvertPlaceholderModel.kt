/*
 * A Serializable holder for one advert type string, empty by default.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class AdvertPlaceholderModel(
    val advType: String = ""
) : Serializable
