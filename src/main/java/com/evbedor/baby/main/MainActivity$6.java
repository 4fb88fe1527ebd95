/*
 * Stores the user's grade-level data in GradleConfigManager. The level list is stored only when
 * non-empty, and the level number and name only when userLevel is present, so a partial reply
 * keeps earlier values. Errors are swallowed and the activity is not kept.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.GradleLevelEntity;

class MainActivity$6 extends RetrofitSubscriber<GradleLevelEntity> {
  MainActivity$6(MainActivity activity) {
  }

  public void onNext(GradleLevelEntity gradleLevelEntity) {
    if (gradleLevelEntity != null) {
      if (gradleLevelEntity.levelList != null && !gradleLevelEntity.levelList.isEmpty()) {
        GradleConfigManager.getInstance().setUserLevelList(gradleLevelEntity.levelList);
      }
      if (gradleLevelEntity.userLevel != null) {
        GradleConfigManager.getInstance().setUserLevel(gradleLevelEntity.userLevel.level, gradleLevelEntity.userLevel.name);
      }
    }
  }

  public void onError(Throwable e) {
  }
}
