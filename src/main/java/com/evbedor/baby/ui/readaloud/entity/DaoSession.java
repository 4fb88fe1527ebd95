/*
 * Provides the greenDAO session for the single TextChildUnit DAO. The constructor copies that
 * DAO's config, applies the requested identity-scope type, builds the DAO and registers it for
 * TextChildUnit.class. Generic session calls such as insertOrReplace and queryBuilder on that
 * class then go to this DAO.
 */
package com.evbedor.baby.ui.readaloud.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig textChildUnitDaoConfig;

    private final TextChildUnitDao textChildUnitDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope instead of sharing the config held
        // in the map. The map must contain TextChildUnitDao.class for this to work.
        textChildUnitDaoConfig = daoConfigMap.get(TextChildUnitDao.class).clone();
        textChildUnitDaoConfig.initIdentityScope(type);

        textChildUnitDao = new TextChildUnitDao(textChildUnitDaoConfig, this);

        registerDao(TextChildUnit.class, textChildUnitDao);
    }

    public void clear() {
        // Empties only the cached entity instances, so later loads read from the database again;
        // no rows are deleted.
        textChildUnitDaoConfig.clearIdentityScope();
    }

    public TextChildUnitDao getTextChildUnitDao() {
        return textChildUnitDao;
    }

}
