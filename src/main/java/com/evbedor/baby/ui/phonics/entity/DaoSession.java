/*
 * Groups the greenDAO access objects for PhonicsEntity and PhoneticExamResult over one database.
 * Each DAO gets its own copy of its configuration with this session's identity scope, so objects
 * cached here are not shared with other sessions.
 */
package com.evbedor.baby.ui.phonics.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResult;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResultDao;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig phonicsEntityDaoConfig;

    private final PhonicsEntityDao phonicsEntityDao;

    private final DaoConfig phoneticExamResultDaoConfig;

    private final PhoneticExamResultDao phoneticExamResultDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        // Cloning keeps the session's identity scope out of the shared config map; the map must
        // contain both DAO classes.
        phonicsEntityDaoConfig = daoConfigMap.get(PhonicsEntityDao.class).clone();
        phonicsEntityDaoConfig.initIdentityScope(type);
        phonicsEntityDao = new PhonicsEntityDao(phonicsEntityDaoConfig, this);
        // Registering by entity class lets session-level calls such as insertOrReplace(entity)
        // find the matching DAO.
        registerDao(PhonicsEntity.class, phonicsEntityDao);
        // PhonicsDbManager stores the exam results of the phonics lessons here as well.
        phoneticExamResultDaoConfig = daoConfigMap.get(PhoneticExamResultDao.class).clone();
        phoneticExamResultDaoConfig.initIdentityScope(type);
        phoneticExamResultDao = new PhoneticExamResultDao(phoneticExamResultDaoConfig, this);
        registerDao(PhoneticExamResult.class, phoneticExamResultDao);
    }

    /**
     * Only empties the in-memory identity caches; stored rows are not touched.
     */
    public void clear() {
        phonicsEntityDaoConfig.clearIdentityScope();
        phoneticExamResultDaoConfig.clearIdentityScope();
    }

    /**
     * Only the phonics DAO has a getter; exam results are reached through the session's
     * class-based methods.
     */
    public PhonicsEntityDao getPhonicsEntityDao() {
        return phonicsEntityDao;
    }
}
