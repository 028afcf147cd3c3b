/*
 * Filters the repository's tags by the search text and hands the sorted result to the recycler
 * screen through tagsFlow, which resolveFeed returns. A change to the repository's tags or to the
 * search field reruns filterTags. A tag is kept when any space-separated query word matches one of
 * the synonyms loaded from a raw resource in bind. Because that synonym table stays empty until
 * bind runs, a non-empty query matches nothing before then. The query is also written, debounced,
 * into the shared editing state, and a tag click stores the chosen tag there.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.BaseAdapter
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.Tag
import com.iamstreaking.streaking.R
import databinding.TagBinding
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.Locale
import org.apache.commons.lang3.StringUtils
import repository.TagRepository
import search.SearchAdapter
import state.PostEditingState

@HiltViewModel
class TagViewModel @Inject constructor(
    val model: TagRepository,
    val searchHandler: SearchAdapter,
    private val state: PostEditingState
) : BaseRecyclerViewModel<Tag, TagBinding>() {
    /**
     * Seeded from the shared state, so the debounced writer in init first writes back the value
     * the state already holds.
     */
    private val queryFlow = MutableStateFlow(state.query.value)
    private val tagsFlow = MutableStateFlow<List<Tag>>(emptyList())
    private var query: String = ""
    /**
     * Keyed by the lowercased first comma-separated entry of each resource row. The value is the
     * whole row including that entry, so the tag name itself counts as one of its synonyms.
     */
    private val synonymMap = HashMap<String, Array<String>>()

    // Tags left out of the filtered list
    private var excludedTags: Set<Tag> = emptySet()

    init {
        viewModelScope.launch {
            // Every emission of the repository's list refilters with the current query, so newly
            // loaded tags appear already filtered.
            model.tags.collect {
                filterTags()
            }
        }
        viewModelScope.launch {
            // Typing "abc" quickly writes only "abc" to the shared state, not "a" and "ab"; local
            // filtering is not debounced.
            queryFlow
                .debounce(100)
                .collect {
                    state.query.value = it
                }
        }
    }

    override fun getModel(): DataSource {
        return model
    }

    override fun getAdapter(): BaseAdapter {
        return searchHandler
    }

    override fun bind(binding: TagBinding, lifecycleScope: LifecycleCoroutineScope) {
        excludedTags = emptySet()
        searchHandler.setListener(object : SearchAdapter.Listener {
            override fun onClick(tag: Tag) {
                state.tag.value = tag
                // Goes back only when the toolbar shows a navigation icon; otherwise the screen
                // stays open after the tag is stored.
                if (binding.toolBar.navigationIcon != null) binding.root.findNavController().navigateUp()
            }
            override fun onBind(viewHolder: ViewHolder, item: Any) {
                viewHolder as TagTemplateBinding
                item as Tag
                viewHolder.tagInitials.text = item.name.getAbbreviation()
                viewHolder.tagTitle.text = item.name
            }
        })
        // Starts loading; results arrive through model.tags, which drives filterTags and the
        // content observer.
        model.getAllTags()
        searchHandler.setContentObserver(object: ContentObserver {
            override fun onContentChange() {
                // An empty repository list shows both the empty and the error views.
                if (model.tags.value.isEmpty()) {
                    binding.empty.root.visible()
                    binding.error.visible()
                    binding.loadingIndicator.hide()
                    binding.tagRecycler.hide()
                } else {
                    binding.tagRecycler.visible()
                    binding.error.hide()
                    binding.empty.root.hide()
                    binding.loadingIndicator.hide()
                    // Detaching and reattaching the adapter makes the RecyclerView drop its
                    // current item views and rebind every item.
                    binding.tagRecycler.adapter = null
                    binding.tagRecycler.adapter = searchHandler
                    binding.tagRecycler.setLayoutManager(WrapContentLinearLayoutManager(binding.root.context))
                }
            }
        })
        binding.searchField.addTextChangedListener {
            query = it.toString()
            queryFlow.value = query
            filterTags()
        }
        binding.root.context.resources.openRawResource(R.raw.community_synonym).bufferedReader(Charsets.UTF_8).use {
            // A row "car,auto,vehicle" becomes the key "car" with synonyms [car, auto, vehicle].
            for (row in it.readText().split("\n")) {
                val eachword = row.split(',').toTypedArray()
                synonymMap[eachword[0].lowercase()] = eachword
            }
        }
    }

    private fun filterTags() {
        val tags = model.tags.value.filter { it !in excludedTags }
        val filteredList = mutableListOf<Tag>()
        for (eachTag in tags) {
            val content = eachTag.name
            val queryList = query.split(" ")
            // An empty query keeps every tag; otherwise one matching word is enough.
            val isThereMatch = query.isEmpty() || queryList.any {
                matches(content, it)
            }
            if (isThereMatch) {
                filteredList.add(eachTag)
            }
        }
        tagsFlow.value = filteredList.sortedBy { it.name }
    }

    // Short words are matched fuzzily against the tag's synonyms, other words by substring
    private fun matches(content: String, word: String): Boolean {
        // A tag whose name has no row in the synonym table never matches a word.
        val synonyms = synonymMap[content.lowercase()] ?: return false
        val word = word.lowercase()
        // The fuzzy threshold comes from the whole query's length, not the word's. For the query
        // "car", a synonym needs a score of at least 2.4.
        return if (word.length in 1..3) {
            synonyms.any { StringUtils.getFuzzyDistance(
                word,
                it.lowercase(),
                Locale.ENGLISH
            ) >= query.length * 0.80 }
        } else {
            // Longer words match as substrings, so "vehic" matches the synonym "vehicle".
            synonyms.any {
                it.lowercase().contains(word)
            }
        }
    }

    /**
     * Pairs the current snapshot with the flow that carries later filter results.
     */
    override fun resolveFeed(): Pair<List<Tag>, Flow<List<Tag>>> = tagsFlow.value to tagsFlow

    override fun getRecyclerView(binding: TagBinding): RecyclerView {
        return binding.tagRecycler
    }
}
