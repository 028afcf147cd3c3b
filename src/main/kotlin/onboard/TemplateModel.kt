package onboard

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import javax.inject.Singleton

/** The streak templates, as the server offers them. */
@Singleton
class TemplateModel @Inject constructor(private val api: StreakApi) : DataSource {
    override suspend fun fetchItems() = api.getTemplates()
}
