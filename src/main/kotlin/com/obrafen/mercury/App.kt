package com.obrafen.mercury

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        // The options come from the google_* string resources, as the google-services plugin would write them.
        FirebaseApp.initializeApp(this)
    }
}
