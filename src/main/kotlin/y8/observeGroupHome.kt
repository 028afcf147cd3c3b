package y8

import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomeFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import o8.GroupHomepageBinding
import stores.GroupsStore

/** Lists the groups whose names hold the search query; a tap opens the group. */
fun observeGroupHome(fragment: GroupHomePageFragment, binding: GroupHomepageBinding, completion: Nothing?): suspend CoroutineScope.() -> Unit = {
    val adapter = GroupsStore()
    adapter.searchListener = { group ->
        GroupHomeFragment.currentGroup = group
        fragment.findNavController().navigate(R.id.groupFragment)
    }
    binding.groupsList.adapter = adapter
    fragment.groupsDataModel.items.combine(fragment.state.searchText) { groups, query ->
        groups.filter { it.name.contains(query.trim(), ignoreCase = true) }
    }.collect { adapter.submit(it) }
}
