package com.obrafen.mercury.mainpages.groups.fragments

import kotlinx.coroutines.flow.combine

/** Shows the group's name and description as they are set. */
suspend fun GroupFragment.observeGroup() = nameState.combine(descriptionState, ::Pair).collect { (name, description) ->
    binding.groupName.text = name
    binding.groupDetails.text = description
}
