/*
 * Reads the JSON file saved beside a photo on the IO dispatcher and parses it into a recognition
 * result. It then hands the result to the activity, which adds sentence lines and then sets up the
 * photo.
 */
package com.evbedor.baby.photo.diandu

import com.blankj.utilcode.util.FileIOUtils
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult
import com.evbedor.baby.photo.diandu.entity.TakenPhotoEntity
import com.evbedor.lib.utils.JsonFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TakenPhotoLoader(val act:DianduRecognizeResultAct,val entity:TakenPhotoEntity) {

    suspend fun load(){
        val jsonContent = withContext(Dispatchers.IO) {
            val jsonPath = entity.imgPath + ".json"
            FileIOUtils.readFile2String(jsonPath)
        }
        val result = JsonFactory.fromJson(
            jsonContent, DianduRecognizeResult::class.java
        )
        // The image path is set even when parsing gives null, but the result is applied only when
        // it is non-null.
        act.imagePath = entity.imgPath
        if (result != null) {
            act.dianduResult = result
            act.checkAndAddSentenceLines(act.dianduResult)
            act.initPhoto()
        }
    }
}
