package com.obvotec.agylia.agylia

import android.os.Bundle

/** Shows the pages of a certificate's PDF. */
class PDFRenderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TODO("certificate pdf")
    }
}
