/*
 * Bundles an outward share's target, type, title, content, image link, link and extra parameters
 * into one serializable request.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest

import java.io.Serializable

/**
 * Only shareType has a default, 0; each other field must be supplied.
 */
data class OuterShareParamsValidRequest(
    //分享目标
    val shareTarget: String,
    //分享类型
    val shareType: Int = 0,
    //分享标题
    val shareTitle: String,
    //分享内容
    val shareContent: String,
    //分享图标连接地址
    val shareImageUrl: String,
    //分享Url
    val shareUrl: String,
    //分享参数
    val shareCtxdata: String
) : BaseRequest(), Serializable
