/*
 * Visibility shortcuts. hide uses GONE, so the view also gives up its layout space.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
