package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** A streak drafted for a group being created. */
data class NewGroupStreak(val name: String = "", val frequency: Int = 0, val goal: Int = 1) : AdapterState
