/*
 * Loads a photo's recognition result again from the JSON file stored next to the image, reading it
 * on the IO dispatcher. The parsed result replaces the activity's current one, and the activity
 * then adds sentence lines and sets up the photo.
 */
package com.evbedor.baby.photo.diandu

import com.blankj.utilcode.util.FileIOUtils
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult
import com.evbedor.baby.photo.diandu.entity.TakenPhotoEntity
import com.evbedor.lib.utils.JsonFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TakenPhotoReloader(val act:DianduRecognizeResultAct,val entity:TakenPhotoEntity) {

    suspend fun load(){
        val jsonContent = withContext(Dispatchers.IO) {
            val jsonPath = entity.imgPath + ".json"
            FileIOUtils.readFile2String(jsonPath)
        }
        val result = JsonFactory.fromJson(
            jsonContent, DianduRecognizeResult::class.java
        )
        // Assigned before the null check, so the path changes even if no result is parsed.
        act.imagePath = entity.imgPath
        if (result != null) {
            act.dianduResult = result
            act.checkAndAddSentenceLines(act.dianduResult)
            act.initPhoto()
        }
    }
}
