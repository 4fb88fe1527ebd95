/*
 * Creates one DAO each for ExamResult and ExamEntity over a shared database and registers them by
 * entity class. Generic session calls such as insertOrReplace then find the right DAO.
 */
package com.evbedor.baby.ui.hearing.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the hearing database and their identity scopes.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig examResultDaoConfig;
    private final DaoConfig examEntityDaoConfig;

    private final ExamResultDao examResultDao;
    private final ExamEntityDao examEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so this session's entity cache
        // is not shared with the configs in the map or with other sessions.
        examResultDaoConfig = daoConfigMap.get(ExamResultDao.class).clone();
        examResultDaoConfig.initIdentityScope(type);

        examEntityDaoConfig = daoConfigMap.get(ExamEntityDao.class).clone();
        examEntityDaoConfig.initIdentityScope(type);

        examResultDao = new ExamResultDao(examResultDaoConfig, this);
        examEntityDao = new ExamEntityDao(examEntityDaoConfig, this);

        registerDao(ExamResult.class, examResultDao);
        registerDao(ExamEntity.class, examEntityDao);
    }
    
    /**
     * Empties both identity caches, so later reads build fresh objects from the database instead
     * of returning cached ones.
     */
    public void clear() {
        examResultDaoConfig.clearIdentityScope();
        examEntityDaoConfig.clearIdentityScope();
    }

    public ExamResultDao getExamResultDao() {
        return examResultDao;
    }

    public ExamEntityDao getExamEntityDao() {
        return examEntityDao;
    }

}
