package com.obvotec.agylia.agylia.LoginFlow.Register

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText

class EditProfileAdaptor : RecyclerView.Adapter<EditProfileAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showMap(field: ProfileField, postcodeInputField: TextInputEditText) {
            TODO("account")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("account")
    }

    override fun getItemCount(): Int {
        TODO("account")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("account")
    }
}
