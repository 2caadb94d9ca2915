/*
 * Maps MemoryPlay entities to rows of a two-column table. createTable and dropTable issue the SQL.
 * bindValues writes id and xiaoJIeId into statement slots 1 and 2, and readKey and readEntity read
 * them back from cursor columns offset and offset + 1. The Properties ordinals, the CREATE column
 * order and both bindValues forms must stay in the same order.
 */
package com.bellatro.hd.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bellatro.hd.bean.MemoryPlay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_zijieMemoryPlay": the section last played in each lesson, keyed by id.
 */
public class MemoryPlayDao extends AbstractDao<MemoryPlay, Long> {

    public static final String TABLENAME = "tb_zijieMemoryPlay";

    /**
     * Properties of entity MemoryPlay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column. Each ordinal equals its cursor offset and is one
         * less than its bind slot.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property XiaoJIeId = new Property(1, int.class, "xiaoJIeId", false, "xiaoJIeId");
    }


    public MemoryPlayDao(DaoConfig config) {
        super(config);
    }

    public MemoryPlayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_zijieMemoryPlay\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"xiaoJIeId\" INTEGER NOT NULL );"); // 1: xiaoJIeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_zijieMemoryPlay\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoryPlay entity) {
        stmt.clearBindings();
        // Bind slots start at 1: id goes to slot 1 and xiaoJIeId to slot 2, in the column order of
        // the CREATE statement.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getXiaoJIeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoryPlay entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getXiaoJIeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 3, the key is
        // read from column 3 and xiaoJIeId from column 4.
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoryPlay readEntity(Cursor cursor, int offset) {
        MemoryPlay entity = new MemoryPlay( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1) // xiaoJIeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemoryPlay entity, int offset) {
        // Fills an existing object in place instead of allocating a new one, using the same column
        // offsets as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setXiaoJIeId(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemoryPlay entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert. id is the INTEGER PRIMARY KEY,
        // so the row id and id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoryPlay entity) {
        // A null entity gives a null key; any other entity gives its id, boxed.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoryPlay entity) {
        // Throws UnsupportedOperationException for every argument, including null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
