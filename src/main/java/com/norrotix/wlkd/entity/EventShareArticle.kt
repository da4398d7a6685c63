/*
 * Wraps a share target String in a serializable data class value.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventShareArticle(val shareTarget: String) : Serializable
