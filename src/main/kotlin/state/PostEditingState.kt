package state

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import api.StreakApi
import com.iamstreaking.streaking.R
import com.obrafen.core.converters.LocalDateTimeStringTypeConverter
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.ReferralDeepLink
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.data.database.classes.UserProfile
import com.obrafen.mercury.databinding.FragmentUnlockUnlimitedStreaksBinding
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
    val user get() = me
    val currentUser get() = me

    val endOfDay = Setting({ EndOfDay(settings.getInt(END_OF_DAY, 0)) }) { settings.edit().putInt(END_OF_DAY, it.endOfDayOffset).apply() }
    val reminders = Setting({ settings.getBoolean(REMINDERS, false) }) { settings.edit().putBoolean(REMINDERS, it).apply() }
    val rankNumber = StateValue { me.value.rankNumber }
    val xp = StateValue { me.value.xp }

    val nextGiftDay = Setting({ settings.getInt(NEXT_GIFT_DAY, 0) }) { settings.edit().putInt(NEXT_GIFT_DAY, it).apply() }
    val giftDateString = Setting({ settings.getString(GIFT_DATE, null) ?: converter.dateToString(LocalDateTime.MAX) }) {
        settings.edit().putString(GIFT_DATE, it).apply()
    }
    val referralDeepLink = MutableStateFlow(ReferralDeepLink())
    val tutorialVisible = MutableStateFlow(false)
    val tutorialFinished = MutableStateFlow(false)

    /** The profile open on the profile screen; id -1 while none is. */
    val userProfile = MutableStateFlow(UserProfile())
    val pageState = MutableStateFlow(0)

    /** The group open on the group screen; -1 for none. */
    val groupId = MutableStateFlow(-1)
    val selectedStreakId = MutableStateFlow(-1)
    val selection = MutableStateFlow(-1)
    val pageIndex = MutableStateFlow(0)
    val searchText = MutableStateFlow("")
    val loadState = MutableStateFlow("")
    val searchInput = MutableStateFlow("")
    val query = MutableStateFlow("")
    val tag = MutableStateFlow<Tag?>(null)
    val page = MutableStateFlow(0)
    val newPostsLoaded = MutableStateFlow(false)
    val currentPostIndex = MutableStateFlow(-1)
    /** The posts that currentPostIndex points into when a list other than the feed opened the replies. */
    val replyPosts = MutableStateFlow<List<Post>?>(null)
    val dismissState = MutableStateFlow<PostEditingDismissed?>(null)
    val tagSearchQuery = MutableStateFlow("")
    /** The search screen's queries, as typed once typing pauses. */
    val personSearchQuery = MutableStateFlow("")
    val pendingQuery = MutableStateFlow("")

    suspend fun loadMe() {
        me.value = api.getUser(userId) ?: Me()
    }

    /** Signs out: forgets the user and their settings. */
    fun clear() {
        settings.edit().clear().apply()
        me.value = Me()
    }

    /** The day the user started; LocalDateTime.MIN while unset. */
    fun startDate(): LocalDateTime = settings.getString(START_DATE, null)?.let(converter::stringToDate) ?: LocalDateTime.MIN

    fun giftDate(): LocalDateTime = converter.stringToDate(giftDateString.value)

    /** The discount offers run on the gift schedule: from the start date, then for two days from the gift date. */
    val discountStartTime: LocalDateTime get() = startDate()
    val lastDiscountTime: LocalDateTime get() = giftDate()

    /** Reloads the signed-in user's record, with the friends who joined through their invites, whenever [fragment]'s view starts. */
    suspend fun observeUnlockProgress(fragment: Fragment) =
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { loadMe() }

    /** Shows how many friends joined, out of the number that unlocks unlimited streaks (the bar's maximum). */
    suspend fun bindUnlockState(fragment: Fragment, binding: FragmentUnlockUnlimitedStreaksBinding): Nothing = me.collect {
        binding.friendsInvitedProgressBar.progress = it.friendsJoined
        binding.numberOfFriendsJoined.text = it.friendsJoined.toString()
        binding.friendsJoinedTotal.text = fragment.getString(R.string.friends_joined_total, binding.friendsInvitedProgressBar.max)
    }

    companion object {
        const val SETTINGS = "streaking"
        const val USER_ID = "user_id"
        const val START_DATE = "start_date"
        const val NEXT_GIFT_DAY = "next_gift_day"
        const val GIFT_DATE = "gift_date"
        const val END_OF_DAY = "end_of_day"
        const val REMINDERS = "reminders"
    }
}
