/*
 * Holds an Int type, which is 0 when the object is built with no argument.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventLoginPageClose(val type: Int = 0) : Serializable
