/*
 * Builds a greenDAO session that exposes a single DAO, for VideoDetailEntity rows. The constructor
 * clones the shared config from the map so that this session gets its own identity scope,
 * initialises that scope with the given type, creates the DAO on it and registers the DAO so that
 * generic session calls keyed by entity class reach it.
 */
package com.evbedor.baby.ui.dubbing.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig videoDetailEntityDaoConfig;
    private final VideoDetailEntityDao videoDetailEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        videoDetailEntityDaoConfig = daoConfigMap.get(VideoDetailEntityDao.class).clone();
        videoDetailEntityDaoConfig.initIdentityScope(type);
        videoDetailEntityDao = new VideoDetailEntityDao(videoDetailEntityDaoConfig, this);
        registerDao(VideoDetailEntity.class, videoDetailEntityDao);
    }

    /**
     * Empties only the identity cache for VideoDetailEntity; rows in the database are untouched.
     */
    public void clear() {
        videoDetailEntityDaoConfig.clearIdentityScope();
    }

    public VideoDetailEntityDao getVideoDetailEntityDao() {
        return videoDetailEntityDao;
    }

}
