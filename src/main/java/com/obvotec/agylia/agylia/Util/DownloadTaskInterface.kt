/*
 * Result callbacks of DownloadTask, called once on the main thread when the task ends.
 */
package com.obvotec.agylia.agylia.Util

interface DownloadTaskInterface {
    fun downloadFinished()
    fun downloadFail()
}
