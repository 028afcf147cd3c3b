package adapters

import javax.inject.Inject

/** Rows of completed streaks, loaded page by page. */
class StreakPaginator @Inject constructor() : StreakAdapter() {
    var onPageLoaded: (Int) -> Unit = {}
    var onRefreshed: () -> Unit = {}
}
