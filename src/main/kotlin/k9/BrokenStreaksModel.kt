/*
 * A singleton data source exposing the streak data model's broken streaks.
 */
package k9

import base.DataSource
import datamodel.StreakDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrokenStreaksModel @Inject constructor(streakDataModel: StreakDataModel) : DataSource {
    val brokenStreaks = streakDataModel.brokenStreaks
}
