/*
 * Defines the on-device SQLite schema of nine tables and hands out the DAOs that read and write
 * it. The database framework calls createOpenHelper once to get the opener for the database file.
 * On each open, the delegate built there creates the tables on a fresh file, or checks an existing
 * file against the expected columns, keys and indices. It also turns foreign keys on and starts
 * change tracking. createInvalidationTracker names the tables whose writes are reported to
 * observers, and the four DAO accessors return one instance each, built on first use.
 */
package ir.telmeVan.application.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao_Impl
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao_Impl
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao_Impl
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.local.dao.NotificationDao_Impl

/**
 * Concrete database class: it supplies the schema, the validation, the table-change tracking and
 * the DAO instances that the abstract AppDatabase declares.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built only on first access and receives this database so its queries run through
   * the same open helper; Kotlin's default lazy is synchronized, so concurrent first calls still
   * share one instance.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  private val _instanceMonitoringDao: Lazy<InstanceMonitoringDao> = lazy {
    InstanceMonitoringDao_Impl(this)
  }

  private val _marketMapDao: Lazy<MarketMapDao> = lazy {
    MarketMapDao_Impl(this)
  }

  private val _historicalMonitoringDao: Lazy<HistoricalMonitoringDao> = lazy {
    HistoricalMonitoringDao_Impl(this)
  }

  /**
   * Builds the SQLite opener. RoomOpenHelper decides from the file's stored version and identity
   * string whether to create tables, run migrations or only validate, and calls the delegate below
   * for each step.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 6. When the file on disk reports a lower version, migrations run before
    // validation, and onPreMigrate and onPostMigrate wrap them.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(6) {
      // Runs only when the database file has no schema yet. IF NOT EXISTS makes a repeated run
      // harmless, and the statements here must match what onValidateSchema expects, column for
      // column.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSettingsEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCategoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCategoryItemEntity` (`notificationTitle` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`notificationTitle`, `categoryId`), FOREIGN KEY(`categoryId`) REFERENCES `NotificationCategoryEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The primary key starts with notificationTitle, so without this index, lookups and
        // cascade deletes by categoryId alone would scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationCategoryItemEntity_categoryId` ON `NotificationCategoryItemEntity` (`categoryId`)")
        // The column name order collides with an SQL keyword, so it must stay quoted in backticks
        // in every statement that names it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChartOrder` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `category` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stock` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationIndustryEntity` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapFilterCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `sizeFilterId` TEXT NOT NULL, `colorFilterId` TEXT NOT NULL, `labelValueFilterId` TEXT NOT NULL)")
        // visibility is the only nullable column in the schema; the matching validation entry
        // marks it notNull = false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesVisibility` (`chartId` TEXT NOT NULL, `index` INTEGER NOT NULL, `visibility` INTEGER, PRIMARY KEY(`chartId`, `index`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationBazarEntity` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Row 42 of room_master_table stores the identity string. On later opens it is compared
        // with the string passed to RoomOpenHelper, so both must stay identical to the schema
        // these statements build.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '717ced3b83c1f407560ae38b3db48d04')")
      }

      // Used when the schema is rebuilt destructively: every table is dropped, and registered
      // callbacks are then told the old data is gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `NotificationSettingsEntity`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationCategoryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationCategoryItemEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ChartOrder`")
        db.execSQL("DROP TABLE IF EXISTS `Stock`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationIndustryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MapFilterCategory`")
        db.execSQL("DROP TABLE IF EXISTS `SeriesVisibility`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationBazarEntity`")
        // mCallbacks is nullable; when it is null, nothing is notified, and otherwise each
        // callback is called in list order.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into tables that
      // already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Order matters here. mDatabase is set first so the database object has a live connection.
      // Foreign keys are then enabled, because SQLite keeps them off per connection unless asked,
      // and without this the cascade on NotificationCategoryItemEntity never fires. Change
      // tracking starts next, and user callbacks run last, so they see a fully configured
      // connection.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Drops any trigger whose name starts with room_fts_content_sync_ before migrations run. The
      // names are read into a list first, so the sqlite_master cursor is closed before any DROP
      // changes that table. createAllTables creates no triggers with this prefix.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        val _columnsScopedToken: MutableList<String> = ArrayList()
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
          while (_cursor.moveToNext()) {
            val _scopedToken: String = _cursor.getString(0)
            _columnsScopedToken.add(_scopedToken)
          }
        }
        for (_scopedToken in _columnsScopedToken) {
          if (_scopedToken.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + _scopedToken)
          }
        }
      }

      // Nothing needs to run after migrations for this schema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each of the nine tables, builds the expected TableInfo and compares it with
      // TableInfo.read of the live table. The first mismatch returns false with an Expected/Found
      // message naming the entity class, and RoomOpenHelper treats that as a failed open. Only
      // when all nine match does the method reach the success result at the end.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsNotificationSettingsEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        // Column arguments are name, declared type, notNull, position in the primary key (1-based,
        // 0 meaning not part of it), default value, and the source of the default. Here id is the
        // sole key column, so it gets position 1.
        _columnsNotificationSettingsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationSettingsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationSettingsEntity.put("isEnable", TableInfo.Column("isEnable", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets are not placeholders: equality also compares foreign keys and indices, so a
        // live table carrying an extra index or key would fail validation.
        val _foreignKeysNotificationSettingsEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationSettingsEntity: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoNotificationSettingsEntity: TableInfo = TableInfo("NotificationSettingsEntity",
            _columnsNotificationSettingsEntity, _foreignKeysNotificationSettingsEntity,
            _indicesNotificationSettingsEntity)
        val _existingNotificationSettingsEntity: TableInfo = TableInfo.read(db,
            "NotificationSettingsEntity")
        // TableInfo equality compares columns, foreign keys and indices. A column added on disk
        // but missing from this map also counts as a mismatch.
        if (!_infoNotificationSettingsEntity.equals(_existingNotificationSettingsEntity)) {
          // The message joins the entity's table and class names with the printed expected and
          // found TableInfo, to show exactly which part differs.
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationSettingsEntity(ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationSettingsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationSettingsEntity)
        }
        val _columnsNotificationCategoryEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsNotificationCategoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationCategoryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationCategoryEntity.put("isSelected", TableInfo.Column("isSelected",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationCategoryEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationCategoryEntity: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoNotificationCategoryEntity: TableInfo = TableInfo("NotificationCategoryEntity",
            _columnsNotificationCategoryEntity, _foreignKeysNotificationCategoryEntity,
            _indicesNotificationCategoryEntity)
        val _existingNotificationCategoryEntity: TableInfo = TableInfo.read(db,
            "NotificationCategoryEntity")
        if (!_infoNotificationCategoryEntity.equals(_existingNotificationCategoryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationCategoryEntity(ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationCategoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationCategoryEntity)
        }
        val _columnsNotificationCategoryItemEntity: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(3)
        // notificationTitle is position 1 and categoryId position 2, mirroring PRIMARY
        // KEY(notificationTitle, categoryId). Swapping the positions would fail against a table
        // built by createAllTables.
        _columnsNotificationCategoryItemEntity.put("notificationTitle", TableInfo.Column(
            "notificationTitle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationCategoryItemEntity.put("categoryId", TableInfo.Column("categoryId",
            "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationCategoryItemEntity.put("isSelected", TableInfo.Column("isSelected",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationCategoryItemEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(1)
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They must spell CASCADE and NO ACTION exactly as in the
        // CREATE statement.
        _foreignKeysNotificationCategoryItemEntity.add(TableInfo.ForeignKey(
            "NotificationCategoryEntity", "CASCADE", "NO ACTION", listOf("categoryId"),
            listOf("id")))
        val _indicesNotificationCategoryItemEntity: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(1)
        // Index arguments are name, unique flag, columns and sort orders. Renaming the index in
        // createAllTables without changing it here would fail validation on every open.
        _indicesNotificationCategoryItemEntity.add(TableInfo.Index(
            "index_NotificationCategoryItemEntity_categoryId", false, listOf("categoryId"),
            listOf("ASC")))
        val _infoNotificationCategoryItemEntity: TableInfo =
            TableInfo("NotificationCategoryItemEntity", _columnsNotificationCategoryItemEntity,
            _foreignKeysNotificationCategoryItemEntity, _indicesNotificationCategoryItemEntity)
        val _existingNotificationCategoryItemEntity: TableInfo =
            TableInfo.read(db, "NotificationCategoryItemEntity")
        if (!_infoNotificationCategoryItemEntity.equals(_existingNotificationCategoryItemEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationCategoryItemEntity(ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationCategoryItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationCategoryItemEntity)
        }
        val _columnsChartOrder: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsChartOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChartOrder.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The key here is the bare column name; the backticks in the CREATE statement are only SQL
        // quoting and are not part of the name TableInfo.read reports.
        _columnsChartOrder.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChartOrder.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChartOrder.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChartOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChartOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChartOrder: TableInfo = TableInfo("ChartOrder", _columnsChartOrder,
            _foreignKeysChartOrder, _indicesChartOrder)
        val _existingChartOrder: TableInfo = TableInfo.read(db, "ChartOrder")
        if (!_infoChartOrder.equals(_existingChartOrder)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ChartOrder(ir.telmeVan.instantmonitoring.model.ChartOrder).
              | Expected:
              |""".trimMargin() + _infoChartOrder + """
              |
              | Found:
              |""".trimMargin() + _existingChartOrder)
        }
        val _columnsStock: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsStock.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStock.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStock: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStock: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStock: TableInfo = TableInfo("Stock", _columnsStock, _foreignKeysStock,
            _indicesStock)
        val _existingStock: TableInfo = TableInfo.read(db, "Stock")
        if (!_infoStock.equals(_existingStock)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Stock(ir.telmeVan.core.models.watchList.Stock).
              | Expected:
              |""".trimMargin() + _infoStock + """
              |
              | Found:
              |""".trimMargin() + _existingStock)
        }
        val _columnsNotificationIndustryEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsNotificationIndustryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationIndustryEntity.put("label", TableInfo.Column("label", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationIndustryEntity.put("isSelected", TableInfo.Column("isSelected",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationIndustryEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationIndustryEntity: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoNotificationIndustryEntity: TableInfo = TableInfo("NotificationIndustryEntity",
            _columnsNotificationIndustryEntity, _foreignKeysNotificationIndustryEntity,
            _indicesNotificationIndustryEntity)
        val _existingNotificationIndustryEntity: TableInfo = TableInfo.read(db,
            "NotificationIndustryEntity")
        if (!_infoNotificationIndustryEntity.equals(_existingNotificationIndustryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationIndustryEntity(ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationIndustryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationIndustryEntity)
        }
        val _columnsMapFilterCategory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsMapFilterCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMapFilterCategory.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMapFilterCategory.put("sizeFilterId", TableInfo.Column("sizeFilterId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapFilterCategory.put("colorFilterId", TableInfo.Column("colorFilterId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapFilterCategory.put("labelValueFilterId", TableInfo.Column("labelValueFilterId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMapFilterCategory: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMapFilterCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMapFilterCategory: TableInfo = TableInfo("MapFilterCategory",
            _columnsMapFilterCategory, _foreignKeysMapFilterCategory, _indicesMapFilterCategory)
        val _existingMapFilterCategory: TableInfo = TableInfo.read(db, "MapFilterCategory")
        if (!_infoMapFilterCategory.equals(_existingMapFilterCategory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MapFilterCategory(ir.telmeVan.marketMap.model.MapFilterCategory).
              | Expected:
              |""".trimMargin() + _infoMapFilterCategory + """
              |
              | Found:
              |""".trimMargin() + _existingMapFilterCategory)
        }
        val _columnsSeriesVisibility: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsSeriesVisibility.put("chartId", TableInfo.Column("chartId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // chartId at position 1 and index at position 2 match PRIMARY KEY(chartId, index): each
        // chart can hold one visibility row per series index.
        _columnsSeriesVisibility.put("index", TableInfo.Column("index", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notFalse here is deliberate: visibility was created without NOT NULL, so a null value in
        // the column is valid.
        _columnsSeriesVisibility.put("visibility", TableInfo.Column("visibility", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeriesVisibility: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSeriesVisibility: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSeriesVisibility: TableInfo = TableInfo("SeriesVisibility",
            _columnsSeriesVisibility, _foreignKeysSeriesVisibility, _indicesSeriesVisibility)
        val _existingSeriesVisibility: TableInfo = TableInfo.read(db, "SeriesVisibility")
        if (!_infoSeriesVisibility.equals(_existingSeriesVisibility)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SeriesVisibility(ir.telmeVan.historicalmonitoring.models.SeriesVisibility).
              | Expected:
              |""".trimMargin() + _infoSeriesVisibility + """
              |
              | Found:
              |""".trimMargin() + _existingSeriesVisibility)
        }
        val _columnsNotificationBazarEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsNotificationBazarEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationBazarEntity.put("label", TableInfo.Column("label", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationBazarEntity.put("isSelected", TableInfo.Column("isSelected", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationBazarEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationBazarEntity: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoNotificationBazarEntity: TableInfo = TableInfo("NotificationBazarEntity",
            _columnsNotificationBazarEntity, _foreignKeysNotificationBazarEntity,
            _indicesNotificationBazarEntity)
        val _existingNotificationBazarEntity: TableInfo = TableInfo.read(db,
            "NotificationBazarEntity")
        if (!_infoNotificationBazarEntity.equals(_existingNotificationBazarEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationBazarEntity(ir.telmeVan.notification.data.local.entity.NotificationBazarEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationBazarEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationBazarEntity)
        }
        // Reached only when all nine tables matched, so the open completes without an error
        // message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "717ced3b83c1f407560ae38b3db48d04", "717ced3b83c1f407560ae38b3db48d04")
    // Ties the delegate to the file named ir.telmeVan.application.db in the app's context; every
    // DAO reads and writes that one file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name("ir.telmeVan.application.db")
        .callback(_openCallback).build()
    // The framework factory wraps Android's SQLiteOpenHelper. Its callbacks call into the
    // RoomOpenHelper, and through it the delegate above.
    val _helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(_sqliteConfig)
    return _helper
  }

  /**
   * No FTS shadow tables and no views exist here, so both maps stay empty. The nine names are the
   * tables whose writes notify observing queries, and a new table left off this list would never
   * trigger updates.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationSettingsEntity",
        "NotificationCategoryEntity", "NotificationCategoryItemEntity", "ChartOrder", "Stock",
        "NotificationIndustryEntity", "MapFilterCategory", "SeriesVisibility",
        "NotificationBazarEntity")
  }

  /**
   * Deletes every row from all nine tables but keeps the schema. assertNotMainThread rejects calls
   * made on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so deleting NotificationCategoryEntity before its
      // dependent item rows cannot fail partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `NotificationSettingsEntity`")
      _db.execSQL("DELETE FROM `NotificationCategoryEntity`")
      _db.execSQL("DELETE FROM `NotificationCategoryItemEntity`")
      _db.execSQL("DELETE FROM `ChartOrder`")
      _db.execSQL("DELETE FROM `Stock`")
      _db.execSQL("DELETE FROM `NotificationIndustryEntity`")
      _db.execSQL("DELETE FROM `MapFilterCategory`")
      _db.execSQL("DELETE FROM `SeriesVisibility`")
      _db.execSQL("DELETE FROM `NotificationBazarEntity`")
      // Reached only if every DELETE succeeded. If any statement throws, endTransaction rolls the
      // whole clear back and the tables keep their rows.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The full checkpoint moves write-ahead log contents into the main file, and the result
      // cursor is closed at once. VACUUM cannot run inside a transaction, so when the caller still
      // holds an outer transaction, the file is not compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so
   * missing converters can be reported when the database is built.
   */
  protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(NotificationDao::class.java, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InstanceMonitoringDao::class.java,
        InstanceMonitoringDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarketMapDao::class.java, MarketMapDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoricalMonitoringDao::class.java,
        HistoricalMonitoringDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This schema declares no auto-migration specs, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are contributed, so changes from an older version are handled only by
   * whatever the database builder is configured with.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built instance from the matching field, so repeated
   * calls share one DAO.
   */
  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun instanceMonitoringDao(): InstanceMonitoringDao = _instanceMonitoringDao.value

  public override fun marketMapDao(): MarketMapDao = _marketMapDao.value

  public override fun historicalMonitoringDao(): HistoricalMonitoringDao =
      _historicalMonitoringDao.value
}
