package models

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.map

/** The users who liked the post whose replies are open. */
@Singleton
class LikedByDataModel @Inject constructor(private val api: StreakApi, replyModel: ReplyModel) : DataSource {
    val users = replyModel.post.map { post -> post?.let { api.getLikedBy(it.id) }.orEmpty() }
}
