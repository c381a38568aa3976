/*
 * Maps RecentvisitBean objects to rows of a three-column table and back again. Writes go through
 * bindValues, which fills statement slots 1 to 3 in the column order of createTable. Reads use
 * readEntity at a cursor offset, in the same order. After an insert, the new row id is written
 * into the entity. The indexes in Properties, the SQL and the cursor offsets must stay in step.
 */
package app.zalletix.view.homepage.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENTVISIT_BEAN".
 */
public class RecentvisitBeanDao extends AbstractDao<RecentvisitBean, Long> {

    public static final String TABLENAME = "RECENTVISIT_BEAN";

    /**
     * Properties of entity RecentvisitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column 0, _id, is the key, and the true flag marks it as the primary key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, int.class, "storeId", false, "STORE_ID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
    }

    public RecentvisitBeanDao(DaoConfig config) {
        super(config);
    }

    public RecentvisitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECENTVISIT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" INTEGER NOT NULL ," + // 1: storeId
                "\"TEXT\" TEXT);"); // 2: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENTVISIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentvisitBean entity) {
        // Clears earlier bindings so a null id or text binds as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, which lets AUTOINCREMENT assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // storeId is a primitive int and its column is NOT NULL, so it is bound every time.
        stmt.bindLong(2, entity.getStoreId());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentvisitBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStoreId());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecentvisitBean readEntity(Cursor cursor, int offset) {
        // The offset lets an entity be read from a wider row. For example, with offset 3 the
        // columns come from cursor indexes 3, 4 and 5.
        RecentvisitBean entity = new RecentvisitBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // storeId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // text
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecentvisitBean entity, int offset) {
        // Fills an existing object in place, using the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecentvisitBean entity, long rowId) {
        // Writes the SQLite row id back so the entity holds its key right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecentvisitBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentvisitBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
