/*
 * Suspends while a child coroutine scope moves a ListView's selection.
 */
package com.jalvavia.extension

import android.widget.ListView
import kotlinx.coroutines.coroutineScope

internal  suspend fun SetSelectionCoroutine(view: ListView,position: Int) { coroutineScope { view.setSelection(position) } }
