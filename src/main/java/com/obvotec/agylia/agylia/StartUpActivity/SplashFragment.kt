/*
 * Shows the splash layout and holds no state. newInstance returns a new fragment on each call.
 */
package com.obvotec.agylia.agylia.StartUpActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvotec.agylia.agylia.R

/** The splash screen shown while start-up waits for the connection state. */
class SplashFragment : Fragment() {

    companion object {
        fun newInstance(): SplashFragment = SplashFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }
}
