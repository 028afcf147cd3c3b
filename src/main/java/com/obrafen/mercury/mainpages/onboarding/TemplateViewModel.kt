/*
 * Supplies the onboarding template list to a shared recycler base class by exposing the injected
 * adapter and model, attaching click and selection handlers to the adapter on bind, and picking
 * the RecyclerView from whichever binding type it receives.
 */
package com.obrafen.mercury.mainpages.onboarding

import adapters.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.DataSource
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.TemplateStreak
import dagger.hilt.android.lifecycle.HiltViewModel
import databinding.FragmentOnboardBinding
import databinding.StreakTemplatesBinding
import javax.inject.Inject
import onboard.TemplateAdapter
import onboard.TemplateItemClickHandler
import onboard.TemplateModel
import onboard.TemplateSelectionHandler
import ui.BindingHolder
import viewmodels.BaseRecyclerViewModel

@HiltViewModel
class TemplateViewModel @Inject constructor(
    val model: TemplateModel, val templateAdapter: TemplateAdapter
) : BaseRecyclerViewModel<OnboardTemplate, BindingHolder>() {

    override val adapter: BaseAdapter get() = templateAdapter
    /**
     * The injected model serves as the data source, so the base class reads templates from it.
     */
    override val dataSource: DataSource get() = model

    /**
     * Defaults to a no-op until a caller, such as the onboarding fragment, assigns a handler.
     */
    var onStreakSelected: (TemplateStreak) -> Unit = {}

    /**
     * Handlers are assigned, not added, so each bind replaces the previous ones.
     */
    override fun onBind(binding: BindingHolder, scope: LifecycleCoroutineScope) {
        // set item click listener on the adapter
        templateAdapter.onItemClick = TemplateItemClickHandler(this)
        templateAdapter.onItemSelected = TemplateSelectionHandler(this)
    }

    /**
     * Any other binding type throws an Error.
     */
    override fun recyclerView(binding: BindingHolder): RecyclerView = when (binding) {
        is FragmentOnboardBinding -> binding.streakTemplatesOverlay.categoryRecycler
        is StreakTemplatesBinding -> binding.categoryRecycler

        else -> throw Error("Attempting to bind stack on unsupported view binding")
    }

}
