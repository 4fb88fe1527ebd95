/*
 * Builds one DAO per entity type (sentences, results, scores) for a single database and registers
 * each with the base session. Each DAO gets its own clone of the shared config, so the identity
 * cache set up here belongs to this session only. clear empties those caches without touching
 * stored rows.
 */
package com.evbedor.baby.ui.oral2.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig oralNewSentenceDaoConfig;
    private final DaoConfig oralResultEntityDaoConfig;
    private final DaoConfig scoreEntityDaoConfig;

    private final OralNewSentenceDao oralNewSentenceDao;
    private final OralResultEntityDao oralResultEntityDao;
    private final ScoreEntityDao scoreEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up for this session off the shared config in the
        // map; a missing map entry throws NullPointerException at clone().
        oralNewSentenceDaoConfig = daoConfigMap.get(OralNewSentenceDao.class).clone();
        oralNewSentenceDaoConfig.initIdentityScope(type);

        oralResultEntityDaoConfig = daoConfigMap.get(OralResultEntityDao.class).clone();
        oralResultEntityDaoConfig.initIdentityScope(type);

        scoreEntityDaoConfig = daoConfigMap.get(ScoreEntityDao.class).clone();
        scoreEntityDaoConfig.initIdentityScope(type);

        oralNewSentenceDao = new OralNewSentenceDao(oralNewSentenceDaoConfig, this);
        oralResultEntityDao = new OralResultEntityDao(oralResultEntityDaoConfig, this);
        scoreEntityDao = new ScoreEntityDao(scoreEntityDaoConfig, this);

        // Registration lets the base session route calls made with an entity class to the matching
        // DAO.
        registerDao(OralNewSentence.class, oralNewSentenceDao);
        registerDao(OralResultEntity.class, oralResultEntityDao);
        registerDao(ScoreEntity.class, scoreEntityDao);
    }
    
    public void clear() {
        // Only cached entity instances are discarded; later reads load fresh objects from the
        // database.
        oralNewSentenceDaoConfig.clearIdentityScope();
        oralResultEntityDaoConfig.clearIdentityScope();
        scoreEntityDaoConfig.clearIdentityScope();
    }

    public OralNewSentenceDao getOralNewSentenceDao() {
        return oralNewSentenceDao;
    }

    public OralResultEntityDao getOralResultEntityDao() {
        return oralResultEntityDao;
    }

    public ScoreEntityDao getScoreEntityDao() {
        return scoreEntityDao;
    }

}
