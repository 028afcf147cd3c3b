package com.obrafen.mercury.mainpages.groups.fragments

import com.obrafen.mercury.mainpages.groups.viewmodels.InviteFollowersViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.InviteStreakersViewModel

/** Lists the streakers whose names hold [query], the closest first. */
fun InviteStreakersViewModel.fetchNewStreakers(query: String) {
    searchQuery.value = query
    model.query = query
    model.refresh()
}

/** Lists the followers whose names hold [query]. */
fun InviteFollowersViewModel.fetchNewFollowers(query: String) {
    searchQuery.value = query
    model.query = query
    model.refresh()
}
