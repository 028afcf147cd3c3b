package n9

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.mainpages.streaking.viewmodels.CategoryViewModel
import kotlinx.coroutines.launch

/** A tapped category chip toggles that category, then tells the screen. */
class CategorySelectListener(private val viewModel: CategoryViewModel) : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        viewModel.viewModelScope.launch {
            viewModel.selectCategory(tag)
            viewModel.onCategorySelected(tag)
        }
    }
}
