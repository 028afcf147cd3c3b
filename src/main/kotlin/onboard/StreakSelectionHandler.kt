package onboard

import com.obrafen.mercury.data.database.classes.TemplateStreak
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import kotlinx.coroutines.launch

/** A picked template becomes the user's streak, then the "streak created" step shows. */
class StreakSelectionHandler(private val fragment: OnboardFragment) : (TemplateStreak) -> Unit {
    override fun invoke(streak: TemplateStreak) {
        fragment.viewLifecycleScope.launch {
            fragment.streakDataModel.createStreak(Streak(name = streak.name, type = streak.type, timesPer = streak.timesPer))
            fragment.showStep(2)
        }
    }
}
