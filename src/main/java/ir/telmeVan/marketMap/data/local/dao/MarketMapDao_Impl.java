/*
 * Room-backed storage for MapFilterCategory rows. One insert adapter, one update adapter and one
 * shared delete statement are built once in the constructor and reused by every call. Each write
 * wraps its work in a Callable that begins a transaction, marks it successful only after the
 * statement completes, and ends it in finally, so a thrown exception commits nothing. Every
 * Callable is handed with the caller's continuation to h_2.n or h_2.o, and the single read builds
 * its list from a cursor that it closes in finally.
 */
package ir.telmeVan.marketMap.data.local.dao;

import R5.y_2;

import V5.c_2;

import X7.d_2;
import X7.m_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.support.v4.media.session.h_2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import f3.e_2;

import ir.telmeVan.marketMap.model.MapFilterCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketMapDao_Impl implements MarketMapDao {
    /**
     * Every write brackets its work in transactions on this database, and the read query's cursor
     * is opened against it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MapFilterCategory> __insertionAdapterOfMapFilterCategory;
    private final EntityDeletionOrUpdateAdapter<MapFilterCategory> __updateAdapterOfMapFilterCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

    public MarketMapDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // With INSERT OR REPLACE, an incoming row whose id already exists deletes the stored row
        // and takes its place instead of failing.
        this.__insertionAdapterOfMapFilterCategory = new EntityInsertionAdapter<MapFilterCategory>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. When id is an integer primary key, a
                // category built with id 0 then gets a key chosen by SQLite, while a nonzero id
                // such as 7 is stored as given.
                return "INSERT OR REPLACE INTO `MapFilterCategory` (`id`,`title`,`sizeFilterId`,`colorFilterId`,`labelValueFilterId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(e_2 statement, MapFilterCategory value) {
                statement.E(1, value.getId());
                statement.j(2, value.getTitle());
                statement.j(3, value.getSizeFilterId());
                statement.j(4, value.getColorFilterId());
                statement.j(5, value.getLabelValueFilterId());
            }
        };
        // OR REPLACE means a constraint conflict during the update replaces the conflicting row
        // instead of aborting the statement.
        this.__updateAdapterOfMapFilterCategory = new EntityDeletionOrUpdateAdapter<MapFilterCategory>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `MapFilterCategory` SET `id` = ?,`title` = ?,`sizeFilterId` = ?,`colorFilterId` = ?,`labelValueFilterId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(e_2 statement, MapFilterCategory value) {
                statement.E(1, value.getId());
                statement.j(2, value.getTitle());
                statement.j(3, value.getSizeFilterId());
                statement.j(4, value.getColorFilterId());
                statement.j(5, value.getLabelValueFilterId());
                // Placeholder 6 feeds the WHERE clause. It receives the same id as placeholder 1,
                // so an update rewrites the other columns but never moves a row to a new id.
                statement.E(6, value.getId());
            }
        };
        // One prepared DELETE is shared by all deleteCategory calls. Each use has to acquire it
        // and release it afterwards.
        this.__preparedStmtOfDeleteCategory = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM MapFilterCategory WHERE id = ?";
            }
        };
    }

    /**
     * No type converters are needed, because every column is read back directly as an int or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insertMarketMapCategory(MapFilterCategory category, c_2<? super Long> continuation) {
        final MapFilterCategory mapFilterCategory = category;
        return h_2.n(this.__db, new Callable<Long>() {
            @Override
            public Long call() {
                MarketMapDao_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId yields the row id. For a category inserted with id 0, that
                    // is the key SQLite assigned.
                    Long valueOf = Long.valueOf(MarketMapDao_Impl.this.__insertionAdapterOfMapFilterCategory.insertAndReturnId(mapFilterCategory));
                    MarketMapDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    // If the insert throws, setTransactionSuccessful is skipped and ending the
                    // transaction here rolls the insert back.
                    MarketMapDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAllMarketMapCategory(List<MapFilterCategory> list, c_2<? super y_2> continuation) {
        final List<MapFilterCategory> list2 = list;
        return h_2.n(this.__db, new Callable<y_2>() {
            @Override
            public y_2 call() {
                MarketMapDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes in under one transaction, so a failure partway through
                    // also rolls back the rows already inserted from this list. An empty list just
                    // commits an empty transaction.
                    MarketMapDao_Impl.this.__insertionAdapterOfMapFilterCategory.insert(list2);
                    MarketMapDao_Impl.this.__db.setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    MarketMapDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateMarketMapCategory(MapFilterCategory category, c_2<? super y_2> continuation) {
        final MapFilterCategory mapFilterCategory = category;
        return h_2.n(this.__db, new Callable<y_2>() {
            @Override
            public y_2 call() {
                MarketMapDao_Impl.this.__db.beginTransaction();
                try {
                    // handle runs the UPDATE for this category's id. A category whose id matches
                    // no row changes nothing and raises no error.
                    MarketMapDao_Impl.this.__updateAdapterOfMapFilterCategory.handle(mapFilterCategory);
                    MarketMapDao_Impl.this.__db.setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    MarketMapDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAllMarketMapCategories(List<MapFilterCategory> list, c_2<? super y_2> continuation) {
        final List<MapFilterCategory> list2 = list;
        return h_2.n(this.__db, new Callable<y_2>() {
            @Override
            public y_2 call() {
                MarketMapDao_Impl.this.__db.beginTransaction();
                try {
                    // Every category in the list is updated inside the same transaction, so either
                    // all the updates commit or none do.
                    MarketMapDao_Impl.this.__updateAdapterOfMapFilterCategory.handleMultiple(list2);
                    MarketMapDao_Impl.this.__db.setTransactionSuccessful();
                    return y_2.a;
                } finally {
                    MarketMapDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCategory(int i, c_2<? super y_2> continuation) {
        final int i2 = i;
        return h_2.n(this.__db, new Callable<y_2>() {
            @Override
            public y_2 call() {
                e_2 statement = MarketMapDao_Impl.this.__preparedStmtOfDeleteCategory.acquire();
                statement.E(1, i2);
                // The outer try exists so that the shared statement is handed back through release
                // whether the delete commits or throws.
                try {
                    MarketMapDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.q();
                        MarketMapDao_Impl.this.__db.setTransactionSuccessful();
                        y_2 unit = y_2.a;
                        return unit;
                    } finally {
                        MarketMapDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    MarketMapDao_Impl.this.__preparedStmtOfDeleteCategory.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getMapFilterCategory(c_2<? super List<MapFilterCategory>> continuation) {
        // The SELECT has no placeholders and no ORDER BY, so rows come back in whatever order
        // SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, "SELECT * FROM MapFilterCategory");
        // Unlike the writes, this callable opens no transaction, and it goes through h_2.o with a
        // new CancellationSignal.
        return h_2.o(this.__db, false, new CancellationSignal(), new Callable<List<MapFilterCategory>>() {
            @Override
            public List<MapFilterCategory> call() throws IOException {
                Cursor cursor = m_2.L(MarketMapDao_Impl.this.__db, _statement, false);
                try {
                    // Each column's index is fetched by name once, before the loop, so the per-row
                    // code does not depend on the column order that SELECT * produces.
                    int idIndex = d_2.p(cursor, "id");
                    int titleIndex = d_2.p(cursor, "title");
                    int sizeFilterIdIndex = d_2.p(cursor, "sizeFilterId");
                    int colorFilterIdIndex = d_2.p(cursor, "colorFilterId");
                    int labelValueFilterIdIndex = d_2.p(cursor, "labelValueFilterId");
                    // Presizing to the cursor's row count avoids regrowth. An empty table yields
                    // an empty list, not null.
                    List<MapFilterCategory> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        arrayList.add(new MapFilterCategory(id, cursor.getString(titleIndex), cursor.getString(sizeFilterIdIndex), cursor.getString(colorFilterIdIndex), cursor.getString(labelValueFilterIdIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even if building a row throws,
                    // so neither is left open after a failure.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
