/*
 * Built from a StreakAlarmPickerFragment, which is not kept as a property; it declares no members.
 */
package core

import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class ReminderObserver(fragment: StreakAlarmPickerFragment)
