@file:JvmName("StringExtensions")

package com.jalvavia.extension

import java.net.URLEncoder

/** The text as it goes into a portal address (URL-encoded). */
fun String.encode(): String = URLEncoder.encode(this, "UTF-8")
