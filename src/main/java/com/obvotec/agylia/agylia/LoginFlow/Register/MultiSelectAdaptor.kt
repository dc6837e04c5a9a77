package com.obvotec.agylia.agylia.LoginFlow.Register

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiSelectAdaptor(val selectedMap: LinkedHashMap<String, Int>, val values: Array<String>) : RecyclerView.Adapter<MultiSelectAdaptor.ViewHolder>() {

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
