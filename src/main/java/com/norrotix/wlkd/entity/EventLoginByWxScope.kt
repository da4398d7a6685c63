/*
 * Wraps a single String code in an immutable, serializable data class.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventLoginByWxScope(val code: String) : Serializable
