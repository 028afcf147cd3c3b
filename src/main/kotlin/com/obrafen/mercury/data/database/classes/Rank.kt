/*
 * Defines the ladder of ranks, each with the XP it needs and the extra streaks it grants. RankData
 * and the rank-number lookup index these entries by ordinal, so reordering them changes every rank
 * number and every resource looked up for it.
 */
package com.obrafen.mercury.data.database.classes

import com.obrafen.mercury.data.database.classes.AdditionalStreaks.NONE
import com.obrafen.mercury.data.database.classes.AdditionalStreaks.PLUS_ONE
import com.obrafen.mercury.data.database.classes.AdditionalStreaks.UNLIMITED

/** The ranks in order (rank number = ordinal + 1), with the XP each one needs. */
enum class Rank(val xpNeeded: Int, val additionalStreaks: AdditionalStreaks) {
    BARE(0, NONE),
    ROOKIE(100, NONE),
    NOVICE(250, NONE),
    ADVANCED(500, PLUS_ONE),
    EXPERT(1000, PLUS_ONE),
    CHAMPION(2000, PLUS_ONE),
    LEGEND(3500, PLUS_ONE),
    MASTER(5000, PLUS_ONE),
    PRODIGY(7500, PLUS_ONE),
    SUPER(10000, PLUS_ONE),
    ULTIMATE(15000, UNLIMITED)
}
