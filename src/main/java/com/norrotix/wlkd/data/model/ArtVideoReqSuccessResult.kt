/*
 * Holds the result of a list request as mutable, Java-serializable fields.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * pullAction and typeId are strings, not ints, and artList and newAdvert default to null.
 */
data class ArtVideoReqSuccessResult(
        //请求结果：0 - 请求失败；1 - 请求成功
        var pullAction: String,
        //类型：1--文章列表；2--视频列表
        var typeId: String,
        var artList: List<ArticleVideoModel>? = null,
        var newAdvert: NewAdvertModel? = null): Serializable
