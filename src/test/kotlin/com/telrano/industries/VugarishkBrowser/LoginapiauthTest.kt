package com.telrano.industries.VugarishkBrowser

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginapiauthTest {
    var served = "k3y"
    /**
     * Port 0 lets the system choose a free port, which is read back when the URL is set.
     */
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun serve() {
        // A length of 0 sends the body chunked, so any text can be written without a fixed length.
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write(served.toByteArray()) } }
        server.start()
        // Must be set before the activity is opened so that sign-in fetches from this server.
        System.setProperty("auth.url", "http://127.0.0.1:${server.address.port}/raw")
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun passwordContainingServedTextSignsInAndIsPrefilled() {
        val activity = signIn("a@b.c", "k3y-1")
        assertEquals("Account Confirmed Successfully Entering Private Domain", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("k3y-1", open().editText2.text.toString())
    }

    @Test
    fun wrongPasswordAndEmptyFieldsAreRefused() {
        for (text in listOf("k3y", "")) {
            // served is read on each request, so the next sign-in sees this text.
            served = text
            assertNull(shadowOf(signIn("a@b.c", "other")).nextStartedActivity)
            assertEquals("Wrong password Please Contact Our Admin", ShadowToast.getTextOfLatestToast())
        }
        signIn("", "")
        assertEquals("Please Fill Up user name And Password", ShadowToast.getTextOfLatestToast())
    }
}
