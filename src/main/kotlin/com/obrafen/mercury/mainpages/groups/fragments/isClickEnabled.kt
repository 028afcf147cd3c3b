package com.obrafen.mercury.mainpages.groups.fragments

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private val lastClicks = WeakHashMap<View, Long>()

/** False for a tap that comes within half a second of the last one taken on the same view. */
fun View.isClickEnabled(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClicks[this]
    if (last != null && now - last < 500) return false
    lastClicks[this] = now
    return true
}
