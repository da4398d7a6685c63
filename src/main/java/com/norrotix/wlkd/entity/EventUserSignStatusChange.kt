/*
 * Holds an Int status, 0 by default, and copy() gives a new instance with a different status.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventUserSignStatusChange(val status: Int = 0) : Serializable
