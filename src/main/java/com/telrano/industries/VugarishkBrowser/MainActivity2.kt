package com.telrano.industries.VugarishkBrowser

import b.b.c.e

class MainActivity2 : e()
