/*
 * A LinearLayoutManager that catches an IndexOutOfBoundsException thrown while laying out children
 * and logs it instead of rethrowing, so that layout pass ends early and the app does not crash.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(context: Context?) :
    LinearLayoutManager(context) {
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("testertester", "error: $e")
        }
    }
}
