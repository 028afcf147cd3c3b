/*
 * Sets a tag row's selected state whenever the row is bound.
 */
package v8

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.mainpages.feed.viewmodels.OldCommunitySelectionViewModel
import n8.CommunityModel
import ui.BindingHolder

/** A tag row that shows marks whether the tag is picked. */
class TagBindCallback(private val viewModel: OldCommunitySelectionViewModel, binding: BindingHolder, scope: LifecycleCoroutineScope) :
    (View, Tag) -> Unit {
    override fun invoke(row: View, tag: Tag) {
        // The selection is read once at bind time, so a row's mark changes only when the row is
        // rebound. dataSource must be a CommunityModel.
        row.isSelected = tag in (viewModel.dataSource as CommunityModel).selected.value
    }
}
