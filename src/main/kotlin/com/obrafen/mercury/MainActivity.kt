package com.obrafen.mercury

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
