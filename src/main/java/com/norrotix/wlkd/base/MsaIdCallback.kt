/*
 * Receives the ID passed to onIdsValid, logs it and stores it in AppConfig.INSTANCE.msaId.
 */
package com.norrotix.wlkd.base

import app.common.AppConfig
import app.common.DebugLog
import app.common.OaidListener

object MsaIdCallback : OaidListener.OaidCallback {

    override fun onIdsValid(msaId: String) {
        DebugLog.logDebug("TAG", "获取msaId为: $msaId")
        AppConfig.INSTANCE.msaId = msaId
    }
}
