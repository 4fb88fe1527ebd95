/*
 * Builds one greenDAO session over a database for the three picture-book tables: results,
 * sentences and words. Each DAO gets its own copy of the shared config, so identity-scoped entity
 * caches belong to this session alone. The constructor must clone and initialise each config
 * before creating the DAO that is bound to it and to this session. registerDao then lets the
 * session's generic entity methods find the right DAO by entity class.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pBookResultDaoConfig;
    private final DaoConfig pBookSentenceDaoConfig;
    private final DaoConfig pBookWordDaoConfig;

    private final PBookResultDao pBookResultDao;
    private final PBookSentenceDao pBookSentenceDao;
    private final PBookWordDao pBookWordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below local to this session instead of changing
        // the config held in the shared map. If the map has no entry for a DAO class, get returns
        // null and the clone call throws.
        pBookResultDaoConfig = daoConfigMap.get(PBookResultDao.class).clone();
        pBookResultDaoConfig.initIdentityScope(type);

        pBookSentenceDaoConfig = daoConfigMap.get(PBookSentenceDao.class).clone();
        pBookSentenceDaoConfig.initIdentityScope(type);

        pBookWordDaoConfig = daoConfigMap.get(PBookWordDao.class).clone();
        pBookWordDaoConfig.initIdentityScope(type);

        pBookResultDao = new PBookResultDao(pBookResultDaoConfig, this);
        pBookSentenceDao = new PBookSentenceDao(pBookSentenceDaoConfig, this);
        pBookWordDao = new PBookWordDao(pBookWordDaoConfig, this);

        registerDao(PBookResult.class, pBookResultDao);
        registerDao(PBookSentence.class, pBookSentenceDao);
        registerDao(PBookWord.class, pBookWordDao);
    }
    
    /**
     * Drops the cached entity instances of all three DAOs, so later loads build fresh objects from
     * the rows. The database rows themselves are untouched.
     */
    public void clear() {
        pBookResultDaoConfig.clearIdentityScope();
        pBookSentenceDaoConfig.clearIdentityScope();
        pBookWordDaoConfig.clearIdentityScope();
    }

    public PBookResultDao getPBookResultDao() {
        return pBookResultDao;
    }

    public PBookSentenceDao getPBookSentenceDao() {
        return pBookSentenceDao;
    }

    public PBookWordDao getPBookWordDao() {
        return pBookWordDao;
    }

}
