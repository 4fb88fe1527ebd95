/*
 * Builds the session that hands out SpeechResultDao: the constructor copies the shared config,
 * gives the copy an identity scope of the requested type, and registers a DAO built on it for
 * SpeechResult.
 */
package com.evbedor.baby.mingzhu.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig speechResultDaoConfig;

    private final SpeechResultDao speechResultDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session instead of putting
        // it on the config in daoConfigMap.
        speechResultDaoConfig = daoConfigMap.get(SpeechResultDao.class).clone();
        speechResultDaoConfig.initIdentityScope(type);

        speechResultDao = new SpeechResultDao(speechResultDaoConfig, this);

        registerDao(SpeechResult.class, speechResultDao);
    }
    
    /**
     * Empties only this session's cache of entities; stored rows are not touched.
     */
    public void clear() {
        speechResultDaoConfig.clearIdentityScope();
    }

    public SpeechResultDao getSpeechResultDao() {
        return speechResultDao;
    }

}
