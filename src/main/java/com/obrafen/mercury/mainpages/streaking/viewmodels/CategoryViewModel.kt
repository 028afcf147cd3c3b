/*
 * Shows tags from CategoryModel in a list that can live in either a category binding or a
 * collaborative binding, so it takes the general BindingHolder and narrows it by type. The
 * snapshot and flow in pages both come from the model's tags. Selecting goes through the model:
 * each tag is selected, the model commits once, and the adapter then redraws every row.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import ui.BindingHolder
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.Tag
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import j9.CategoryAdapter
import k9.CategoryModel
import kotlinx.coroutines.flow.Flow
import n9.CategorySelectListener
import o8.CategoryBinding
import o8.CollaborativeBinding

@HiltViewModel
class CategoryViewModel @Inject constructor(private val model: CategoryModel, private val adapter: CategoryAdapter) : BaseRecyclerViewModel<Tag, BindingHolder>() {

    override val dataSource: DataSource
        get() = model
    override val baseAdapter: BaseAdapter
        get() = adapter

    /**
     * Only CategoryBinding and CollaborativeBinding are accepted. Any other holder throws, so
     * callers must pass one of these two.
     */
    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        when(binding){
            is CategoryBinding ->{
                return binding.recyclerView
            }
            is CollaborativeBinding ->{
                return binding.recyclerView
            }
            else ->{
                throw Exception("Invalid Binding")
            }
        }
    }

    /**
     * Pairs the current tag list, which may be null, with the tags flow for later updates.
     */
    override val pages: Pair<List<Tag>?, Flow<List<Tag>?>>
        get() = Pair(model.tags.value, model.tags)

    var onCategorySelected: (Tag) -> Unit = { }

    val categories get() = model

    /**
     * Selects every tag before one single commit. For example, three tags lead to three select
     * calls, one commit and one full redraw. An empty list still commits and redraws.
     */
    suspend fun selectCategories(tags: List<Tag>){
        tags.forEach { tag ->
            model.select(tag)
        }
        model.commit()
        // notifyDataSetChanged rebinds all visible rows, because the rows that changed are not
        // tracked here.
        adapter.notifyDataSetChanged()
    }


    suspend fun selectCategory(tag: Tag){
        model.select(tag)
        model.commit()
        adapter.notifyDataSetChanged()
    }

    /**
     * Other holder types are silently ignored here, whereas getRecyclerView throws for them.
     */
    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        when(binding){
            is CategoryBinding, is CollaborativeBinding ->{
                adapter.notifyDataSetChanged()
                adapter.listener =  CategorySelectListener(viewModel = this)
            }
        }
    }
}
