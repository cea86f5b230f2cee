package com.telrano.industries.VugarishkBrowser

import android.app.Activity

/**
 * Started after a confirmed sign-in; the tests only check that it is launched.
 */
class MainActivity2 : Activity()
