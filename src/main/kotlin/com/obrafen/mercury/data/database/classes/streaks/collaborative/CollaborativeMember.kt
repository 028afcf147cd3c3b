package com.obrafen.mercury.data.database.classes.streaks.collaborative

/** A user who keeps the streak [streakId] together with its owner. */
data class CollaborativeMember(val streakId: Int = 0, val userId: Int = -1, val username: String = "")
