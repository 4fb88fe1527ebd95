/*
 * Sets up one greenDAO session over an open database with three DAOs: recite word results, parts
 * and study records. The constructor copies each DAO's config from the shared map, sets it up with
 * the requested identity scope type, and builds the DAO against this session. It then registers
 * each DAO under its entity class, so the session's generic calls such as insertOrReplace(entity)
 * reach the right table. clear() empties the cached entities of all three DAOs.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig reciteWordResultDaoConfig;
    private final DaoConfig partEntityDaoConfig;
    private final DaoConfig studyRecordEntityDaoConfig;

    private final ReciteWordResultDao reciteWordResultDao;
    private final PartEntityDao partEntityDao;
    private final StudyRecordEntityDao studyRecordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The map must hold a config for each of the three DAO classes. Cloning gives this session
        // its own identity scope instead of sharing one with other sessions built from the same
        // map.
        reciteWordResultDaoConfig = daoConfigMap.get(ReciteWordResultDao.class).clone();
        reciteWordResultDaoConfig.initIdentityScope(type);

        partEntityDaoConfig = daoConfigMap.get(PartEntityDao.class).clone();
        partEntityDaoConfig.initIdentityScope(type);

        studyRecordEntityDaoConfig = daoConfigMap.get(StudyRecordEntityDao.class).clone();
        studyRecordEntityDaoConfig.initIdentityScope(type);

        reciteWordResultDao = new ReciteWordResultDao(reciteWordResultDaoConfig, this);
        partEntityDao = new PartEntityDao(partEntityDaoConfig, this);
        studyRecordEntityDao = new StudyRecordEntityDao(studyRecordEntityDaoConfig, this);

        // Registration by entity class is what lets ReciteWordManager call
        // getDaoSession().insertOrReplace(entity) without naming a DAO.
        registerDao(ReciteWordResult.class, reciteWordResultDao);
        registerDao(PartEntity.class, partEntityDao);
        registerDao(StudyRecordEntity.class, studyRecordEntityDao);
    }
    
    /**
     * Only cached entity instances are dropped; rows in the database stay, and later reads rebuild
     * entities from them.
     */
    public void clear() {
        reciteWordResultDaoConfig.clearIdentityScope();
        partEntityDaoConfig.clearIdentityScope();
        studyRecordEntityDaoConfig.clearIdentityScope();
    }

    public ReciteWordResultDao getReciteWordResultDao() {
        return reciteWordResultDao;
    }

    public PartEntityDao getPartEntityDao() {
        return partEntityDao;
    }

    public StudyRecordEntityDao getStudyRecordEntityDao() {
        return studyRecordEntityDao;
    }

}
