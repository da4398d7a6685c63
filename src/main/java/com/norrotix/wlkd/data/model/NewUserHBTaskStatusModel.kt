package com.norrotix.wlkd.data.model

/**
 * 新用户红包任务状态
 */
data class NewUserHBTaskStatusModel(
    val status: Int = 0,// 任务状态
    val money: String = ""// 红包金额
)
