package com.welteria.topislamicringtone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the navigation graph, whose start is the ringtone list. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
