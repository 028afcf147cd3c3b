package com.obrafen.mercury.mainpages.profile.viewmodels

import androidx.lifecycle.ViewModel
import l8.PostEditingState
import m8.AuthRepository
import m8.ImageManager
import n8.PostEditingModel
import o9.NetworkMonitor
import r8.PostAdapter

/**
 * Keeps state, auth and networking as private properties. The other three arguments are
 * constructor parameters only.
 */
class EditProfileViewModel(
    private val state: PostEditingState,
    private val auth: AuthRepository,
    private val networking: NetworkMonitor,
    imageManager: ImageManager,
    adapter: PostAdapter,
    model: PostEditingModel
) : ViewModel() {
}
