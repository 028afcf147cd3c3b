package com.obrafen.mercury

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import forms.enterApp
import datamodel.StreakDataModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.PostEditingState

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel

    /** Gets the path of a copy of what the user picks in the gallery. */
    var onImagePicked: (String) -> Unit = {}
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        val copy = File(cacheDir, "picked-" + System.nanoTime())
        contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use(input::copyTo) }
        onImagePicked(copy.path)
    }

    fun openImageGallery(type: String = "image/*") = gallery.launch(type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens read the signed-in user and their streaks as soon as they show, so they show once those are loaded.
        lifecycleScope.launch {
            state.loadMe()
            streakDataModel.fetchStreaks()
            setContentView(R.layout.activity_main)
        }
    }

    fun session() = state

    /** Opens sign-in, or the start screen while the graph has no sign-in screen, with nothing to go back to. */
    fun navigateToLogin() {
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val login = nav.graph.findNode(R.id.newUserFragment)?.id ?: nav.graph.startDestinationId
        nav.navigate(login, null, NavOptions.Builder().setPopUpTo(nav.graph.id, true).build())
    }

    /** Leaves the tutorial for the app's start screen. */
    fun finishTutorialFlow() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.enterApp()
}
