package controllers

import adapters.AdapterState
import adapters.StreakAdapter
import javax.inject.Inject

/** The adapter of the daily, weekly and monthly streak lists. */
class ImageManager @Inject constructor() : StreakAdapter() {
    var itemListener by ::listener

    fun load(list: List<AdapterState>) = submit(list)
}
