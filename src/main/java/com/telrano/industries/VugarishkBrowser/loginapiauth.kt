/*
 * Runs a login screen that pre-fills the password saved from the last submit. On submit it saves
 * the password, then fetches a reference text over HTTP on a worker thread. The reply is checked
 * against the password field on the main thread. AccountValidator receives the activity's handler
 * and posts the whole response body to it as message 0. The handler then opens MainActivity2 or
 * shows an error toast.
 */
package com.telrano.industries.VugarishkBrowser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class loginapiauth : Activity() {
    lateinit var editText : EditText
    lateinit var editText2 : EditText
    lateinit var button : Button
    var password : String = ""
    /**
     * Bound to the main looper, so the toasts and startActivity run on the UI thread even though
     * messages come from the worker thread; any what other than 0 is ignored.
     */
    public val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            when (m.what) {
                0 -> {
                    // The field is read when the reply arrives, so edits made while waiting are
                    // what gets compared.
                    val userinptext = currentPassword().text.toString()
                    Log.d("mioo",m.obj.toString())
                    // The whole body is the required substring, including any trailing newline.
                    val okaynum = m.obj.toString()
                    // the entered password must contain the text fetched from the server
                    if(okaynum.isNotEmpty() && userinptext.indexOf(okaynum,0) >=0) {
                        Toast.makeText(this@loginapiauth,"Account Confirmed Successfully Entering Private Domain",Toast.LENGTH_SHORT).show()
                        val newintent = Intent(this@loginapiauth, MainActivity2::class.java)
                        startActivity(newintent)
                    } else {
                        Toast.makeText(this@loginapiauth,"Wrong password Please Contact Our Admin",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    fun currentPassword(): EditText {
        return editText2
    }
 override fun onCreate(savedInstanceState: Bundle?) {
     super.onCreate(savedInstanceState)
     setContentView(R.layout.usersubmit)
     editText = findViewById(R.id.editTextTextEmailAddress)
     editText2 = findViewById(R.id.editTextTextPassword)
     button = findViewById(R.id.button)
     val pref = getSharedPreferences(resources.getString(R.string.app_name), MODE_PRIVATE)

     // Falls back to an empty string when nothing is saved, leaving the field blank on first
     // launch.
     val pass = pref.getString("saveddpass", "")
    password = pass.toString()
     editText2.setText(password)
     button.setOnClickListener(object : View.OnClickListener {
         override fun onClick(p0: View?) {
             password = currentPassword().text.toString()
             val emailtext = editText.text.toString()
             val toast : String
             // The email is only checked for emptiness; it is never saved or sent.
             if (TextUtils.isEmpty(emailtext) || TextUtils.isEmpty(password)) {
                 toast = "Please Fill Up user name And Password"
             } else {

                 val  pref = getSharedPreferences(resources.getString(R.string.app_name), MODE_PRIVATE)
                 val  editor = pref.edit()
                 editor.putString("saveddpass", currentPassword().text.toString())
                 // commit writes synchronously before validation starts, so the password is stored
                 // even if the check later fails.
                 editor.commit()
                 val  accountval = loginapiauth.AccountValidator(handler)
                 // Each click starts its own thread, so repeated clicks run parallel requests that
                 // each post a reply.
                 val  t1 = Thread(accountval)
                 t1.start()
                 toast = "validating Account Please wait...."
             }
             Toast.makeText(this@loginapiauth,toast,Toast.LENGTH_SHORT).show()
         }
     })
 }
    class AccountValidator(val handler: Handler) : Runnable {
        override fun run() {
            try {
                // The address comes from the "auth.url" system property, falling back to the
                // built-in default.
                val url = URL(System.getProperty("auth.url", "https://pastebin.com/raw/Pc8cNMiZ"))
                val httpURLConnection: HttpURLConnection = url.openConnection() as HttpURLConnection

                val text: String = BufferedReader(
                    InputStreamReader(httpURLConnection.getInputStream(), Charsets.UTF_8)
                ).use { bufferedReader ->
                    bufferedReader.readText()
                }
                val m: Message = handler.obtainMessage()
                m.what = 0
                m.obj = text
                handler.sendMessage(m)

            } catch (e: Exception) {
               // Failures are only logged and no message is posted, so the user gets no outcome
               // after the waiting toast.
               Log.d("Error",e.toString())
            }
        }
    }
}
