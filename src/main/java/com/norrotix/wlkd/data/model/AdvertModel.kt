/*
 * Bundles an integer showAdvert value, three ID strings and a nullable NewAdvertParamsModel list,
 * all defaulted so an empty instance can be built.
 */
package com.norrotix.wlkd.data.model

data class AdvertModel(
    val showAdvert: Int = 0,
    val requestId: String = "",
    val identid: String = "",
    val sceneId: String = "",
    val advertParamsList: List<NewAdvertParamsModel>? = null
)
