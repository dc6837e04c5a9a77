package com.obvotec.agylia.agylia.Tincan

import android.webkit.WebView
import androidx.fragment.app.Fragment

class FocusedTinCanFragment : Fragment() {
    lateinit var webView: WebView
}
