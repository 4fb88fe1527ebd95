/*
 * Holds the greenDAO DAOs for OralResult and OralSentence within one session. Each DAO config is
 * cloned from the shared map and given an identity scope of the requested type, so this session
 * caches its entities apart from other sessions. Both DAOs are registered by entity class, so
 * generic session calls such as insertOrReplace route each entity to its DAO.
 */
package com.evbedor.baby.ui.class_.oral.old.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig oralResultDaoConfig;
    private final DaoConfig oralSentenceDaoConfig;

    private final OralResultDao oralResultDao;
    private final OralSentenceDao oralSentenceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        oralResultDaoConfig = daoConfigMap.get(OralResultDao.class).clone();
        oralResultDaoConfig.initIdentityScope(type);

        oralSentenceDaoConfig = daoConfigMap.get(OralSentenceDao.class).clone();
        oralSentenceDaoConfig.initIdentityScope(type);

        oralResultDao = new OralResultDao(oralResultDaoConfig, this);
        oralSentenceDao = new OralSentenceDao(oralSentenceDaoConfig, this);

        registerDao(OralResult.class, oralResultDao);
        registerDao(OralSentence.class, oralSentenceDao);
    }
    
    /**
     * Empties both identity scopes, so later loads build entities from the database instead of
     * returning instances cached in this session.
     */
    public void clear() {
        oralResultDaoConfig.clearIdentityScope();
        oralSentenceDaoConfig.clearIdentityScope();
    }

    public OralResultDao getOralResultDao() {
        return oralResultDao;
    }

    public OralSentenceDao getOralSentenceDao() {
        return oralSentenceDao;
    }

}
