package com.obvotec.agylia.agylia.Util

import android.content.Context
import android.os.AsyncTask

class DeleteFileTask(val context: Context) : AsyncTask<Any?, Void, Boolean>() {
    override fun doInBackground(vararg params: Any?): Boolean {
        TODO("downloads")
    }
}
