/*
 * Persists ChartOrder rows through Room and reads them back, turning each row into a ChartOrder
 * and back again. The two statement adapters are built once in the constructor and reused by every
 * call. The insert and update methods each wrap a whole list in one transaction. getChartOrders
 * reads the whole table with a cursor. The ViewCategory enum is stored as its constant name,
 * written and parsed by a pair of private switch helpers that must stay in step with each other.
 */
package ir.telmeVan.instantmonitoring.data.local.dao;

import V5.c_2;

import X7.d_2;
import X7.m_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.support.v4.media.session.h_2;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import f3.e_2;

import ir.telmeVan.instantmonitoring.model.ChartOrder;
import ir.telmeVan.instantmonitoring.model.ViewCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstanceMonitoringDao_Impl implements InstanceMonitoringDao {
  /**
   * Shared by both adapters and by every query, so all work runs against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every batch insert; its query text and binding order are fixed for
   * the life of this object.
   */
  private final EntityInsertionAdapter<ChartOrder> __insertionAdapterOfChartOrder;

  /**
   * Built once and reused for every batch update; both the SET values and the WHERE key come from
   * the same entity.
   */
  private final EntityDeletionOrUpdateAdapter<ChartOrder> __updateAdapterOfChartOrder;

  public InstanceMonitoringDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartOrder = new EntityInsertionAdapter<ChartOrder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes a row that conflicts with a constraint, without raising an error. This
        // means an existing row is overwritten, not kept.
        return "INSERT OR REPLACE INTO `ChartOrder` (`id`,`title`,`order`,`category`,`isVisible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final e_2 statement, @NonNull final ChartOrder entity) {
        // Positions 1 to 5 follow the column list of the insert query, so reordering either the
        // columns or these calls without the other shifts values into the wrong columns.
        statement.j(1, entity.getId());
        statement.j(2, entity.getTitle());
        statement.E(3, entity.getOrder());
        statement.j(4, __ViewCategory_enumToString(entity.getCategory()));
        // isVisible is stored as 1 or 0; getChartOrders reads any nonzero value back as true.
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.E(5, _tmp);
      }
    };
    this.__updateAdapterOfChartOrder = new EntityDeletionOrUpdateAdapter<ChartOrder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE key and the new id both come from getId(), so this path never renames a row,
        // and an entity whose id is not in the table changes no rows.
        return "UPDATE OR REPLACE `ChartOrder` SET `id` = ?,`title` = ?,`order` = ?,`category` = ?,`isVisible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final e_2 statement, @NonNull final ChartOrder entity) {
        statement.j(1, entity.getId());
        statement.j(2, entity.getTitle());
        statement.E(3, entity.getOrder());
        statement.j(4, __ViewCategory_enumToString(entity.getCategory()));
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.E(5, _tmp);
        // The sixth position fills the WHERE clause, so the row is found by its current id.
        statement.j(6, entity.getId());
      }
    };
  }

  /**
   * Writes the constant's own name, so stored text such as "FIXED_INCOME" must match
   * __ViewCategory_stringToEnum exactly; any other constant throws IllegalArgumentException, which
   * aborts the write it came from.
   */
  private String __ViewCategory_enumToString(@NonNull final ViewCategory _value) {
    switch (_value) {
      case KALA: return "KALA";
      case BAZAR: return "BAZAR";
      case FIXED_INCOME: return "FIXED_INCOME";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Exact, case-sensitive match: a stored "kala" throws IllegalArgumentException and fails the
   * whole read, and a null from the column raises NullPointerException at the switch.
   */
  private ViewCategory __ViewCategory_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "KALA": return ViewCategory.KALA;
      case "BAZAR": return ViewCategory.BAZAR;
      case "FIXED_INCOME": return ViewCategory.FIXED_INCOME;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Empty because the only non-primitive column, the enum, is converted by the private helpers
   * above.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getChartOrders(final c_2<? super List<ChartOrder>> $completion) {
    // No WHERE or ORDER BY, so every row comes back in the order SQLite returns it, not sorted by
    // the order column.
    final String _sql = "SELECT * FROM ChartOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    // A new signal is made for each call, so cancelling one read does not touch another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.o(__db, false, _cancellationSignal, new Callable<List<ChartOrder>>() {
      @Override
      @NonNull
      public List<ChartOrder> call() throws IOException {
        final Cursor _cursor = m_2.L(__db, _statement, false);
        try {
          // Indices are resolved once by column name before the loop and reused for each row, so
          // the physical column order of SELECT * does not matter.
          final int _cursorIndexOfId = d_2.p(_cursor, "id");
          final int _cursorIndexOfTitle = d_2.p(_cursor, "title");
          final int _cursorIndexOfOrder = d_2.p(_cursor, "order");
          final int _cursorIndexOfCategory = d_2.p(_cursor, "category");
          final int _cursorIndexOfIsVisible = d_2.p(_cursor, "isVisible");
          // Sized to the row count to avoid regrowing while rows are added.
          final List<ChartOrder> _result = new ArrayList<ChartOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChartOrder _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ViewCategory _tmpCategory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCategory);
            _tmpCategory = __ViewCategory_stringToEnum(_tmp);
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
            // Any nonzero value counts as visible, matching the 1 or 0 written by both adapters.
            _tmpIsVisible = _tmp_1 != 0;
            _item = new ChartOrder(_tmpId,_tmpTitle,_tmpOrder,_tmpCategory,_tmpIsVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllChartOrders(final List<ChartOrder> chartOrders,
      final c_2<? super R5.y_2> $completion) {
    return h_2.n(__db, new Callable<R5.y_2>() {
      @Override
      @NonNull
      public R5.y_2 call() {
        // The whole list commits together; if insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back every row of the batch, while an empty list commits
        // nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChartOrder.insert(chartOrders);
          __db.setTransactionSuccessful();
          return R5.y_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAllChartOrders(final List<ChartOrder> chartOrders,
      final c_2<? super R5.y_2> $completion) {
    return h_2.n(__db, new Callable<R5.y_2>() {
      @Override
      @NonNull
      public R5.y_2 call() {
        __db.beginTransaction();
        try {
          // Same all-or-nothing rule as the insert: an exception on any entity rolls back the
          // updates already applied in this batch.
          __updateAdapterOfChartOrder.handleMultiple(chartOrders);
          __db.setTransactionSuccessful();
          return R5.y_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
