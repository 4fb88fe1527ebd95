/*
 * greenDAO session that owns the single VideoCompletionDao, built from a shared map of DAO
 * configs.
 */
package com.evbedor.baby.exam.config;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig videoCompletionDaoConfig;

    private final VideoCompletionDao videoCompletionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so clear() here leaves
        // other sessions' caches alone.
        videoCompletionDaoConfig = daoConfigMap.get(VideoCompletionDao.class).clone();
        videoCompletionDaoConfig.initIdentityScope(type);

        videoCompletionDao = new VideoCompletionDao(videoCompletionDaoConfig, this);

        // Registering lets generic session calls such as insertOrReplace route VideoCompletion
        // entities to this DAO.
        registerDao(VideoCompletion.class, videoCompletionDao);
    }
    
    public void clear() {
        // Empties the cached entities; rows stored in the database are untouched.
        videoCompletionDaoConfig.clearIdentityScope();
    }

    public VideoCompletionDao getVideoCompletionDao() {
        return videoCompletionDao;
    }

}
