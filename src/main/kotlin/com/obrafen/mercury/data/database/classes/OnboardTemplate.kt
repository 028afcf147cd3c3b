package com.obrafen.mercury.data.database.classes

/** A category of streak templates that onboarding offers. */
data class OnboardTemplate(val id: Int = 0, val name: String = "", val streaks: List<TemplateStreak> = emptyList())
