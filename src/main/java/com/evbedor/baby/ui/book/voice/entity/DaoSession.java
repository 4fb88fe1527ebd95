/*
 * Holds the three generated DAOs for one database connection. Each is built from a clone of its
 * master config, so its identity scope belongs to this session alone. registerDao maps each entity
 * class to its DAO, and that mapping is how session calls such as insertOrReplace(entity) find the
 * right table. clear empties all three identity caches.
 */
package com.evbedor.baby.ui.book.voice.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final BookResultDao bookResultDao;

    private final BookSentenceDao bookSentenceDao;

    private final BookWordDao bookWordDao;

    private final DaoConfig bookResultDaoConfig;
    private final DaoConfig bookSentenceDaoConfig;
    private final DaoConfig bookWordDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared configs in the map untouched. A missing map entry for any of
        // the three DAOs fails here.
        bookResultDaoConfig = daoConfigMap.get(BookResultDao.class).clone();
        bookResultDaoConfig.initIdentityScope(type);

        bookSentenceDaoConfig = daoConfigMap.get(BookSentenceDao.class).clone();
        bookSentenceDaoConfig.initIdentityScope(type);

        bookWordDaoConfig = daoConfigMap.get(BookWordDao.class).clone();
        bookWordDaoConfig.initIdentityScope(type);

        bookResultDao = new BookResultDao(bookResultDaoConfig, this);
        bookSentenceDao = new BookSentenceDao(bookSentenceDaoConfig, this);
        bookWordDao = new BookWordDao(bookWordDaoConfig, this);

        registerDao(BookResult.class, bookResultDao);
        registerDao(BookSentence.class, bookSentenceDao);
        registerDao(BookWord.class, bookWordDao);
    }

    /**
     * Drops the cached entities for all three types and leaves the database rows as they are.
     */
    public void clear() {
        bookResultDaoConfig.clearIdentityScope();
        bookSentenceDaoConfig.clearIdentityScope();
        bookWordDaoConfig.clearIdentityScope();
    }

    public BookResultDao getBookResultDao() {
        return bookResultDao;
    }

    public BookSentenceDao getBookSentenceDao() {
        return bookSentenceDao;
    }

    public BookWordDao getBookWordDao() {
        return bookWordDao;
    }

}
