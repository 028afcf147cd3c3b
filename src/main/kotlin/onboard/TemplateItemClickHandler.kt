package onboard

import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.mainpages.onboarding.TemplateViewModel

/** A tap on a category picks its first streak. */
class TemplateItemClickHandler(private val viewModel: TemplateViewModel) : (OnboardTemplate) -> Unit {
    override fun invoke(template: OnboardTemplate) {
        template.streaks.firstOrNull()?.let(viewModel.onStreakSelected)
    }
}
