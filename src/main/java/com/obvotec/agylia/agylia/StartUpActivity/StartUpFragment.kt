/*
 * Inflates the start-up layout and exposes its progress bar through the public progress field, so
 * the start-up code can move the bar.
 */
package com.obvotec.agylia.agylia.StartUpActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.obvotec.agylia.agylia.R

/** The loading screen: its bar follows the start-up steps. */
class StartUpFragment : Fragment() {

    /**
     * Null until onCreateView has run and again whenever the view was not created. Callers must
     * check it before setting the bar.
     */
    var progress: ProgressBar? = null

    companion object {
        fun newInstance(): StartUpFragment = StartUpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_startup, container, false)
        progress = view.findViewById(R.id.startup_progress)
        return view
    }
}
