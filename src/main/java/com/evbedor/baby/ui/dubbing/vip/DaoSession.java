/*
 * Builds the greenDAO session for the VIP database. The constructor clones the JiuYinEntityDao
 * config from the shared map and gives the clone its own identity scope of the requested type. It
 * then registers one JiuYinEntityDao, so session calls such as insertOrReplace and queryBuilder
 * for JiuYinEntity are routed to it.
 */
package com.evbedor.baby.ui.dubbing.vip;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jiuYinEntityDaoConfig;

    private final JiuYinEntityDao jiuYinEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        jiuYinEntityDaoConfig = daoConfigMap.get(JiuYinEntityDao.class).clone();
        jiuYinEntityDaoConfig.initIdentityScope(type);

        jiuYinEntityDao = new JiuYinEntityDao(jiuYinEntityDaoConfig, this);

        registerDao(JiuYinEntity.class, jiuYinEntityDao);
    }
    
    public void clear() {
        // Only drops the cached entities held in this session's identity scope; the rows in the
        // database are left alone.
        jiuYinEntityDaoConfig.clearIdentityScope();
    }

    public JiuYinEntityDao getJiuYinEntityDao() {
        return jiuYinEntityDao;
    }

}
