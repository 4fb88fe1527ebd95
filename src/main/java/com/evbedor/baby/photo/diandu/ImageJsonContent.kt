/*
 * Reads the JSON text stored beside the activity's current image, at its path plus ".json".
 */
package com.evbedor.baby.photo.diandu

import com.blankj.utilcode.util.FileIOUtils

class ImageJsonContent(val act:DianduRecognizeResultAct) {
    fun read():String{
        val jsonPath = act.imagePath + ".json"
        return FileIOUtils.readFile2String(jsonPath)
    }
}
