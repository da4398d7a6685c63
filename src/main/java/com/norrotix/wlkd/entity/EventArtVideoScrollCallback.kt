/*
 * Holds one Int status in a serializable data class, and equality compares that status.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventArtVideoScrollCallback(val status: Int) : Serializable
