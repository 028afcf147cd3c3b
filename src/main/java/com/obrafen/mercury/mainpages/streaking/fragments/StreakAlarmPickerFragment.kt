/*
 * Lets the user choose a reminder time and a daily, weekly or monthly frequency for a streak in an
 * overlay whose child views OverlayBinder binds. Each resume reads the streak id from the
 * navigation arguments, loads the streak and any existing alarm, and turns the alarm's periodicity
 * into frequencyType plus monthlyIndex or spareIndex. updateFrequency then redraws the selection
 * from those values. The mutable fields hold the pending choice, which the click listeners created
 * in onViewCreated receive through the fragment. Collaborative streaks get the COLLAB_ variant of
 * each periodicity.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import bubbles.BubbleClickListener
import com.obrafen.mercury.data.database.classes.Alarm
import com.obrafen.mercury.data.database.classes.AlarmPeriodicity
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.databinding.OverlaySetRemindersBinding
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import datamodel.StreakDataModel
import core.ReminderObserver
import core.StreakAlarmPickerFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.DeleteReminderClickListener
import listeners.MonthlyClickListener
import listeners.TimeClickListener
import listeners.WeeklyClickListener
import managers.SettingsRepository
import managers.TimeFormatter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import r9.BindingFragment
import reminders.SetReminderClickListener
import t8.FollowingCollapseListener
import theming.TextColorHelper
import java.util.UUID
import y8.BackClickListener

@AndroidEntryPoint(BindingFragment::class)
class StreakAlarmPickerFragment : Hilt_StreakAlarmPickerFragment<OverlaySetRemindersBinding>(
	OverlayBinder,
	R.layout.overlay_set_reminders
) {
	companion object {
		/**
		 * Serves both as the default bubble index and as frequency 0, which updateFrequency treats
		 * as daily.
		 */
		const val INITIAL_OFFSET: Int = 0

		/**
		 * Makes both the bubble and its label visible. It has to run after selectFrequencyLabel,
		 * which hides every bubble.
		 */
		fun showBubbles(bubbleItems: List<Pair<View, TextView>>) {
			for (pair in bubbleItems) {
				pair.first.visibility = View.VISIBLE
				pair.second.visibility = View.VISIBLE
			}
		}
	}

	@Inject
	lateinit var alarmManager: SettingsRepository

	/**
	 * Holds the navigation arguments rather than a ViewModel; it supplies the selected streak id
	 * and the collaborative flag.
	 */
	val viewModel by navArgs<StreakAlarmPickerFragmentArgs>()

	/**
	 * -1 means no time has been chosen yet; onViewCreated replaces it with 9:00, and an existing
	 * alarm overwrites it on resume.
	 */
	var expectedHours: Int = -1
	var expectedMinutes: Int = -1
	var periodicity: AlarmPeriodicity = AlarmPeriodicity.DAILY
	/**
	 * 0 is daily, 1 is weekly and 2 is monthly, matching the branches of updateFrequency.
	 */
	var frequencyType: Int = INITIAL_OFFSET
	/**
	 * 0, 1 and 2 select the first, fifteenth and last monthly bubble, in the order
	 * getMonthlyBubbles returns them; any other value resolves to first.
	 */
	var monthlyIndex = INITIAL_OFFSET
	/**
	 * The weekly day as a Sunday-first index from 0 to 6, matching the order of getWeeklyBubbles.
	 */
	var spareIndex = INITIAL_OFFSET

	@Inject
	lateinit var temporal: TimeFormatter

	@Inject
	lateinit var model: StreakDataModel

	/**
	 * Assigned only when the arguments carry a streak id, so reading it before the lookup below
	 * completes throws UninitializedPropertyAccessException.
	 */
	lateinit var selectedStreak: Streak
	/**
	 * Stays null when there is no streak id or no alarm is stored for it.
	 */
	var currentAlarm: Alarm? = null

	override fun onResume() {
		super.onResume()
		
		// A null id skips the lookup entirely, and the view then keeps its defaults.
		val observedId = viewModel.selectedStreakId()

		if (observedId != null) {
			// UUID.fromString throws IllegalArgumentException for a malformed string, and this
			// call sits outside the try below.
			val id = UUID.fromString(observedId)

			lifecycleScope.launchWhenCreated {
				// A streak id that matches nothing in the model's current list, or any exception
				// while reading it, yields Streak.nullStreak() instead of leaving the property
				// unassigned.
				selectedStreak = try {
					model
						.streaks.value
						.find { it.mobileId == id } ?: Streak.nullStreak()
				} catch (exception: Exception) {
					Log.e("testertester", exception.message.toString())
					Streak.nullStreak()
				}

				// The alarm is found by the same streak UUID that selected the streak.
				currentAlarm = alarmManager.findAlarm(id)
			}
		}

		// This reads currentAlarm, which the lookup above has just assigned. When it is null, only
		// the current hours, minutes and frequencyType are applied to the view.
		lifecycleScope.launchWhenCreated {
			// Copied into a local so the smart cast to non-null holds for the whole block.
			val alarm = currentAlarm
			if (alarm != null) {
				val alarmPeriodicity = alarm.periodicity
				expectedHours = alarm.expectedHours
				expectedMinutes = alarm.expectedMinutes

				// Only the non-collaborative periodicity values are compared: the three monthly
				// ones map to 2 and keep their date in monthlyIndex, weekly maps to 1 and keeps its
				// day in spareIndex (0 is Sunday), and any other value falls back to INITIAL_OFFSET,
				// which updateFrequency treats as daily.
				frequencyType = if (alarmPeriodicity == AlarmPeriodicity.MONTHLY_FIRST.intValue
					|| alarmPeriodicity == AlarmPeriodicity.MONTHLY_MIDDLE.intValue
					|| alarmPeriodicity == AlarmPeriodicity.MONTHLY_LAST.intValue) {
					// Stores the alarm's offset from MONTHLY_FIRST. resolveMonthlyPeriodicity
					// reads it back, mapping 1 to middle, 2 to last and anything else to first.
					monthlyIndex = alarmPeriodicity - AlarmPeriodicity.MONTHLY_FIRST.intValue
					2
				}
				else if (alarmPeriodicity == AlarmPeriodicity.WEEKLY.intValue) {
					// The weekday is taken from the alarm's epoch-millisecond time in the device's
					// default zone, so the same alarm can give a different day in another zone.
					val dateTime = Instant.ofEpochMilli(alarm.time)
					// ISO dayOfWeek runs from 1 for Monday to 7 for Sunday, so the remainder by 7
					// turns Sunday 7 into 0 and leaves Saturday at 6. For example, Wednesday gives
					// 3, which is the fourth entry of getWeeklyBubbles.
					spareIndex = LocalDateTime
						.from(
							LocalDateTime
								.ofInstant(
									dateTime,
									ZoneId
										.systemDefault()
								)
						)
						.toLocalDate()
						.dayOfWeek
						.value % 7

					1
				}
				else
					INITIAL_OFFSET
			}

			// Runs even when no alarm was found, redrawing the default or current frequency.
			updateFrequency(frequencyType)
			// Shows the hours and minutes, whether they came from the alarm or from the defaults.
			binding.timeText.text = temporal.format(expectedHours, expectedMinutes)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Defaults apply only while the -1 sentinel is still set, so a time already chosen
		// survives when the view is recreated.
		if (expectedHours == -1)
			expectedHours = 9

		if (expectedMinutes == -1)
			expectedMinutes = 0

		// Resets periodicity even though frequencyType is left alone; onResume's updateFrequency
		// sets the matching value again.
		periodicity = AlarmPeriodicity.DAILY

		lifecycleScope.launch {
			ReminderObserver(this@StreakAlarmPickerFragment)
		}

		with(binding) {
			dailyLabel.setOnClickListener(FollowingCollapseListener(this@StreakAlarmPickerFragment, 7))

			weeklyLabel.setOnClickListener(WeeklyClickListener(this@StreakAlarmPickerFragment, 6))

			monthlyLabel.setOnClickListener(MonthlyClickListener(this@StreakAlarmPickerFragment, 4))

			setLabel.setOnClickListener(SetReminderClickListener(this@StreakAlarmPickerFragment, 8))

			backArrow.setOnClickListener(BackClickListener(this@StreakAlarmPickerFragment, 8))

			timeText.setOnClickListener(TimeClickListener(this@StreakAlarmPickerFragment, 11))

			// Inside with(binding), the first argument is the binding and the fragment is passed
			// separately.
			deleteReminderButton.setOnClickListener(DeleteReminderClickListener(this, 4, this@StreakAlarmPickerFragment))
		}
		// Registers a listener on every weekly and monthly bubble once per view creation;
		// updateFrequency decides which group is visible.
		setBubbleClickListeners(getWeeklyBubbles())
		setBubbleClickListeners(getMonthlyBubbles())
	}

	/**
	 * Values other than 0, 1 and 2 change nothing. The weekly and monthly branches call
	 * selectFrequencyLabel before showBubbles, because it hides every bubble.
	 */
	fun updateFrequency(frequency: Int) {
		when (frequency) {
			0 -> {
				selectFrequencyLabel(binding.dailyLabel)
				periodicity =
					if (viewModel.isCollaborative()) AlarmPeriodicity.COLLAB_DAILY else AlarmPeriodicity.DAILY
			}

			1 -> {
				selectFrequencyLabel(binding.weeklyLabel)
				showBubbles(getWeeklyBubbles())
				periodicity =
					if (viewModel.isCollaborative()) AlarmPeriodicity.COLLAB_WEEKLY else AlarmPeriodicity.WEEKLY
			}

			2 -> {
				selectFrequencyLabel(binding.monthlyLabel)
				showBubbles(getMonthlyBubbles())
				// The monthly periodicity depends on monthlyIndex, so that index must be set
				// before this branch runs.
				resolveMonthlyPeriodicity()
			}
		}
	}

	/**
	 * Builds a new list from the current binding on each call, in the order first, fifteenth,
	 * last, which monthlyIndex indexes.
	 */
	fun getMonthlyBubbles(): List<Pair<View, TextView>> =
		listOf(
			Pair(
				binding.firstBubble,
				binding.firstLabel
			),
			Pair(
				binding.fifteenthBubble,
				binding.fifteenthLabel
			),
			Pair(
				binding.lastBubble,
				binding.lastLabel
			)
		)

	/**
	 * Builds the pairs Sunday first, so index 0 is Sunday and 6 is Saturday, matching spareIndex.
	 */
	fun getWeeklyBubbles(): List<Pair<View, TextView>> =
		listOf(
			Pair(
				binding.sundayBubble,
				binding.sundayText
			),
			Pair(
				binding.mondayBubble,
				binding.mondayText
			),
			Pair(
				binding.tuesdayBubble,
				binding.tuesdayText
			),
			Pair(
				binding.wednesdayBubble,
				binding.wednesdayText
			),
			Pair(
				binding.thursdayBubble,
				binding.thursdayText
			),
			Pair(
				binding.fridayBubble,
				binding.fridayText
			),
			Pair(
				binding.saturdayBubble,
				binding.saturdayText
			)
		)

	/**
	 * Resets every weekly and monthly bubble to hidden, bordered and main_ui_color text, colours
	 * all three frequency labels main_ui_color, then marks only the clicked label white and moves
	 * the selected indicator under it.
	 */
	fun selectFrequencyLabel(clickedFrequency: TextView) {
		for (pair in getWeeklyBubbles()) {
			pair.first.visibility = View.GONE
			pair.second.visibility = View.GONE
			pair.first.setBackgroundResource(R.drawable.thin_rounded_black_rectangle_bordered)
			TextColorHelper.applyColorAttribute(
				pair.second,
				R.attr.main_ui_color
			)
		}

		for (pair in getMonthlyBubbles()) {
			pair.first.visibility = View.GONE
			pair.second.visibility = View.GONE
			pair.first.setBackgroundResource(R.drawable.thin_rounded_black_rectangle_bordered)
			TextColorHelper.applyColorAttribute(
				pair.second,
				R.attr.main_ui_color
			)
		}

		listOf(
			binding.dailyLabel,
			binding.weeklyLabel,
			binding.monthlyLabel
		).forEach {
			TextColorHelper.applyColorAttribute(
				it,
				R.attr.main_ui_color
			)
		}

		TextColorHelper.applyColorAttribute(
			clickedFrequency,
			R.attr.visual_rework_white
		)

		// The indicator's old start and end constraints are cleared before being reconnected to
		// the clicked label's edges, so it never stays tied to the previous label. The 15 is a
		// ConstraintSet margin in pixels on each side, and applyTo writes the result back to
		// scrollLayout.
		with(ConstraintSet()) {
			clone(binding.scrollLayout)
			clear(
				binding.selected.id,
				ConstraintSet.START
			)
			clear(
				binding.selected.id,
				ConstraintSet.END
			)
			connect(
				binding.selected.id,
				ConstraintSet.START,
				clickedFrequency.id,
				ConstraintSet.START,
				15
			)
			connect(
				binding.selected.id,
				ConstraintSet.END,
				clickedFrequency.id,
				ConstraintSet.END,
				15
			)
			applyTo(binding.scrollLayout)
		}
	}

	/**
	 * Each listener receives the whole group and its own pair, so one click can act on its
	 * siblings.
	 */
	fun setBubbleClickListeners(list: List<Pair<View, TextView>>) {
		list.forEach { bubblePair ->
			bubblePair.first.setOnClickListener(BubbleClickListener(list, bubblePair, this, 3))
		}
	}

	/**
	 * The monthly index maps as 1 to middle, 2 to last and anything else to first. For example, a
	 * collaborative streak with monthlyIndex 2 gets COLLAB_MONTHLY_LAST.
	 */
	fun resolveMonthlyPeriodicity() {
		val isCollab = viewModel.isCollaborative()

		periodicity = when (monthlyIndex) {
			1 -> {
				if (isCollab) AlarmPeriodicity.COLLAB_MONTHLY_MIDDLE else AlarmPeriodicity.MONTHLY_MIDDLE
			}

			2 -> {
				if (isCollab) AlarmPeriodicity.COLLAB_MONTHLY_LAST else AlarmPeriodicity.MONTHLY_LAST
			}

			else -> {
				if (isCollab) AlarmPeriodicity.COLLAB_MONTHLY_FIRST else AlarmPeriodicity.MONTHLY_FIRST
			}
		}
	}

	/**
	 * Passed to the base fragment's constructor as the function that turns the inflated root view
	 * into the binding.
	 */
	object OverlayBinder : (View) -> OverlaySetRemindersBinding {
		// Error raised when a required child view is absent from the inflated layout
		private fun missingId(view: View, id: Int): NullPointerException =
			NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		/**
		 * Looks up each child by id and throws a NullPointerException naming the missing resource
		 * if any is absent. Some lookups only confirm that a view exists, and their results are
		 * not passed to the binding. The root must be a ConstraintLayout, or the cast below throws
		 * ClassCastException.
		 */
		override fun invoke(view: View): OverlaySetRemindersBinding {
			val id_at = R.id.at_text
			ViewBindings.findChildViewById<TextView>(view, id_at) ?: throw missingId(view, id_at)

			val id_backArrow = R.id.back_arrow
			val backArrow = ViewBindings.findChildViewById<View>(view, id_backArrow)
				?: throw missingId(view, id_backArrow)

			val id_barrier = R.id.barrier
			ViewBindings.findChildViewById<Barrier>(view, id_barrier) ?: throw missingId(view, id_barrier)

			val id_bottomSpacer = R.id.bottom_spacer
			ViewBindings.findChildViewById<Space>(view, id_bottomSpacer)
				?: throw missingId(view, id_bottomSpacer)

			val id_currentReminder = R.id.current_reminder
			val currentReminder = ViewBindings.findChildViewById<TextView>(view, id_currentReminder)
				?: throw missingId(view, id_currentReminder)

			val id_dailyLabel = R.id.daily_label
			val dailyLabel = ViewBindings.findChildViewById<TextView>(view, id_dailyLabel)
				?: throw missingId(view, id_dailyLabel)

			val id_deleteReminderButton = R.id.delete_reminder_button
			val deleteReminderButton = ViewBindings.findChildViewById<View>(view, id_deleteReminderButton)
				?: throw missingId(view, id_deleteReminderButton)

			val id_dragDownLine = R.id.drag_down_line
			val dragDownLine = ViewBindings.findChildViewById<View>(view, id_dragDownLine)
				?: throw missingId(view, id_dragDownLine)

			val id_fifteenthBubble = R.id.fifteenth_bubble
			val fifteenthBubble = ViewBindings.findChildViewById<View>(view, id_fifteenthBubble)
				?: throw missingId(view, id_fifteenthBubble)

			val id_fifteenthLabel = R.id.fifteenth_label
			val fifteenthLabel = ViewBindings.findChildViewById<TextView>(view, id_fifteenthLabel)
				?: throw missingId(view, id_fifteenthLabel)

			val id_firstBubble = R.id.first_bubble
			val firstBubble = ViewBindings.findChildViewById<View>(view, id_firstBubble)
				?: throw missingId(view, id_firstBubble)

			val id_firstLabel = R.id.first_label
			val firstLabel = ViewBindings.findChildViewById<TextView>(view, id_firstLabel)
				?: throw missingId(view, id_firstLabel)

			val id_frequencyBubble = R.id.frequency_bubble
			val frequencyBubble = ViewBindings.findChildViewById<View>(view, id_frequencyBubble)
				?: throw missingId(view, id_frequencyBubble)

			val id_fridayBubble = R.id.friday_bubble
			val fridayBubble = ViewBindings.findChildViewById<View>(view, id_fridayBubble)
				?: throw missingId(view, id_fridayBubble)

			val id_fridayText = R.id.friday_text
			val fridayText = ViewBindings.findChildViewById<TextView>(view, id_fridayText)
				?: throw missingId(view, id_fridayText)

			val id_guideline = R.id.guideline
			ViewBindings.findChildViewById<Guideline>(view, id_guideline)
				?: throw missingId(view, id_guideline)

			val id_lastBubble = R.id.last_bubble
			val lastBubble = ViewBindings.findChildViewById<View>(view, id_lastBubble)
				?: throw missingId(view, id_lastBubble)

			val id_lastLabel = R.id.last_label
			val lastLabel = ViewBindings.findChildViewById<TextView>(view, id_lastLabel)
				?: throw missingId(view, id_lastLabel)

			val id_mondayBubble = R.id.monday_bubble
			val mondayBubble = ViewBindings.findChildViewById<View>(view, id_mondayBubble)
				?: throw missingId(view, id_mondayBubble)

			val id_mondayText = R.id.monday_text
			val mondayText = ViewBindings.findChildViewById<TextView>(view, id_mondayText)
				?: throw missingId(view, id_mondayText)

			val id_monthlyLabel = R.id.monthly_label
			val monthlyLabel = ViewBindings.findChildViewById<TextView>(view, id_monthlyLabel)
				?: throw missingId(view, id_monthlyLabel)

			val id_saturdayBubble = R.id.saturday_bubble
			val saturdayBubble = ViewBindings.findChildViewById<View>(view, id_saturdayBubble)
				?: throw missingId(view, id_saturdayBubble)

			val id_saturdayText = R.id.saturday_text
			val saturdayText = ViewBindings.findChildViewById<TextView>(view, id_saturdayText)
				?: throw missingId(view, id_saturdayText)

			val id_scrollLayout = R.id.scroll_layout
			val scrollLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id_scrollLayout)
				?: throw missingId(view, id_scrollLayout)

			val id_scrollView = R.id.scroll_view
			ViewBindings.findChildViewById<ScrollView>(view, id_scrollView)
				?: throw missingId(view, id_scrollView)

			val id_selected = R.id.selected
			val selected = ViewBindings.findChildViewById<View>(view, id_selected)
				?: throw missingId(view, id_selected)

			val id_setBubble = R.id.set_bubble
			val setBubble = ViewBindings.findChildViewById<View>(view, id_setBubble)
				?: throw missingId(view, id_setBubble)

			val id_setLabel = R.id.set_label
			val setLabel = ViewBindings.findChildViewById<TextView>(view, id_setLabel)
				?: throw missingId(view, id_setLabel)

			val id_setRemindersLabel = R.id.set_reminders_label
			ViewBindings.findChildViewById<TextView>(view, id_setRemindersLabel)
				?: throw missingId(view, id_setRemindersLabel)

			val id_sundayBubble = R.id.sunday_bubble
			val sundayBubble = ViewBindings.findChildViewById<View>(view, id_sundayBubble)
				?: throw missingId(view, id_sundayBubble)

			val id_sundayText = R.id.sunday_text
			val sundayText = ViewBindings.findChildViewById<TextView>(view, id_sundayText)
				?: throw missingId(view, id_sundayText)

			val id_thursdayBubble = R.id.thursday_bubble
			val thursdayBubble = ViewBindings.findChildViewById<View>(view, id_thursdayBubble)
				?: throw missingId(view, id_thursdayBubble)

			val id_thursdayText = R.id.thursday_text
			val thursdayText = ViewBindings.findChildViewById<TextView>(view, id_thursdayText)
				?: throw missingId(view, id_thursdayText)

			val id_timeBubble = R.id.time_bubble
			val timeBubble = ViewBindings.findChildViewById<View>(view, id_timeBubble)
				?: throw missingId(view, id_timeBubble)

			val id_timeText = R.id.time_text
			val timeText = ViewBindings.findChildViewById<TextView>(view, id_timeText)
				?: throw missingId(view, id_timeText)

			val id_tuesdayBubble = R.id.tuesday_bubble
			val tuesdayBubble = ViewBindings.findChildViewById<View>(view, id_tuesdayBubble)
				?: throw missingId(view, id_tuesdayBubble)

			val id_tuesdayText = R.id.tuesday_text
			val tuesdayText = ViewBindings.findChildViewById<TextView>(view, id_tuesdayText)
				?: throw missingId(view, id_tuesdayText)

			val id_wednesdayBubble = R.id.wednesday_bubble
			val wednesdayBubble = ViewBindings.findChildViewById<View>(view, id_wednesdayBubble)
				?: throw missingId(view, id_wednesdayBubble)

			val id_wednesdayText = R.id.wednesday_text
			val wednesdayText = ViewBindings.findChildViewById<TextView>(view, id_wednesdayText)
				?: throw missingId(view, id_wednesdayText)

			val id_weeklyLabel = R.id.weekly_label
			val weeklyLabel = ViewBindings.findChildViewById<TextView>(view, id_weeklyLabel)
				?: throw missingId(view, id_weeklyLabel)

			// The arguments are positional, so their order has to match the binding constructor's
			// parameter order exactly.
			return OverlaySetRemindersBinding(
				view as ConstraintLayout,
				backArrow,
				currentReminder,
				dailyLabel,
				deleteReminderButton,
				dragDownLine,
				fifteenthBubble,
				fifteenthLabel,
				firstBubble,
				firstLabel,
				frequencyBubble,
				fridayBubble,
				fridayText,
				lastBubble,
				lastLabel,
				mondayBubble,
				mondayText,
				monthlyLabel,
				saturdayBubble,
				saturdayText,
				scrollLayout,
				selected,
				setBubble,
				setLabel,
				sundayBubble,
				sundayText,
				thursdayBubble,
				thursdayText,
				timeBubble,
				timeText,
				tuesdayBubble,
				tuesdayText,
				wednesdayBubble,
				wednesdayText,
				weeklyLabel
			)
		}
	}
}
