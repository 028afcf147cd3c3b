package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** A group (community); isMember tells whether the signed-in user belongs to it. */
data class Group(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val coverImageURL: String? = null,
    val isPrivate: Boolean = false,
    val isMember: Boolean = false
) : AdapterState
