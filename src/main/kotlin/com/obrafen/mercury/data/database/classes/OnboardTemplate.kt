package com.obrafen.mercury.data.database.classes

/** A category of suggested streaks. */
data class OnboardTemplate(val id: Int = 0, val name: String = "", val streaks: List<TemplateStreak> = emptyList())
