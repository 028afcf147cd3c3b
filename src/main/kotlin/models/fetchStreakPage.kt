package models

/** Loads the completed streaks again from the first page. */
suspend fun fetchStreakPage(model: CompletedStreaksDataModel) = model.load(0)
