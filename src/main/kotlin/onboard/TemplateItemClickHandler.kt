package onboard

import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.mainpages.onboarding.TemplateViewModel

/** A tapped category opens, or closes when it was open. */
class TemplateItemClickHandler(private val viewModel: TemplateViewModel) : (OnboardTemplate) -> Unit {
    override fun invoke(template: OnboardTemplate) = with(viewModel.templateAdapter) {
        opened = if (opened == template) null else template
    }
}
