package com.obrafen.mercury.data.database.classes

import android.content.Context
import android.graphics.drawable.Drawable
import com.iamstreaking.streaking.R

/** What a rank shows: its name, colours and images from the resources, by rank order. */
class RankData(rank: Rank, context: Context) {
    val rankNumber = rank.ordinal + 1
    val xpNeeded = rank.xpNeeded
    val additionalStreaks = rank.additionalStreaks
    val name: CharSequence = context.resources.getTextArray(R.array.rank_names)[rank.ordinal]
    val backgroundColor = context.resources.getIntArray(R.array.rank_background_colors)[rank.ordinal]
    val cardColor = context.resources.getIntArray(R.array.rank_card_colors)[rank.ordinal]
    val imageComplete: Drawable? = context.resources.obtainTypedArray(R.array.rank_images).run {
        context.getDrawable(getResourceId(rank.ordinal, 0)).also { recycle() }
    }
    val imageIncomplete: Drawable? = context.getDrawable(R.drawable.rank_locked)

    companion object {
        /** Rank numbers past either end give the first or the last rank: the rank after the last is the last. */
        fun getRankFromRankNumber(rankNumber: Int): Rank = Rank.entries[(rankNumber - 1).coerceIn(Rank.entries.indices)]
    }
}
