package com.obvotec.agylia.agylia.Util

import java.io.File

object FileUtil {
    /** Deletes a file, or a folder with everything in it. */
    fun deleteRecursive(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursive(it) }
        }
        file.delete()
    }
}
