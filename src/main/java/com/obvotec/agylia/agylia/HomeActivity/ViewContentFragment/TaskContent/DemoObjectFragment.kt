package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.TaskContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.obvotec.agylia.agylia.R

class DemoObjectFragment : Fragment() {
    // The argument key for the number this fragment shows
    private val ARG_OBJECT = "object"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout resource that'll be returned
        return inflater.inflate(R.layout.fragment_collection_object, container, false)
    }

    /**
     * The key check matters because getInt returns 0 for a missing key; without the key, the
     * TextView keeps its layout text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the arguments and format them as text in the TextView
        arguments?.takeIf { it.containsKey(ARG_OBJECT) }?.apply {
            val textView: TextView = view.findViewById(R.id.value)
            textView.text = getInt(ARG_OBJECT).toString()
        }
    }
}
