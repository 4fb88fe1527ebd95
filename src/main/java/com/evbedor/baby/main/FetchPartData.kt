/*
 * Loads the activity's part through the view model using its three ids.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel

fun fetchPartData(model: AIPartHomeViewModel,act: AIStudyPartHomeAct) {
    model.fetchData(act.part.book_id,act.part.unit_top_id,act.part.learn_top_id)
}
