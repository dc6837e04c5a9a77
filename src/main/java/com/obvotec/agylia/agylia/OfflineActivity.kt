package com.obvotec.agylia.agylia

import android.os.Bundle

/** Shown when the app starts offline with nothing stored. */
class OfflineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offline_activity_layout)
    }
}
