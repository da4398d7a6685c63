/*
 * Collects device facts (ids, network type, battery, charging state, SIM number and operators, OS
 * and hardware details) into one serializable report request.
 */
package com.norrotix.wlkd.net.request

import android.os.Build

import app.common.JkDevicesUtils
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.data.model.SimMessageModel

import java.io.Serializable

/**
 * Every field has a default; the last five defaults read Build values and the Android id each time
 * an instance is built. Operators stays null when not given.
 */
data class ReportDevicesRequest(
    /** 设备id */
    val deviceId: String = "",
    /** mac */
    val mac: String = "",
    /** 网络类型 */
    val networkType: String = "",
    val batteryLevel: Int = 0,
    /** 充电状态 */
    val charging: Boolean = false,
    /** sim 卡手机号码 */
    val simNumber: String = "",
    /** sim 信息 */
    val operators: List<SimMessageModel>? = null,
    val osVersionCode: Int = Build.VERSION.SDK_INT,
    val osVersionName: String = Build.VERSION.RELEASE,
    val mobileModel: String = Build.MODEL,
    val mobileBrand: String = Build.BRAND,
    val androidId: String = JkDevicesUtils.readAndroidId()
) : BaseRequest(), Serializable
