package com.telrano.industries.VugarishkBrowser

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Opens loginapiauth as the manifest launches it, types the input and clicks the button.
fun open(): loginapiauth {
    val app = RuntimeEnvironment.getApplication()
    // The launch intent's component names the activity the manifest starts first.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(type, intent).setup().get() as loginapiauth
}

fun signIn(email: String, password: String): loginapiauth {
    val activity = open()
    activity.editText.setText(email)
    activity.editText2.setText(password)
    activity.button.performClick()
    // Polls for up to 500 × 20 ms = 10 s until the "validating" toast is replaced, idling the main
    // looper so results posted from other threads run.
    for (i in 1..500) {
        if (ShadowToast.getTextOfLatestToast() != "validating Account Please wait....") break
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Unset properties default to empty, which gives the fill-up toast.
        val activity = signIn(System.getProperty("email", ""), System.getProperty("password", ""))
        println("toast: " + ShadowToast.getTextOfLatestToast())
        println("started: " + (shadowOf(activity).nextStartedActivity?.component?.className ?: "none"))
    }
}
