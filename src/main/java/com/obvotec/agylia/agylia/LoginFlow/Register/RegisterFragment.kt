package com.obvotec.agylia.agylia.LoginFlow.Register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.AgyliaService.UserProfileService
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R

/** Registration: a row per field the platform asks for, a password; submitting registers the user. */
open class RegisterFragment : Fragment() {

    /** The choices of the choice and multi-choice rows, by field label. */
    val registerValues: HashMap<String, Any> = HashMap()

    /** What the text and postcode rows write, by field label. */
    val fieldValues: HashMap<String, Any> = HashMap()

    lateinit var submitButton: Button
    lateinit var passwordText: EditText
    lateinit var messageText: TextView

    val homeActivity: HomeActivity
        get() = activity as HomeActivity

    val userProfileService: UserProfileService
        get() = homeActivity.agyliaApplication.userProfileService

    val fields: Field
        get() = homeActivity.agyliaApplication.getFields() ?: Field()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.register_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        submitButton = view.findViewById(R.id.submit_btn)
        passwordText = view.findViewById(R.id.password_txt)
        messageText = view.findViewById(R.id.message_txt)
        passwordText.doAfterTextChanged { checkFields() }
        submitButton.setOnClickListener { submit() }
        val list = view.findViewById<RecyclerView>(R.id.register_fields_list)
        list.layoutManager = LinearLayoutManager(context)
        // Rows show their answer: none yet.
        fields.fields.forEach { fieldValues[it.label] = "" }
        showFields(list)
        checkFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map dialog is for the rows on screen only.
        homeActivity.setRegisterViewHolder(null)
        homeActivity.setEditViewHolder(null)
    }

    open fun showFields(list: RecyclerView) {
        list.adapter = RegisterFieldsAdaptor(homeActivity, this, fields, fieldValues)
    }

    /** Every answer: what the rows wrote, then the choices. */
    fun answers(): HashMap<String, Any> {
        val answers = HashMap(fieldValues)
        answers.putAll(registerValues)
        return answers
    }

    /** Submitting is possible once every required field, and the password if asked, is filled. */
    fun checkFields() {
        val answers = answers()
        submitButton.isEnabled = fields.fields.filter { it.required }.all { answers[it.label]?.toString()?.isNotBlank() == true } &&
            (passwordText.visibility != View.VISIBLE || passwordText.text.isNotEmpty())
    }

    fun updateRegisterFields(key: String, value: Any) {
        registerValues[key] = value
        checkFields()
    }

    open fun submit() {
        submitButton.isEnabled = false
        userProfileService.register(answers(), passwordText.text.toString()) { error ->
            if (error == null) {
                findNavController().popBackStack()
            } else {
                messageText.text = error
                checkFields()
            }
        }
    }
}
