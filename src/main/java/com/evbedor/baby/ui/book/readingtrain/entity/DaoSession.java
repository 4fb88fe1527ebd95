/*
 * Holds, for one session, the two DAOs of the reading-training database along with their configs.
 * The constructor clones each shared config before giving it an identity scope of the requested
 * type, so cached entities belong to this session only. It then registers each DAO under its
 * entity class, which lets the base session route generic entity operations by class. clear
 * empties both identity caches.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 顶层类。所有可用的DAO对象都有。可以用来启动实体操作如：getExampleDao()。
 */

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig readExamEntityDaoConfig;
    private final DaoConfig trainingEntityDaoConfig;

    private final ReadExamEntityDao readExamEntityDao;
    private final TrainingEntityDao trainingEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, or get returns null and the clone call
        // fails.
        readExamEntityDaoConfig = daoConfigMap.get(ReadExamEntityDao.class).clone();
        readExamEntityDaoConfig.initIdentityScope(type);

        trainingEntityDaoConfig = daoConfigMap.get(TrainingEntityDao.class).clone();
        trainingEntityDaoConfig.initIdentityScope(type);


        readExamEntityDao = new ReadExamEntityDao(readExamEntityDaoConfig, this);
        trainingEntityDao = new TrainingEntityDao(trainingEntityDaoConfig, this);


        registerDao(ReadExamEntity.class, readExamEntityDao);
        registerDao(TrainingEntity.class, trainingEntityDao);

    }

    public void clear() {
        readExamEntityDaoConfig.clearIdentityScope();
        trainingEntityDaoConfig.clearIdentityScope();
    }

    public ReadExamEntityDao getReadExamEntityDao() {
        return readExamEntityDao;
    }

    public TrainingEntityDao getTrainingEntityDao() {
        return trainingEntityDao;
    }

}
