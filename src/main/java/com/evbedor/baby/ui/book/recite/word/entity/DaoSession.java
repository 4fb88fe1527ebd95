/*
 * Sets up a greenDAO session holding one DAO for recite-word results. The constructor clones the
 * shared config for ReciteWordEntityDao and gives the clone an identity scope of the requested
 * type. It then builds the DAO over that clone and registers it under ReciteWordEntity, so generic
 * session calls like insertOrReplace reach it.
 */
package com.evbedor.baby.ui.book.recite.word.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig reciteWordEntityDaoConfig;

    private final ReciteWordEntityDao reciteWordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same config map.
        reciteWordEntityDaoConfig = daoConfigMap.get(ReciteWordEntityDao.class).clone();
        reciteWordEntityDaoConfig.initIdentityScope(type);

        reciteWordEntityDao = new ReciteWordEntityDao(reciteWordEntityDaoConfig, this);

        registerDao(ReciteWordEntity.class, reciteWordEntityDao);
    }
    
    /**
     * Drops the cached entity instances, so later reads build fresh objects from the database.
     */
    public void clear() {
        reciteWordEntityDaoConfig.clearIdentityScope();
    }

    public ReciteWordEntityDao getReciteWordEntityDao() {
        return reciteWordEntityDao;
    }

}
