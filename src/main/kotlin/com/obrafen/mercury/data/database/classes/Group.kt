package com.obrafen.mercury.data.database.classes

import adapters.AdapterState
import com.google.gson.Gson
import java.io.Serializable

/**
 * A group (community); isMember tells whether the signed-in user belongs to it. It travels to the
 * group's page as a navigation argument and as JSON.
 */
data class Group(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val coverImageURL: String? = null,
    val profilePictureURL: String? = null,
    val isPrivate: Boolean = false,
    val isMember: Boolean = false
) : AdapterState, Serializable {
    fun toJson(): String = Gson().toJson(this)
}
