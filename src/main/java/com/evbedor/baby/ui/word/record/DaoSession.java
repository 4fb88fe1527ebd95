/*
 * Holds one greenDAO session over a database with a single WordRecordEntityDao for
 * WordRecordEntity. The constructor copies the shared DaoConfig so this session owns its own
 * identity scope of the requested type, and clear empties that scope.
 */
package com.evbedor.baby.ui.word.record;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wordRecordEntityDaoConfig;

    private final WordRecordEntityDao wordRecordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity-scope cache separate from any other session
        // built from the same config map.
        wordRecordEntityDaoConfig = daoConfigMap.get(WordRecordEntityDao.class).clone();
        wordRecordEntityDaoConfig.initIdentityScope(type);

        wordRecordEntityDao = new WordRecordEntityDao(wordRecordEntityDaoConfig, this);

        // Registration lets the session's generic entity methods find this DAO for
        // WordRecordEntity.
        registerDao(WordRecordEntity.class, wordRecordEntityDao);
    }
    
    public void clear() {
        wordRecordEntityDaoConfig.clearIdentityScope();
    }

    public WordRecordEntityDao getWordRecordEntityDao() {
        return wordRecordEntityDao;
    }

}
