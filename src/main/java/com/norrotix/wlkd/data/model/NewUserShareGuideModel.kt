/*
 * Serializable guide settings; both fields have defaults, so an instance can be built with no
 * arguments.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class NewUserShareGuideModel(
    val show: Int = 0,//引导开关
    val guideMsg: String = ""//引导说明
) : Serializable
