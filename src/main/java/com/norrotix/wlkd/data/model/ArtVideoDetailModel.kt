/*
 * Holds the Java-serializable reading detail settings for one article.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * Only readTime has a default, which is 15, so every other field must be passed.
 */
data class ArtVideoDetailModel(
        //阅读详情页值班id
        val artId: String,
        //阅读详情页值班时间
        val readTime: Int = 15,
        //H5的跳转地址
        val openUrl: String,
        //阅读详情页正常阅读后的看视频地址
        val videoUrl: String,
        //阅读详情页金豆值班id
        val ctxData: String): Serializable
