/*
 * Builds and holds one DAO each for Sentence, BookWord, SentenceResult and SpellWord over a shared
 * database. The constructor clones each config from the supplied map and gives the clone its own
 * identity scope of the requested type. It then wraps the clone in a DAO bound to this session and
 * registers that DAO under its entity class. clear empties those four identity scopes, and the
 * getters return the same DAO instances for the life of the session.
 */
package com.evbedor.baby.ui.book.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookWordDaoConfig;
    private final DaoConfig sentenceResultDaoConfig;
    private final DaoConfig spellWordDaoConfig;
    private final DaoConfig sentenceDaoConfig;

    private final BookWordDao bookWordDao;
    private final SentenceResultDao sentenceResultDao;
    private final SpellWordDao spellWordDao;
    private final SentenceDao sentenceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloning keeps identity-scope state private to this session. The map must hold an entry
        // for each of the four DAO classes; otherwise get returns null and clone throws a
        // NullPointerException.
        sentenceDaoConfig = daoConfigMap.get(SentenceDao.class).clone();
        sentenceDaoConfig.initIdentityScope(type);

        bookWordDaoConfig = daoConfigMap.get(BookWordDao.class).clone();
        bookWordDaoConfig.initIdentityScope(type);

        sentenceResultDaoConfig = daoConfigMap.get(SentenceResultDao.class).clone();
        sentenceResultDaoConfig.initIdentityScope(type);

        spellWordDaoConfig = daoConfigMap.get(SpellWordDao.class).clone();
        spellWordDaoConfig.initIdentityScope(type);


        sentenceDao = new SentenceDao(sentenceDaoConfig, this);
        bookWordDao = new BookWordDao(bookWordDaoConfig, this);
        sentenceResultDao = new SentenceResultDao(sentenceResultDaoConfig, this);
        spellWordDao = new SpellWordDao(spellWordDaoConfig, this);


        // Registering links each entity class to its DAO, so session-level calls that take an
        // entity reach the matching DAO.
        registerDao(Sentence.class, sentenceDao);
        registerDao(BookWord.class, bookWordDao);
        registerDao(SentenceResult.class, sentenceResultDao);
        registerDao(SpellWord.class, spellWordDao);
    }

    /**
     * Dropping the cached entities makes later reads build fresh objects from the database.
     */
    public void clear() {
        sentenceDaoConfig.clearIdentityScope();
        bookWordDaoConfig.clearIdentityScope();
        sentenceResultDaoConfig.clearIdentityScope();
        spellWordDaoConfig.clearIdentityScope();

    }

    public SentenceDao getSentenceDao() {
        return sentenceDao;
    }

    public BookWordDao getBookWordDao() {
        return bookWordDao;
    }

    public SentenceResultDao getSentenceResultDao() {
        return sentenceResultDao;
    }

    public SpellWordDao getSpellWordDao() {
        return spellWordDao;
    }

}
