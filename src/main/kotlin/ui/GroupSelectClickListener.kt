/*
 * Builds a bottom sheet when clicked and wires a group-selection view model to it. The sheet's
 * list fills from a group model once that model has loaded. The picked group's name goes into the
 * post layout's label and its id goes into the fragment, then the sheet closes. Only n of 0 does
 * anything.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment
import com.obrafen.mercury.mainpages.feed.viewmodels.PostGroupSelectionViewModel
import databinding.PostCreationLayoutBinding
import kotlinx.coroutines.launch
import o8.FragmentGroupSelectionBinding
import x8.GroupModel

/** Opens a sheet of the user's groups; the group picked is the one the post is made for. */
class GroupSelectClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // target must be a PostFragment here, and extra must be a PostCreationLayoutBinding
            // when a group is picked; other types throw ClassCastException at click time.
            0 -> with(target as PostFragment) {
                val sheet = BottomSheetDialog(requireContext())
                val groups = FragmentGroupSelectionBinding.bind(LayoutInflater.from(sheet.context).inflate(R.layout.fragment_group_selection, null))
                sheet.setContentView(groups.root)
                val viewModel = ViewModelProvider(this)[PostGroupSelectionViewModel::class.java]
                // The coroutine below is bound to the fragment's view lifecycle, so loading and
                // collecting stop when the view is destroyed.
                val scope = viewLifecycleOwner.lifecycleScope
                viewModel.bind(groups, scope)
                // This is assigned after bind. Dismissing inside the handler means a single pick
                // ends the selection.
                viewModel.onGroupSelected = { group ->
                    (extra as PostCreationLayoutBinding).groupNameText.text = group.name
                    groupId = group.id
                    sheet.dismiss()
                }
                groups.groupRecycler.adapter = viewModel.baseAdapter
                val model = viewModel.dataSource as GroupModel
                // load finishes before collect starts, so the adapter's first submit already has
                // the filtered list. collect then keeps submitting later changes until the scope
                // is cancelled.
                scope.launch {
                    model.load()
                    model.groups.collect(viewModel.baseAdapter::submit)
                }
                sheet.show()
            }
        }
    }
}
