/*
 * Maps MemoryTime entities to rows of a three-column table. createTable and dropTable issue the
 * SQL. bindValues writes id, shiPinId and currentTime into statement slots 1 to 3, and readKey and
 * readEntity read them back from cursor columns offset to offset + 2. The Properties ordinals, the
 * CREATE column order and both bindValues forms must stay in the same order.
 */
package com.bellatro.hd.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bellatro.hd.bean.MemoryTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_Videoplaybacktime": the position reached in each video, keyed by id.
 */
public class MemoryTimeDao extends AbstractDao<MemoryTime, Long> {

    public static final String TABLENAME = "tb_Videoplaybacktime";

    /**
     * Properties of entity MemoryTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column. Each ordinal equals its cursor offset and is one
         * less than its bind slot.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property ShiPinId = new Property(1, int.class, "shiPinId", false, "shiPinId");
        /**
         * Stored as a long in an INTEGER column. Its unit is whatever the caller saves; this class
         * does not convert it.
         */
        public final static Property CurrentTime = new Property(2, long.class, "currentTime", false, "currentTime");
    }


    public MemoryTimeDao(DaoConfig config) {
        super(config);
    }

    public MemoryTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_Videoplaybacktime\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"shiPinId\" INTEGER NOT NULL ," + // 1: shiPinId
                "\"currentTime\" INTEGER NOT NULL );"); // 2: currentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_Videoplaybacktime\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoryTime entity) {
        stmt.clearBindings();
        // Bind slots start at 1: id goes to slot 1, shiPinId to slot 2 and currentTime to slot 3.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getShiPinId());
        stmt.bindLong(3, entity.getCurrentTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoryTime entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getShiPinId());
        stmt.bindLong(3, entity.getCurrentTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 2, the key is
        // read from column 2, shiPinId from column 3 and currentTime from column 4.
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoryTime readEntity(Cursor cursor, int offset) {
        // Reads shiPinId with getInt and currentTime with getLong, matching the int and long types
        // declared in Properties.
        MemoryTime entity = new MemoryTime( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // shiPinId
                cursor.getLong(offset + 2) // currentTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemoryTime entity, int offset) {
        // Fills an existing object in place, using the same column offsets as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setShiPinId(cursor.getInt(offset + 1));
        entity.setCurrentTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemoryTime entity, long rowId) {
        // id is the INTEGER PRIMARY KEY, so the SQLite row id returned by the insert is the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoryTime entity) {
        // A null entity gives a null key; any other entity gives its id, boxed.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoryTime entity) {
        // Throws UnsupportedOperationException for every argument, including null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
