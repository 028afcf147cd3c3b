/*
 * Lets the streak list view models load and watch their data. Each function casts the view model's
 * dataSource to the concrete model it needs, so any other model type throws.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import android.view.View
import k9.AllStreakModel
import k9.BrokenStreaksModel
import o8.AllStreakBinding

suspend fun AllStreakViewModel.loadAllStreaks() = (dataSource as AllStreakModel).load()

suspend fun AllStreakViewModel.observeAllStreaks(binding: AllStreakBinding) = observe(binding)

/** Lists the broken streaks in their overlay, which shows while there are any. */
suspend fun BrokenStreaksViewModel.observeBrokenStreaks(binding: AllStreakBinding) {
    getRecyclerView(binding).adapter = baseAdapter
    (dataSource as BrokenStreaksModel).brokenStreaks.collect {
        baseAdapter.submit(it)
        // Each emission re-submits the list and re-checks the overlay, so an empty list hides it
        // again.
        binding.brokenStreakOverlay.root.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
    }
}
