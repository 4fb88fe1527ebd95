package com.evbedor.baby.ui.oral2;

import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.oral2.entity.Level1ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.Level2ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.Level2Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewDaoManager;

/**
 * Where an oral-levels practice belongs: the learner's own practice (type_common) or a class
 * homework (type_class). Each keeps its results, level-2 sentences and recordings apart. Screens
 * pass it on as its ordinal.
 */
public enum OralCategory {
    type_common,
    type_class;

    /** Results of all three levels (and, for own practice, the page scores). */
    public OralNewDaoManager getDao() {
        return this == type_common ? Level1Dao.getInstance() : Level1ClassWorkDao.getInstance();
    }

    /** Sentences of level 2 (role play) with their recordings and scores. */
    public OralNewDaoManager getDao2() {
        return this == type_common ? Level2Dao.getInstance() : Level2ClassWorkDao.getInstance();
    }

    /**
     * Folder of the recordings of the preview (level 0) or of a level (1, 2 or 3); a homework's
     * recordings go into a folder of their own under it, named by the homework id.
     */
    public String getSoundPath(int level, String hid) {
        String path;
        if (level == 0) {
            path = FilePathManager.getInstance().getOral2PreviewPath();
        } else if (level == 1) {
            path = FilePathManager.getInstance().getOralLevel1Path();
        } else if (level == 2) {
            path = FilePathManager.getInstance().getOralLevel2Path();
        } else {
            path = FilePathManager.getInstance().getOralLevel3Path();
        }
        if (this == type_class) {
            return path + "/class_" + hid;
        }
        return path;
    }
}
