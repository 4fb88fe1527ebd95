/*
 * Builds and holds one greenDAO DAO for each of the four oral entity tables, all sharing one
 * database. The constructor gives each DAO its own copy of the table configuration and the
 * identity scope type chosen by the caller. It then registers each DAO under its entity class, so
 * generic session calls such as insertOrReplace(entity) reach the right table. clear() empties the
 * identity caches and leaves the DAOs usable.
 */
package com.evbedor.baby.ui.oral.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

	private final OralResultDao oralResultDao;
	private final OralSentenceDao oralSentenceDao;
	private final SpeechAllOralDao speechAllOralDao;
	private final SpeechPreviewDao speechPreviewDao;

	private final DaoConfig oralResultDaoConfig;
	private final DaoConfig oralSentenceDaoConfig;
	private final DaoConfig speechAllOralDaoConfig;
	private final DaoConfig speechPreviewDaoConfig;

	/**
	 * Each config is cloned from the shared map before initIdentityScope, so the identity cache is
	 * set up on this session's copy and not on the map's entry; a map without an entry for any of
	 * the four DAO classes throws a NullPointerException here.
	 */
	public DaoSession(Database db, IdentityScopeType type,
	                  Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			                  daoConfigMap) {
		super(db);

		oralResultDaoConfig = daoConfigMap.get(OralResultDao.class).clone();
		oralResultDaoConfig.initIdentityScope(type);

		oralSentenceDaoConfig = daoConfigMap.get(OralSentenceDao.class).clone();
		oralSentenceDaoConfig.initIdentityScope(type);

		speechAllOralDaoConfig = daoConfigMap.get(SpeechAllOralDao.class).clone();
		speechAllOralDaoConfig.initIdentityScope(type);

		speechPreviewDaoConfig = daoConfigMap.get(SpeechPreviewDao.class).clone();
		speechPreviewDaoConfig.initIdentityScope(type);

		oralResultDao = new OralResultDao(oralResultDaoConfig, this);
		oralSentenceDao = new OralSentenceDao(oralSentenceDaoConfig, this);
		speechAllOralDao = new SpeechAllOralDao(speechAllOralDaoConfig, this);
		speechPreviewDao = new SpeechPreviewDao(speechPreviewDaoConfig, this);

		// Registration by entity class is what lets a call such as
		// getDaoSession().insertOrReplace(sentence) find OralSentenceDao without naming it.
		registerDao(OralResult.class, oralResultDao);
		registerDao(OralSentence.class, oralSentenceDao);
		registerDao(SpeechAllOral.class, speechAllOralDao);
		registerDao(SpeechPreview.class, speechPreviewDao);
	}

	/**
	 * Only the cached entity instances are dropped, so later loads read fresh rows from the
	 * database; nothing in the database itself is changed.
	 */
	public void clear() {
		oralResultDaoConfig.clearIdentityScope();
		oralSentenceDaoConfig.clearIdentityScope();
		speechAllOralDaoConfig.clearIdentityScope();
		speechPreviewDaoConfig.clearIdentityScope();
	}

	public OralResultDao getOralResultDao() {
		return oralResultDao;
	}

	public OralSentenceDao getOralSentenceDao() {
		return oralSentenceDao;
	}

	public SpeechAllOralDao getSpeechAllOralDao() {
		return speechAllOralDao;
	}

	public SpeechPreviewDao getSpeechPreviewDao() {
		return speechPreviewDao;
	}

}
