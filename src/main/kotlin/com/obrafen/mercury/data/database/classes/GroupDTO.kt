package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class GroupDTO(val id: Int = 0, val name: String = "", val memberIds: List<Int> = emptyList()) : AdapterState
