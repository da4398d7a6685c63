/*
 * Carries an integer result plus action and message text, both empty unless given, and is
 * Serializable.
 */
package com.norrotix.wlkd.data

import java.io.Serializable

data class WlRequestFailedResult(

    val result: Int,

    val action: String = "",

    val msgDesc: String = ""
) : Serializable
