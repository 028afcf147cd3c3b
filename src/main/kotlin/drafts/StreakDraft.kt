package drafts

import com.obrafen.mercury.data.database.classes.StreakFilterType

/** A streak being written: its name, period and whether it is public. */
class StreakDraft(name: String?, type: StreakFilterType, isPublic: Boolean)
