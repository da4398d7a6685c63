/*
 * Serializable poster result whose status defaults to 0 but whose image list must always be
 * supplied.
 */
package com.norrotix.wlkd.data.model

import com.norrotix.wlkd.net.response.PosterInvResponse
import java.io.Serializable

data class PosterInvModel(
    val status: Int = 0,// 海报状态
    val data: List<PosterInvResponse.ImagesBean>//海报列表
) : Serializable
