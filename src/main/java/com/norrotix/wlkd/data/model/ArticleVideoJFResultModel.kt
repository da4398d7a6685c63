/*
 * Holds a Java-serializable reward reply.
 */
package com.norrotix.wlkd.data.model

import java.io.Serializable

/**
 * All fields are ints except tipMsg, which is the only one with a default.
 */
data class ArticleVideoJFResultModel(
        val retCode: Int,
        val profit: Int,
        val isProfitMax: Int,
        val tipMsg: String = ""
): Serializable
