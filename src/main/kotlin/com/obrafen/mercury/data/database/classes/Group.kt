package com.obrafen.mercury.data.database.classes

import com.google.gson.Gson
import java.io.Serializable

/** A group (community); it travels to the group's page as a navigation argument and as JSON. */
data class Group(val id: Int = 0, val name: String = "", val description: String = "") : Serializable {
    fun toJson(): String = Gson().toJson(this)
}
