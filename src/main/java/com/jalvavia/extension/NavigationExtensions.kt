@file:JvmName("NavigationExtensions")

package com.jalvavia.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows a navigation action of the graph from this screen. */
fun Fragment.navigateTo(actionId: Int) = findNavController().navigate(actionId)
