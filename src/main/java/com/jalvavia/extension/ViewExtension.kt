package com.jalvavia.extension

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Makes the view the first one focused. */
fun View.setUp() {
    requestFocus()
}

/** Shows a control's label. */
fun View.highlight() {
    visibility = View.VISIBLE
}

/** Hides a control's label. */
fun View.unhighlight() {
    visibility = View.INVISIBLE
}
