package core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The reminder picker's arguments: the streak's UUID and whether the streak is collaborative. */
class StreakAlarmPickerFragmentArgs(private val streakId: String?, private val collaborative: Boolean) : NavArgs {
    fun selectedStreakId() = streakId

    fun isCollaborative() = collaborative

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            StreakAlarmPickerFragmentArgs(bundle.getString("selectedStreakId"), bundle.getBoolean("isCollaborative"))
    }
}
