/*
 * Wraps one String code, and two instances are equal when their codes match.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventRebindWxScope(val code: String) : Serializable
