package com.obvotec.agylia.agylia.LoginFlow

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ConfigAdaptor(val controller: LoginController, val buttons: ArrayList<String>) : RecyclerView.Adapter<ConfigAdaptor.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("skeleton")
    }

    override fun getItemCount(): Int {
        TODO("skeleton")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("skeleton")
    }
}
