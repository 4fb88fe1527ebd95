/*
 * Builds one greenDAO session over a database. Each of the two entity DAOs gets its own copy of
 * the shared configuration, with an identity scope of the requested type. The DAOs are then
 * registered so the session's generic insert and query calls send each entity class to its DAO.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mathExamEntityDaoConfig;
    private final DaoConfig mathCalcResultDaoConfig;

    private final MathExamEntityDao mathExamEntityDao;
    private final MathCalcResultDao mathCalcResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config from the map is cloned before its identity scope is set, so the scope belongs
        // to this session's copy and not to the shared map entry.
        mathExamEntityDaoConfig = daoConfigMap.get(MathExamEntityDao.class).clone();
        mathExamEntityDaoConfig.initIdentityScope(type);

        mathCalcResultDaoConfig = daoConfigMap.get(MathCalcResultDao.class).clone();
        mathCalcResultDaoConfig.initIdentityScope(type);

        mathExamEntityDao = new MathExamEntityDao(mathExamEntityDaoConfig, this);
        mathCalcResultDao = new MathCalcResultDao(mathCalcResultDaoConfig, this);

        registerDao(MathExamEntity.class, mathExamEntityDao);
        registerDao(MathCalcResult.class, mathCalcResultDao);
    }
    
    /**
     * Drops the cached entities from both identity scopes, so later loads read their rows from the
     * database again.
     */
    public void clear() {
        mathExamEntityDaoConfig.clearIdentityScope();
        mathCalcResultDaoConfig.clearIdentityScope();
    }

    public MathExamEntityDao getMathExamEntityDao() {
        return mathExamEntityDao;
    }

    public MathCalcResultDao getMathCalcResultDao() {
        return mathCalcResultDao;
    }

}
