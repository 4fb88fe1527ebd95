/*
 * Builds one greenDAO session over a database, holding one DAO for TrainingEntity and one for
 * TrainingResult. The constructor clones each shared DaoConfig so that the identity cache chosen
 * by type belongs to this session alone. It then registers each DAO under its entity class so that
 * generic session calls can find it. clear() empties both caches without touching stored rows.
 */
package com.evbedor.baby.ui.listening.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trainingEntityDaoConfig;
    private final DaoConfig trainingResultDaoConfig;

    private final TrainingEntityDao trainingEntityDao;
    private final TrainingResultDao trainingResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config in the map shared with other
        // sessions.
        trainingEntityDaoConfig = daoConfigMap.get(TrainingEntityDao.class).clone();
        trainingEntityDaoConfig.initIdentityScope(type);

        trainingResultDaoConfig = daoConfigMap.get(TrainingResultDao.class).clone();
        trainingResultDaoConfig.initIdentityScope(type);

        trainingEntityDao = new TrainingEntityDao(trainingEntityDaoConfig, this);
        trainingResultDao = new TrainingResultDao(trainingResultDaoConfig, this);

        // This registration is what lets TrainingDbManager.saveResultList call insertOrReplace on
        // the session itself.
        registerDao(TrainingEntity.class, trainingEntityDao);
        registerDao(TrainingResult.class, trainingResultDao);
    }

    public void clear() {
        trainingEntityDaoConfig.clearIdentityScope();
        trainingResultDaoConfig.clearIdentityScope();
    }

    public TrainingEntityDao getTrainingEntityDao() {
        return trainingEntityDao;
    }

    public TrainingResultDao getTrainingResultDao() {
        return trainingResultDao;
    }
}
