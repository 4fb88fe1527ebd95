/*
 * Ties the two cache DAOs to one database, so the same session object can insert and query both
 * page and sentence entities by entity class. Each DAO gets its own copy of its config, with an
 * identity scope of the requested type, and clear empties both scopes.
 */
package com.evbedor.baby.ui.oral2.cache;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sentenceCacheEntityDaoConfig;
    private final DaoConfig pageEntityDaoConfig;

    private final SentenceCacheEntityDao sentenceCacheEntityDao;
    private final PageEntityDao pageEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config map. The map must
        // hold both DAO classes, or the clone call fails on null.
        sentenceCacheEntityDaoConfig = daoConfigMap.get(SentenceCacheEntityDao.class).clone();
        sentenceCacheEntityDaoConfig.initIdentityScope(type);

        pageEntityDaoConfig = daoConfigMap.get(PageEntityDao.class).clone();
        pageEntityDaoConfig.initIdentityScope(type);

        sentenceCacheEntityDao = new SentenceCacheEntityDao(sentenceCacheEntityDaoConfig, this);
        pageEntityDao = new PageEntityDao(pageEntityDaoConfig, this);

        // Registration lets the session's class-based methods, such as insertOrReplace and
        // queryBuilder, find the right DAO.
        registerDao(SentenceCacheEntity.class, sentenceCacheEntityDao);
        registerDao(PageEntity.class, pageEntityDao);
    }
    
    /**
     * Drops the cached entity instances only; rows in the database stay as they are.
     */
    public void clear() {
        sentenceCacheEntityDaoConfig.clearIdentityScope();
        pageEntityDaoConfig.clearIdentityScope();
    }

    public SentenceCacheEntityDao getSentenceCacheEntityDao() {
        return sentenceCacheEntityDao;
    }

    public PageEntityDao getPageEntityDao() {
        return pageEntityDao;
    }

}
