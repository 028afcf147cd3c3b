package onboard

import com.obrafen.mercury.data.database.classes.TemplateStreak
import com.obrafen.mercury.mainpages.onboarding.TemplateViewModel

class TemplateSelectionHandler(private val viewModel: TemplateViewModel) : (TemplateStreak) -> Unit {
    override fun invoke(streak: TemplateStreak) = viewModel.onStreakSelected(streak)
}
