/*
 * Room data-access implementation that stores and reads per-chart series visibility rows in the
 * SeriesVisibility table. Writes go through a shared insertion adapter inside a database
 * transaction. Reads run an ordered SELECT and map each cursor row back to a SeriesVisibility.
 * Each method wraps its database work in a Callable and passes it, with the caller's continuation,
 * to an outside helper, returning whatever that helper returns. The nullable Boolean visibility
 * travels through the column as the integers 1 and 0, or as null.
 */
package ir.telmeVan.historicalmonitoring.data.local.dao;

import V5.c_2;

import X7.d_2;
import X7.m_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.support.v4.media.session.h_2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import f3.e_2;

import ir.telmeVan.historicalmonitoring.models.SeriesVisibility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoricalMonitoringDao_Impl implements HistoricalMonitoringDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insertSeries call, so the insert SQL and
     * binding logic are defined in one place.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSeriesVisibility;

    public HistoricalMonitoringDao_Impl(final RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfSeriesVisibility = new EntityInsertionAdapter(__db2) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts with an existing row on a unique
                // key overwrite that row instead of failing; the three placeholders are filled by
                // position in bind().
                return "INSERT OR REPLACE INTO `SeriesVisibility` (`chartId`,`index`,`visibility`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(e_2 supportSQLiteStatement, Object obj) {
                // Bridges the untyped adapter callback to the typed overload below; an object that
                // is not a SeriesVisibility throws ClassCastException.
                bind(supportSQLiteStatement, (SeriesVisibility) obj);
            }

            public void bind(e_2 supportSQLiteStatement, SeriesVisibility seriesVisibility) {
                Integer num;
                supportSQLiteStatement.j(1, seriesVisibility.getChartId());
                supportSQLiteStatement.E(2, seriesVisibility.getIndex());
                // Turns the nullable Boolean into a nullable Integer: null stays null, true gives
                // 1 and false gives 0. The null case then takes a separate call for parameter 3
                // instead of the integer call.
                if (seriesVisibility.getVisibility() == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(seriesVisibility.getVisibility().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    supportSQLiteStatement.t(3);
                } else {
                    supportSQLiteStatement.E(3, num.intValue());
                }
            }
        };
    }

    @Override // ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
    public Object getSeriesVisibility(c_2<? super List<SeriesVisibility>> continuation) {
        // Ordering by index returns the series sorted by ascending index, so stored indexes 2, 0,
        // 1 come back as 0, 1, 2.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.a(0, "SELECT * FROM SeriesVisibility ORDER BY `index` ASC");
        return h_2.o(this.__db, false, new CancellationSignal(), new Callable<List<SeriesVisibility>>() {
            @Override // java.util.concurrent.Callable
            public List<SeriesVisibility> call() throws IOException {
                Boolean valueOf;
                Cursor query = m_2.L(HistoricalMonitoringDao_Impl.this.__db, acquire, false);
                try {
                    // The three lookups by column name run once, before the loop, and their
                    // results are reused for every row.
                    int columnIndex = d_2.p(query, "chartId");
                    int columnIndex2 = d_2.p(query, "index");
                    int columnIndex3 = d_2.p(query, "visibility");
                    // The list is presized to the cursor's row count; an empty table yields an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndex);
                        int i = query.getInt(columnIndex2);
                        // Reverses the write mapping: NULL stays null, 0 becomes false, and any
                        // other integer becomes true, so a stored 5 reads back as true.
                        Integer valueOf2 = query.isNull(columnIndex3) ? null : Integer.valueOf(query.getInt(columnIndex3));
                        if (valueOf2 == null) {
                            valueOf = null;
                        } else {
                            boolean z = true;
                            if (valueOf2.intValue() == 0) {
                                z = false;
                            }
                            valueOf = Boolean.valueOf(z);
                        }
                        arrayList.add(new SeriesVisibility(string, i, valueOf));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
    public Object insertSeries(final SeriesVisibility seriesVisibility, c_2<? super R5.y_2> continuation) {
        return h_2.n(this.__db, new Callable<R5.y_2>() {
            @Override // java.util.concurrent.Callable
            public R5.y_2 call() {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception from insert leaves the table unchanged.
                HistoricalMonitoringDao_Impl.this.__db.beginTransaction();
                try {
                    HistoricalMonitoringDao_Impl.this.__insertionAdapterOfSeriesVisibility.insert(seriesVisibility);
                    HistoricalMonitoringDao_Impl.this.__db.setTransactionSuccessful();
                    return R5.y_2.a;
                } finally {
                    HistoricalMonitoringDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports no type converters, because the Boolean-to-integer mapping is written out by hand in
     * bind() and in the read loop; the returned list is immutable and empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
