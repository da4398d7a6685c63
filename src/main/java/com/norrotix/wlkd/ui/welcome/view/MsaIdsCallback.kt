/*
 * Receives the MSA id once the id SDK reports it as valid, logs it and stores it in AppConfig.
 */
package com.norrotix.wlkd.ui.welcome.view

import app.common.AppConfig
import app.common.DebugLog
import app.common.OaidListener

object MsaIdsCallback : OaidListener.OaidCallback {
    override fun onIdsValid(msaId: String) {
        DebugLog.logDebug("TAG","获取msaId为: $msaId")
        AppConfig.INSTANCE.setMsaId(msaId)
    }
}
