package onboard

import com.obrafen.mercury.data.database.classes.TemplateStreak
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment

/** A picked template moves on to the "streak created" step. */
class StreakSelectionHandler(private val fragment: OnboardFragment) : (TemplateStreak) -> Unit {
    override fun invoke(streak: TemplateStreak) = fragment.showStep(2)
}
