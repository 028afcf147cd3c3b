/*
 * Hosts the app's navigation graph and, when created, loads the session and streak data before
 * inflating its layout. Screens reach it for a gallery picker, for toasts, for the shared session
 * state, and for jumps to sign-in or out of the tutorial. The gallery picker copies the picked
 * content into the cache directory and hands the copy's path to onImagePicked. The network monitor
 * gets a navigator that routes through the same NavHostFragment's controller that the other
 * navigation here uses.
 */
package com.obrafen.mercury

import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.streaking.StackDataModel
import dagger.hilt.android.AndroidEntryPoint
import datamodel.StreakDataModel
import forms.enterApp
import groupmodels.RecommendedStreaksModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.NetworkMonitor
import state.PostEditingState

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel
    @Inject lateinit var recommendedStreaksModel: RecommendedStreaksModel
    @Inject lateinit var stackDataModel: StackDataModel
    @Inject lateinit var networkMonitor: NetworkMonitor

    var handleNestedFragmentsFlow: () -> Unit = {}

    /** Gets the path of a copy of what the user picks in the gallery. */
    var onImagePicked: (String) -> Unit = {}
    /**
     * A cancelled pick gives a null uri and is ignored. Otherwise the content is copied to a new
     * cache file, named with the current nanoTime so repeated picks do not overwrite each other,
     * and the callback gets a plain file path.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        val copy = File(cacheDir, "picked-" + System.nanoTime())
        contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use(input::copyTo) }
        onImagePicked(copy.path)
    }

    /**
     * The type is a MIME filter passed straight to GetContent; by default any image can be picked.
     */
    fun openImageGallery(type: String = "image/*") = gallery.launch(type)

    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The NavHostFragment is looked up on each navigation, so this only works after
        // setContentView below has inflated the layout that contains it.
        networkMonitor.navigator = { (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(it) }
        // The screens read the signed-in user, their streaks and stacks as soon as they show, so they show once those are loaded.
        lifecycleScope.launch {
            // These calls run one after another in this order, and the layout is set only after
            // the last one returns.
            state.loadMe()
            streakDataModel.fetchStreaks()
            recommendedStreaksModel.load()
            stackDataModel.load()
            setContentView(R.layout.activity_main)
        }
    }

    fun session() = state

    /** Opens sign-in, with nothing to go back to. */
    fun navigateToLogin() {
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // If the graph has no newUserFragment node, this falls back to the graph's start
        // destination.
        val login = nav.graph.findNode(R.id.newUserFragment)?.id ?: nav.graph.startDestinationId
        // Popping up to the graph's own id, inclusive, clears the whole back stack, so Back leaves
        // the app instead of returning to an earlier screen.
        nav.navigate(login, null, NavOptions.Builder().setPopUpTo(nav.graph.id, true).build())
    }

    /** Leaves the tutorial for the app's start screen. */
    fun finishTutorialFlow() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.enterApp()
}
