package com.obrafen.mercury.data.database.classes

/** A suggested streak; type 0 daily, 1 weekly, 2 monthly. */
data class TemplateStreak(val name: String = "", val type: Int = 0, val timesPer: Int = 1)
