/*
 * Holds one greenDAO session over a database, with DAOs for two entity types: oral sentences and
 * oral result entities. The constructor gives each DAO its own copy of the shared config, so the
 * identity scope (the per-session cache of loaded entities) belongs to this session alone. It then
 * builds both DAOs and registers each under its entity class, so generic session calls such as
 * insertOrReplace reach the right DAO.
 */
package com.evbedor.baby.exam.oral.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig programOralSentenceDaoConfig;
    private final DaoConfig programOralResultEntityDaoConfig;

    private final ProgramOralSentenceDao programOralSentenceDao;
    private final ProgramOralResultEntityDao programOralResultEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning matters here: calling initIdentityScope on the shared config would make all
        // sessions share one cache. A missing map entry causes a NullPointerException on this
        // line.
        programOralSentenceDaoConfig = daoConfigMap.get(ProgramOralSentenceDao.class).clone();
        programOralSentenceDaoConfig.initIdentityScope(type);

        programOralResultEntityDaoConfig = daoConfigMap.get(ProgramOralResultEntityDao.class).clone();
        programOralResultEntityDaoConfig.initIdentityScope(type);

        programOralSentenceDao = new ProgramOralSentenceDao(programOralSentenceDaoConfig, this);
        programOralResultEntityDao = new ProgramOralResultEntityDao(programOralResultEntityDaoConfig, this);

        registerDao(ProgramOralSentence.class, programOralSentenceDao);
        registerDao(ProgramOralResultEntity.class, programOralResultEntityDao);
    }
    
    /**
     * Empties only the two entity caches; the database rows and both DAOs stay as they are and
     * remain usable.
     */
    public void clear() {
        programOralSentenceDaoConfig.clearIdentityScope();
        programOralResultEntityDaoConfig.clearIdentityScope();
    }

    public ProgramOralSentenceDao getProgramOralSentenceDao() {
        return programOralSentenceDao;
    }

    public ProgramOralResultEntityDao getProgramOralResultEntityDao() {
        return programOralResultEntityDao;
    }

}
