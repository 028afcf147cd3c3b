package streaks

import base.DataSource
import datamodel.StreakDataModel
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's streaks, to pick from. */
@Singleton
class StreakModel @Inject constructor(streakDataModel: StreakDataModel) : DataSource {
    val streaks = streakDataModel.streaks
}
