/*
 * Shows a bottom sheet whose content the view model drives. The sheet only inflates the view,
 * hands its binding and view scope to the view model, and passes the pick on to the caller's
 * callback.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.feed.viewmodels.StreakSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStreakSelectionBinding

/** A sheet listing the user's streaks; the one tapped goes to [onStreakSelected]. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StreakPickerSheet : Hilt_StreakPickerSheet() {
    var onStreakSelected: (Streak) -> Unit = {}
    private val viewModel: StreakSelectionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_streak_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambda reads onStreakSelected on each pick, so the caller may assign it before or
        // after the view exists.
        viewModel.onStreakSelected = { onStreakSelected(it) }
        // The view's lifecycle scope ends the view model's work when the view is destroyed.
        viewModel.attach(FragmentStreakSelectionBinding.bind(view), viewLifecycleOwner.lifecycleScope)
    }
}
