package com.obrafen.mercury.mainpages.groups.viewmodels

import kotlinx.coroutines.CoroutineScope

/** Fetches the open group's first page of posts again. */
class ScrollTopRefresh(private val viewModel: GroupFeaturedPostsViewModel, completion: Nothing?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.model.loadPage(scope, viewModel.state.groupId.value, 0)
}
