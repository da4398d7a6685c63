/*
 * Carries a Long balance difference as a serializable value whose equality compares that
 * difference.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventAddBalance(val diffBalance: Long):Serializable
