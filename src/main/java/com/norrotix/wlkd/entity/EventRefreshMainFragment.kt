/*
 * Carries a page name String, and equals and hashCode depend only on it.
 */
package com.norrotix.wlkd.entity

import java.io.Serializable

data class EventRefreshMainFragment(val pageName: String) : Serializable
