/*
 * Wraps share-task data and reuses the response's TaskListBean type for list entries.
 */
package com.norrotix.wlkd.data.model

import com.norrotix.wlkd.net.response.HotZfTaskResponse
import java.io.Serializable

/**
 * Every field is required, and the amounts are strings.
 */
data class HotZfTaskModel(
        val shareProfit: String,
        val todayAccount: String,
        val taskList: List<HotZfTaskResponse.TaskListBean>
): Serializable
