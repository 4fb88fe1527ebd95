package com.evbedor.baby.photo.diandu

import com.blankj.utilcode.util.FileIOUtils
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult
import com.evbedor.lib.utils.JsonFactory

/**
 * Saves the recognition of a demo image beside it (savePath + ".json"), with its sentence lines
 * and without the dewarped image data, as the take-photo screen saves its results.
 */
class DemoRecognizeSubscriber(private val savePath: String) : RetrofitSubscriber<DianduRecognizeResult>() {
    override fun onNext(result: DianduRecognizeResult) {
        if (result.regions.isEmpty()) return
        result.dewarped = ""
        DianduTakePhotoActivity.addSentenceLines(result)
        FileIOUtils.writeFileFromString("$savePath.json", JsonFactory.toJson(result))
    }
}
