/*
 * Holds the reply to an update check as immutable fields that Java serialization can write.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * The defaults mean no error and no update, with downType 1 and an empty downloadUrl.
 */
data class AppUpdateModel(
        val error: Int = 0,
        val errMsg: String = "",
        val isUpdate: Int = 0,//是否显示升级窗口0-不更新；1-可升级
        val isForce: Int = 0,//是否强制升级 2-强制升级，1-非强制升级
        val updateDesc: String = "",//升级内容描述，更新换行可用|来代替
        val downType: Int = 1,//下载类型：1-跳转升级页面，2-直接下载
        val downloadUrl: String = ""//更新地址，Downtype为2时直接下载，为1时直接去跳转
) : Serializable
