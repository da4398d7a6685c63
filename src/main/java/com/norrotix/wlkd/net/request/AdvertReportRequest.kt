/*
 * Wraps one AdvertReportModel as a serializable request for reporting advert data.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.data.model.AdvertReportModel
import java.io.Serializable

data class AdvertReportRequest(val adReportData: AdvertReportModel) : BaseRequest(), Serializable
