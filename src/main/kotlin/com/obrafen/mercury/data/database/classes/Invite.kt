package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** An invitation to [userId] from [fromUsername] to keep the streak [streakId] with them. */
data class Invite(val id: Int = 0, val userId: Int = -1, val fromUsername: String = "", val streakId: Int = -1, val streakName: String = "") : AdapterState
