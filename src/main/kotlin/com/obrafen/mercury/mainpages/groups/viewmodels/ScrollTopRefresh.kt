package com.obrafen.mercury.mainpages.groups.viewmodels

import kotlinx.coroutines.CoroutineScope

/** Fetches the open group's first page of posts again. */
class ScrollTopRefresh(private val viewModel: GroupFeaturedPostsViewModel, completion: Nothing?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        if (state.pageIndex.value == 0) model.loadPage(scope, state.groupId.value, 0) else state.pageIndex.value = 0
    }
}
