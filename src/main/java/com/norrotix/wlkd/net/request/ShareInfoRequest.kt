/*
 * Serializable BaseRequest holding the share type, target, entry, package, article id, extra text,
 * article type id and an integer classify value.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class ShareInfoRequest(
    val shareType: String,
    val shareTarget: String,
    val shareEntry: String,

    val sharePackage: String,
    val shareArtId: String,
    val shareExtra: String,
    val artTypeId: String,
    val artClassify: Int
) : BaseRequest(), Serializable
