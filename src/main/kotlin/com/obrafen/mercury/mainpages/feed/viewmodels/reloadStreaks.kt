package com.obrafen.mercury.mainpages.feed.viewmodels

import models.CompletedStreaksDataModel
import models.fetchStreakPage

/** Back at the top of the list: loads the completed streaks again from the first page. */
suspend fun reloadStreaks(viewModel: CompletedStreaksViewModel) = fetchStreakPage(viewModel.getModel() as CompletedStreaksDataModel)
