package com.obrafen.mercury.mainpages.feed.viewmodels

/** Told when an adapter's content changes. */
interface ContentObserver {
    fun onContentChange()
}
