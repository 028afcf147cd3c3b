package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import androidx.fragment.app.viewModels
import bindings.FeaturedPostsBinding
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupFeaturedPostsViewModel
import dagger.hilt.android.AndroidEntryPoint

/** A page of the group screen: the open group's posts, page by page as the list is scrolled. */
@AndroidEntryPoint(BaseBindingFragment::class)
class GroupFeedPage : Hilt_GroupFeedPage<FeaturedPostsBinding>(FeaturedPostsBinding::bind, R.layout.featured_posts) {
    private val viewModel: GroupFeaturedPostsViewModel by viewModels()

    override fun onViewCreated(view: View) = viewModel.bind(binding, viewLifecycleOwner)
}
