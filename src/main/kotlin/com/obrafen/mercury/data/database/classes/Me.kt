package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** The signed-in user's record as the server keeps it; login is the user's email. */
data class Me(
    val id: Int = -1,
    val username: String = "",
    val paymentTier: Int = 0,
    /** Friends who joined through this user's invites. */
    val friendsJoined: Int = 0,
    val login: String = "",
    val emailValid: Boolean = false,
    val rankNumber: Int = 1,
    val xp: Int = 0,
    /** An index into the profile colours (ui.ViewStyles.colorAt). */
    val userColor: Int = 0,
    val profilePictureURL: String = "",
    val description: String = "",
    val firstName: String = "",
    val lastName: String = ""
) : AdapterState
