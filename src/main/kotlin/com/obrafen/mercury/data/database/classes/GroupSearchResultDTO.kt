package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** A group found by a search. */
data class GroupSearchResultDTO(val userGroupsGroup: Group = Group()) : AdapterState
