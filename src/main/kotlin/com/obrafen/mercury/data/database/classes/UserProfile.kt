package com.obrafen.mercury.data.database.classes

import com.obrafen.mercury.data.database.classes.streaks.Streak

/** A user's profile as the viewer sees it: subscribed tells whether the viewer follows them. */
data class UserProfile(
    val id: Int = -1,
    val subscribed: Boolean = false,
    val followers: Int = 0,
    val username: String = "",
    val description: String = "",
    val profilePictureURL: String = "",
    val sharedStreaks: List<Streak> = emptyList(),
    val verified: Boolean = false,
    val following: Int = 0,
    val userColor: Int = 0
)
