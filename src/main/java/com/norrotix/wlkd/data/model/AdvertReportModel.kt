/*
 * Describes one advert report: request, scene, app and position identifiers, ad type, render
 * model, event and outcome fields, plus device details filled in by default. The companion gathers
 * string values for the type, render model, event, result, failure type and return code fields.
 */
package com.norrotix.wlkd.data.model

import android.os.Build
import app.common.AppHolder
import app.common.JkDevicesUtils
import app.common.base.utils.JkNetWorkTypeUtils
import java.io.Serializable

/**
 * Default values are computed anew on every construction and need AppHolder.application to be
 * available. For example, osversion becomes "X_10_29" for model X, release 10 and SDK 29.
 */
data class AdvertReportModel(
    val requestid: String,
    val identid: String,
    val sceneid: String,
    val ad_type: String,
    val appid: String,
    val advpositionid: String,
    val render_model: String,
    val advertiser: String,
    val event: String,
    val pullnum: String,
    val result: String,
    val fail_type: String,
    val ret_code: String,
    val ret_msg: String,
    val osversion: String = Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT,
    val net_provider: String = JkDevicesUtils.getNetProvider(AppHolder.application),
    val network: String = JkNetWorkTypeUtils.getNetworkType(AppHolder.application)
) : Serializable {
    /**
     * These are plain strings, and the constructor accepts any String in those fields, so nothing
     * enforces their use.
     */
    companion object {
        const val ADVERT_TYPE_stimulate = "stimulate"          //激励广告
        const val ADVERT_TYPE_information = "information"      //信息流广告
        const val ADVERT_TYPE_open_scene = "open_scene"        //开屏广告

        const val RENDER_MODEL_self_render = "self_render"
        const val RENDER_MODEL_template = "template"

        /**
         * The fourteen positional fields before osversion have no defaults, so every report must
         * pass an event and all outcome fields.
         */
        const val EVENT_get_pre = "get_pre"
        const val EVENT_get = "get"
        const val EVENT_show = "show"
        const val EVENT_click = "click"
        const val EVENT_download = "download"
        const val EVENT_install = "install"
        const val EVENT_close = "close"
        const val EVENT_skip = "skip"
        const val EVENT_played = "played"
        const val EVENT_playing = "playing"
        const val EVENT_reward_verify = "reward_verify"

        const val RESULT_ok = "ok"
        const val RESULT_fail = "fail"

        const val FAIL_TYPE_insys = "insys"
        const val FAIL_TYPE_outsys = "outsys"

        /**
         * RET_CODE_ok has the same value as RESULT_ok, so the string alone does not show which
         * field it came from.
         */
        const val RET_CODE_ok = "ok"
        const val RET_CODE_in = "in"
        const val RET_CODE_out = "out"
    }
}
