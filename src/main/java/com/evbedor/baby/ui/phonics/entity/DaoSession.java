package com.evbedor.baby.ui.phonics.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one PhonicsEntity DAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig phonicsEntityDaoConfig;

    private final PhonicsEntityDao phonicsEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        // The config is cloned so this session's identity scope is separate from any other session
        // built from the same map.
        phonicsEntityDaoConfig = daoConfigMap.get(PhonicsEntityDao.class).clone();
        phonicsEntityDaoConfig.initIdentityScope(type);
        phonicsEntityDao = new PhonicsEntityDao(phonicsEntityDaoConfig, this);
        registerDao(PhonicsEntity.class, phonicsEntityDao);
    }

    /**
     * Empties the identity cache only; rows stay, and later queries rebuild the entities from the
     * database.
     */
    public void clear() {
        phonicsEntityDaoConfig.clearIdentityScope();
    }

    public PhonicsEntityDao getPhonicsEntityDao() {
        return phonicsEntityDao;
    }
}
