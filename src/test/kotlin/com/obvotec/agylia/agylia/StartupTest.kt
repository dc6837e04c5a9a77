package com.obvotec.agylia.agylia

import com.obvotec.agylia.agylia.StartUpActivity.SplashFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @Test
    fun launcherShowsTheSplash() {
        val activity = TestSupport.launchStartup().get()
        TestSupport.waitUntil(1) { false }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.your_placeholder) is SplashFragment)
    }
}
