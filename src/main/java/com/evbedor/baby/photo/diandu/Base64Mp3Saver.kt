/*
 * Decodes a base64 string on the IO dispatcher, writes the bytes to the given file path, then
 * passes that path to the callback.
 */
package com.evbedor.baby.photo.diandu

import android.util.Base64

import com.blankj.utilcode.util.FileIOUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Base64Mp3Saver(val callback: ((String)->Unit),val mp3Path:String,val base64String:String) {

    suspend fun save(){
        withContext(Dispatchers.IO){
            val audioBytes = Base64.decode(base64String, Base64.NO_WRAP)
            FileIOUtils.writeFileFromBytesByStream(
                mp3Path, audioBytes
            )
        }
        // Runs only after the IO block finishes, back on the caller's context.
        callback(mp3Path)
    }
}
