/*
 * Turns the DaoConfig registry from DaoMaster into live DAOs. Each config is cloned, given an
 * identity scope of the requested type and used to build its DAO, which is then registered against
 * its entity class. clear() empties both identity caches, and the getters hand out the two DAOs.
 */
package com.bellatro.hd.greenDao.db;

import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.MemoryTime;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the play-position database ({@link MemoryPlayDao}, {@link MemoryTimeDao}).
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig memoryPlayDaoConfig;
    private final DaoConfig memoryTimeDaoConfig;

    private final MemoryPlayDao memoryPlayDao;
    private final MemoryTimeDao memoryTimeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity cache, separate from the master's config.
        // The class must have been registered by DaoMaster, or get returns null and this line
        // fails.
        memoryPlayDaoConfig = daoConfigMap.get(MemoryPlayDao.class).clone();
        memoryPlayDaoConfig.initIdentityScope(type);

        memoryTimeDaoConfig = daoConfigMap.get(MemoryTimeDao.class).clone();
        memoryTimeDaoConfig.initIdentityScope(type);

        memoryPlayDao = new MemoryPlayDao(memoryPlayDaoConfig, this);
        memoryTimeDao = new MemoryTimeDao(memoryTimeDaoConfig, this);

        // registerDao lets the session's generic entity methods find the right DAO from an
        // entity's class.
        registerDao(MemoryPlay.class, memoryPlayDao);
        registerDao(MemoryTime.class, memoryTimeDao);
    }

    public void clear() {
        // Only the cached objects are dropped; rows in the database are untouched.
        memoryPlayDaoConfig.clearIdentityScope();
        memoryTimeDaoConfig.clearIdentityScope();
    }

    public MemoryPlayDao getMemoryPlayDao() {
        return memoryPlayDao;
    }

    public MemoryTimeDao getMemoryTimeDao() {
        return memoryTimeDao;
    }

}
