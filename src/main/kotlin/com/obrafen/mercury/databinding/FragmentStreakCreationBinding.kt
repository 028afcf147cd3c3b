/*
 * Binds the streak creation form: name and times-per fields; daily, weekly and monthly buttons;
 * folder (stack) selection; reminder, public toggle and save; and overlays for stack selection,
 * templates and leaving. It serves two shared interfaces: CategoryBinding through recyclerView and
 * StackSelectionHostBinding through stackSelectionOverlay. bind builds selectedStack and the
 * overlays with their constructors, each from one container view.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.StackSelectionHostBinding
import com.iamstreaking.streaking.R
import databinding.StreakTemplatesBinding
import h6.ViewBindingUtils.requireChildViewById
import o8.CategoryBinding

class FragmentStreakCreationBinding(
    private val rootView: View,
    val selectedStack: SelectedStackBinding,
    val categoryRecycler: RecyclerView,
    val cancelButton: View,
    val backArrow: View,
    val selectFolderButton: View,
    val selectFolderIcon: View,
    val selectFolderLockIcon: View,
    val selectFolderText: TextView,
    val lockIcon: View,
    val timesPerLabel: TextView,
    val timesPerCount: EditText,
    val streakName: EditText,
    val dailyButton: TextView,
    val weeklyButton: TextView,
    val monthlyButton: TextView,
    val setReminderButton: View,
    override val stackSelectionOverlay: OverlayStackSelectionBinding,
    val publicToggle: CompoundButton,
    val publicLabel: View,
    val suggestedStreaksButton: View,
    val saveButton: TextView,
    val streakTemplatesOverlay: StreakTemplatesBinding,
    val exitStreakOverlay: OverlayExitStreakBinding
) : CategoryBinding, StackSelectionHostBinding {
    /**
     * This alias makes code using CategoryBinding and code using categoryRecycler work on the same
     * RecyclerView.
     */
    override val recyclerView get() = categoryRecycler

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentStreakCreationBinding {
            // T is inferred from the constructor parameter each call fills, so every lookup is
            // cast to that parameter's type. A view of the wrong type fails when bind runs, not at
            // compile time.
            fun <T : View> v(id: Int): T = requireChildViewById(id, view)
            // The arguments follow the constructor's declaration order exactly, and the many
            // View-typed ones would still compile if swapped.
            return FragmentStreakCreationBinding(view, SelectedStackBinding(v(R.id.selected_stack)), v(R.id.category_recycler),
                v(R.id.cancel_button), v(R.id.back_arrow), v(R.id.select_folder_button), v(R.id.select_folder_icon),
                v(R.id.select_folder_lock_icon), v(R.id.select_folder_text), v(R.id.lock_icon), v(R.id.times_per_label),
                v(R.id.times_per_count), v(R.id.streak_name), v(R.id.daily_button), v(R.id.weekly_button), v(R.id.monthly_button),
                v(R.id.set_reminder_button), OverlayStackSelectionBinding(v(R.id.stack_selection_overlay)), v(R.id.public_toggle),
                v(R.id.public_label), v(R.id.suggested_streaks_button), v(R.id.save_button),
                StreakTemplatesBinding(v(R.id.streak_templates_overlay)), OverlayExitStreakBinding(v(R.id.exit_streak_overlay)))
        }
    }
}
