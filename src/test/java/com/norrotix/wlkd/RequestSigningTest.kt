/*
 * Sends one real request through MainRepository to a local HTTP server and checks what arrived:
 * the body's common fields and the sppid header. The server's handler stores the header and the
 * body and answers with a success envelope. HttpManager is pointed at the server's port before
 * each test. The expected sign is rebuilt from the values actually sent, so the device's brand,
 * model and time need not be known in advance.
 */
package com.norrotix.wlkd

import api.client.HttpManager
import app.common.AppConfig
import app.common.Md5Util
import app.main.repository.MainRepository
import com.google.gson.JsonParser
import com.norrotix.wlkd.base.req.BaseRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * Every request a repository sends carries the common fields of BaseRequest and, in the sppid
 * header, the device sign that SignUtils makes of the very fields it sends.
 */
@RunWith(RobolectricTestRunner::class)
class RequestSigningTest {

    /**
     * Port 0 lets the system pick a free port; the real one is read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var sign: String? = null
    private var body: String? = null

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            sign = exchange.requestHeaders.getFirst("sppid")
            body = exchange.requestBody.readBytes().decodeToString()
            // The ret_code of 1 is what the test later checks as retCode.
            val answer = """{"ret_code":1,"msg_desc":"ok","ret_action":""}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        HttpManager.getInstance().init("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun repositorySendsCommonFieldsSignedWithTheDeviceSign() {
        AppConfig.INSTANCE.setUserToken("token-1")
        AppConfig.INSTANCE.setUserId("42")

        val response = runBlocking { MainRepository().getHomeInfo(BaseRequest()) }

        assertEquals(1, response.retCode)
        val sent = JsonParser.parseString(body).asJsonObject
        assertEquals("42", sent["userid"].asString)
        assertEquals("token-1", sent["token"].asString)
        assertEquals("wlkd", sent["sysname"].asString)
        assertEquals("211", sent["appversioncode"].asString)
        assertEquals("android", sent["os"].asString)
        val expected = Md5Util.encode(
            "YOUR_SIGN_SALT" + "token-1" + sent["brand"].asString + sent["model"].asString +
                sent["optime"].asLong + "YOUR_SIGN_SALT"
        )
        assertEquals(expected, sign)
        // The MD5 of the text's UTF-8 bytes, as a server computes it.
        assertEquals("4587bc572c9e3486537728b52889bed1", Md5Util.encode("文旅看点"))
    }
}
