package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class Post(val id: Int = 0, val userId: Int = -1, val groupId: Int = -1, val text: String = "") : AdapterState
