package com.obrafen.mercury

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.streaking.StackDataModel
import dagger.hilt.android.AndroidEntryPoint
import datamodel.StreakDataModel
import groupmodels.RecommendedStreaksModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.PostEditingState

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel
    @Inject lateinit var recommendedStreaksModel: RecommendedStreaksModel
    @Inject lateinit var stackDataModel: StackDataModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens read the signed-in user, their streaks and stacks as soon as they show, so they show once those are loaded.
        lifecycleScope.launch {
            state.loadMe()
            streakDataModel.fetchStreaks()
            recommendedStreaksModel.load()
            stackDataModel.load()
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
}
