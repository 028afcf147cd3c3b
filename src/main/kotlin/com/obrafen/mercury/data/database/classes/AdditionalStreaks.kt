package com.obrafen.mercury.data.database.classes

/** The extra streaks a rank allows. */
enum class AdditionalStreaks { NONE, PLUS_ONE, UNLIMITED }
