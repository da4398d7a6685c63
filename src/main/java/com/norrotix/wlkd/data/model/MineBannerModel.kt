/*
 * Serializable banner data held as four separate lists: three of strings and one of ints.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class MineBannerModel(
    val titleArray: List<String>,
    val picArray: List<String>,
    val urlArray: List<String>,
    val optArray: List<Int>
) : Serializable
