/*
 * Sets up a greenDAO session that holds the page DAO and the result DAO, each with its own copy of
 * the shared configuration. It registers both DAOs by entity class so the session can find them.
 */
package com.evbedor.baby.ui.picturebook.record;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordPageDaoConfig;
    private final DaoConfig recordResultDaoConfig;

    private final RecordPageDao recordPageDao;
    private final RecordResultDao recordResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config is cloned so that this session's identity scope (its entity cache) is
        // its own, and clear affects only this session.
        recordPageDaoConfig = daoConfigMap.get(RecordPageDao.class).clone();
        recordPageDaoConfig.initIdentityScope(type);

        recordResultDaoConfig = daoConfigMap.get(RecordResultDao.class).clone();
        recordResultDaoConfig.initIdentityScope(type);

        recordPageDao = new RecordPageDao(recordPageDaoConfig, this);
        recordResultDao = new RecordResultDao(recordResultDaoConfig, this);

        // Registration lets generic session calls such as insertOrReplace(recordPage) find the DAO
        // from the entity's class.
        registerDao(RecordPage.class, recordPageDao);
        registerDao(RecordResult.class, recordResultDao);
    }
    
    /**
     * Empties the cached entities only. Rows in the database stay untouched.
     */
    public void clear() {
        recordPageDaoConfig.clearIdentityScope();
        recordResultDaoConfig.clearIdentityScope();
    }

    public RecordPageDao getRecordPageDao() {
        return recordPageDao;
    }

    public RecordResultDao getRecordResultDao() {
        return recordResultDao;
    }

}
