package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CurriculumItemAdaptor(val items: ArrayList<com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem>, val entries: ArrayList<com.obvotec.agylia.agylia.Data.Catalogue.Entire>, val activity: com.obvotec.agylia.agylia.BaseActivity) : RecyclerView.Adapter<CurriculumItemAdaptor.ViewHolder>() {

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

    fun lockContent() {
        TODO("skeleton")
    }
}
