/*
 * Serializable value holding a list position together with request, identid and scene identifier
 * strings.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

data class ListAdvertInfoModel(
    val position: Int,
    val requestId: String,
    val identid: String,
    val sceneId: String
) : Serializable
