package controllers

import adapters.BaseAdapter
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import javax.inject.Inject

/** Users found by a search, by username; a tap opens the person. */
class UserSearchController @Inject constructor() : BaseAdapter() {
    var onProfileClick: (PersonSearch) -> Unit = {}
    var onSelectionClick: (Boolean, PersonSearch) -> Unit = { _, _ -> }

    override fun label(item: Any?) = (item as PersonSearch).username

    override fun onRowClick(item: Any?) = onProfileClick(item as PersonSearch)
}
