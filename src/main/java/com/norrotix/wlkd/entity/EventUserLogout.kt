/*
 * Holds an Int position, 0 by default, as an immutable serializable value.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventUserLogout(val position: Int = 0) : Serializable
