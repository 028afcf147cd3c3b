package com.obrafen.mercury.data.database.classes

/** A community tag; streaks carry tags and take them as categories. */
data class Tag(val id: Int = 0, val name: String = "")
