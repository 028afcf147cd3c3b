package com.obrafen.mercury

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.streaking.StackDataModel
import dagger.hilt.android.AndroidEntryPoint
import datamodel.StreakDataModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.PostEditingState

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var streakDataModel: StreakDataModel
    @Inject lateinit var stackDataModel: StackDataModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens read the signed-in user, their streaks and stacks as soon as they show, so they show once those are loaded.
        lifecycleScope.launch {
            state.loadMe()
            streakDataModel.fetchStreaks()
            stackDataModel.load()
            setContentView(R.layout.activity_main)
        }
    }
}
