package com.obrafen.mercury.data.database.classes.friends

data class PersonSearch(val userId: Int = -1, val username: String = "")
