package com.jalvavia.mytv.ui.series.player

import android.widget.ListAdapter
import android.widget.ListView

/** Shows the adapter's items in the list and reports the position of the one chosen. */
fun ListView.setup(adapter: ListAdapter, onItemSelected: (Int) -> Unit) {
    this.adapter = adapter
    setOnItemClickListener { _, _, position, _ -> onItemSelected(position) }
}
