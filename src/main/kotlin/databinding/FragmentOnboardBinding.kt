package databinding

import ui.BindingHolder

interface FragmentOnboardBinding : BindingHolder {
    val streakTemplatesOverlay: StreakTemplatesBinding
}
