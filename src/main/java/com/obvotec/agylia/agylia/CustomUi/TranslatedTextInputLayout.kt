/*
 * Looks up hint and error text, lowercased, in the application's translation map as each is set.
 * The text is kept when the map has no entry or there is no map.
 */
package com.obvotec.agylia.agylia.CustomUi

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.obvotec.agylia.agylia.AgyliaApplication

/** A TextInputLayout whose hint and error are shown translated. */
class TranslatedTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    private fun translate(text: CharSequence?): CharSequence? {
        // Text passes through unchanged when the application context is not an AgyliaApplication.
        val map = (context.applicationContext as? AgyliaApplication)?.translationMap ?: return text
        return text?.let { map[it.toString().lowercase()] ?: it }
    }

    override fun setHint(hint: CharSequence?) {
        super.setHint(translate(hint))
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(translate(errorText))
    }
}
