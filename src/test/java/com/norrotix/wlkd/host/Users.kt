/*
 * Creates users against the local API server through the app's own repositories, and stores the
 * result as the app does, through WlUserManager and AppConfig.
 */
package com.norrotix.wlkd.host

import app.common.AppConfig
import app.login.repository.LoginRepository
import app.welcome.repository.WelcomeRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import kotlinx.coroutines.runBlocking

/** Signs a user in through the app's own login repository, as the phone login screen does. */
object Users {

    /**
     * Seeded from the clock and kept below 90 000 000. newPhone adds 10 000 000 to it, which
     * always gives eight digits after 139: for example, next 5 gives 13910000005.
     */
    private var next = (System.nanoTime() / 1000 % 90_000_000).toInt()

    /** A phone number no other test has used against this run of the stand-in. */
    fun newPhone(): String = "139" + (10_000_000 + next++ % 90_000_000)

    fun loginByPhone(phone: String = newPhone()): String {
        ApiStandIn.ensureRunning()
        val repository = LoginRepository()
        runBlocking {
            // The code is sent and then read back from the server's log; both calls must use the
            // same code type, 2.
            repository.sendSmsCode(SendSmsVerifyCodeRequest(phone, 2))
            val response = repository.loginPhoneCode(PhoneCodeLoginRequest(phone, ApiStandIn.smsCode(phone, 2)))
            // Any retCode other than 1 fails with the server's message before the user is stored.
            check(response.retCode == 1) { response.msgDesc }
            WlUserManager.INSTANCE.updateUserInfo(response)
        }
        return phone
    }

    /** The guest login the app makes as it opens (login/appOpen), stored as WelcomeActivity stores it. */
    fun loginAsGuest() = runBlocking {
        ApiStandIn.ensureRunning()
        val guest = WelcomeRepository().loginToken(BaseRequest())
        WlUserManager.INSTANCE.updateUserInfo(guest)
        AppConfig.INSTANCE.setHomeTabVisibility(guest.tabSt)
        AppConfig.INSTANCE.setHomeTabImageUrl(guest.tabStImg)
    }
}
