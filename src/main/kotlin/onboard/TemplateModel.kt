package onboard

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** The suggested streaks by category, loaded from the server when first shown. */
class TemplateModel @Inject constructor(api: StreakApi) : DataSource {
    override val items = flow { emit(api.getTemplates()) }.stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Lazily, emptyList())
}
