/*
 * Holds the greenDAO session for the dictation table, with a single DAO for YuWenDictationContent.
 * The constructor copies that DAO's config from the map, gives the copy an identity scope of the
 * requested type, builds the DAO and registers it under the entity class. clear empties that
 * identity scope.
 */
package com.evbedor.baby.yuwen.dictation.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig yuWenDictationContentDaoConfig;

    private final YuWenDictationContentDao yuWenDictationContentDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain an entry for YuWenDictationContentDao.class. Cloning keeps this
        // session's identity scope apart from other sessions built from the same map.
        yuWenDictationContentDaoConfig = daoConfigMap.get(YuWenDictationContentDao.class).clone();
        yuWenDictationContentDaoConfig.initIdentityScope(type);

        yuWenDictationContentDao = new YuWenDictationContentDao(yuWenDictationContentDaoConfig, this);

        registerDao(YuWenDictationContent.class, yuWenDictationContentDao);
    }
    
    public void clear() {
        yuWenDictationContentDaoConfig.clearIdentityScope();
    }

    public YuWenDictationContentDao getYuWenDictationContentDao() {
        return yuWenDictationContentDao;
    }

}
