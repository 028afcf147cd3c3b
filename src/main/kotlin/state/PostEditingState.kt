package state

import android.content.Context
import api.StreakApi
import com.obrafen.core.converters.LocalDateTimeStringTypeConverter
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.ReferralDeepLink
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import models.PostEditingDismissed
import org.threeten.bp.LocalDateTime

/** The app-wide state: who is signed in, their record, and the settings the screens share. */
@Singleton
class PostEditingState @Inject constructor(@ApplicationContext context: Context, private val api: StreakApi) {
    val settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
    private val converter = LocalDateTimeStringTypeConverter()

    val userId: Int get() = settings.getInt(USER_ID, -1)
    val me = MutableStateFlow(Me())

    val nextGiftDay = MutableStateFlow(0)
    val giftDateString = MutableStateFlow(converter.dateToString(LocalDateTime.MAX))
    val referralDeepLink = MutableStateFlow(ReferralDeepLink())

    val page = MutableStateFlow(0)
    val newPostsLoaded = MutableStateFlow(false)
    val pageIndex = MutableStateFlow(0)
    val currentPostIndex = MutableStateFlow(-1)
    val dismissState = MutableStateFlow<PostEditingDismissed?>(null)
    val tagSearchQuery = MutableStateFlow("")

    suspend fun loadMe() {
        me.value = api.getUser(userId) ?: Me()
    }

    /** The day the user started; LocalDateTime.MIN while unset. */
    fun startDate(): LocalDateTime = settings.getString(START_DATE, null)?.let(converter::stringToDate) ?: LocalDateTime.MIN

    fun giftDate(): LocalDateTime = converter.stringToDate(giftDateString.value)

    companion object {
        const val SETTINGS = "streaking"
        const val USER_ID = "user_id"
        const val START_DATE = "start_date"
    }
}
