/*
 * The download states of a catalogue item. DownloadManager stores each state in Realm by its name.
 */
package com.obvotec.agylia.agylia.Util

enum class DownloadState {
    DEFAULT, QUEUED, DOWNLOADING, PROCESSING, DOWNLOADED
}
