/*
 * Holds Java-serializable home screen activity settings.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * The defaults hide the activity, because hasStAct is 0.
 */
data class HomeInfoModel(
        val hasStAct: Int = 0,//1显示更多活动，其他不显示
        val actImg: String = ""//图片地址
) : Serializable
