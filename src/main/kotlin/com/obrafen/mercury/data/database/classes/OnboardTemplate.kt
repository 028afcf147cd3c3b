package com.obrafen.mercury.data.database.classes

/** A category of suggested streaks. */
data class OnboardTemplate(val name: String = "", val streaks: List<TemplateStreak> = emptyList())
