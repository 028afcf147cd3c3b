/*
 * Feeds a tag list to a recycler view through the base-class hooks. getRecyclerView takes the
 * recycler from the binding, dataSource and baseAdapter hand over the injected community model and
 * tag adapter, and pages exposes the current tag list with its state flow. bind must run before
 * the adapter is used. It reloads the community model, installs the adapter's click, change and
 * bind callbacks, and fills the synonym map from a raw resource. In search mode it also starts a
 * tag loader and swaps in a search click callback.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.data.database.classes.Tag
import com.iamstreaking.streaking.R
import ui.BindingHolder
import adapters.BaseAdapter
import i8.BaseRecyclerViewModel
import base.DataSource
import state.PostEditingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import o8.FragmentSearchBinding
import r8.TagAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class OldCommunitySelectionViewModel @Inject constructor(
    private val tagRepository: TagAdapter,
    private val communityModel: n8.CommunityModel,
    private val uiState: PostEditingState,
    private val selectionModel: n8.SelectionModel,
) :
    BaseRecyclerViewModel<Tag, BindingHolder>() {

    /**
     * Tags shown in the list, empty at first.
     */
    private val tagFlow = MutableStateFlow(listOf<Tag>())

    /**
     * Action for a tag; does nothing by default.
     */
    private val onTagSelected: (Tag) -> Unit = TagNoOpAction

    init {
        MutableStateFlow(uiState.tagSearchQuery.value)
    }

    object TagNoOpAction : (Tag) -> Unit {
        override fun invoke(p1: Tag) {
            // NO OP
        }

    }

    override fun getRecyclerView(binding: BindingHolder): RecyclerView {
        return when (binding) {
            is FragmentSearchBinding -> binding.tagRecycler
            else -> {
                // Any binding other than FragmentSearchBinding fails at once, so only the search
                // layout is supported here.
                throw IllegalStateException("Unsupported view Binding")
            }
        }
    }

    override val dataSource: DataSource get() {
        return communityModel
    }

    override val pages: Pair<List<Tag>?, Flow<List<Tag>?>> get() {
        // The pair gives a snapshot of the current list plus the flow for later updates, and both
        // start from an empty list.
        return Pair(tagFlow.value, tagFlow)
    }

    /**
     * Synonym rows read from the raw resource, keyed by their lowercased first entry.
     */
    private val synonymMap = HashMap<String, Array<String>>()

    override val baseAdapter: BaseAdapter get() {
        return tagRepository
    }


    override fun bind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        communityModel.reload()

        tagRepository.onTagClick = v8.TagClickCallback(this)
        tagRepository.onTagChange = v8.TagChangeCallback(this)
        // The binding type sets search mode, and bind reads the flag again below to decide whether
        // a loader starts.
        tagRepository.searchMode = binding is FragmentSearchBinding

        binding.root.context.resources
            .openRawResource(R.raw.community_synonym).bufferedReader().use { reader ->
                val lines = reader.readText().split("\n").toTypedArray()
                // Each line is split on commas, and the whole row, in its original case, is stored
                // under its lowercased first entry. For example, "Cats,Kitty" is stored under
                // "cats" as ["Cats", "Kitty"]. A later row with the same key replaces the earlier
                // one, including rows left from an earlier bind.
                lines.forEach { line ->
                    val parts = line.split(',').toTypedArray()
                    val key = parts[0].lowercase()

                    synonymMap[key] = parts
                }
            }


        // This is installed after the synonym map is filled, so the map is complete before this
        // callback is in place.
        tagRepository.onTagBind = v8.TagBindCallback(this, binding, scope)
        if (tagRepository.searchMode) {
            scope.launchWhenStarted(v8.SearchTagLoader(this, null))

            // This replaces the click callback set earlier in bind, so in search mode the search
            // callback handles tag clicks.
            tagRepository.onTagClick = v8.SearchTagClickCallback(this)
        }


    }


}
