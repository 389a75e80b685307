/*
 * Stores statistic records in a SQLite file under a given directory, defaulting to a folder on
 * external storage. Each operation opens the database, creating the table if needed, then does one
 * insert, delete or query and closes it again, so no connection stays open between calls. Records
 * carry a type code and a millisecond timestamp, and only the current day's rows are read back.
 */
package app.stat;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**本地存储数据库存储任意记录，不对其做安全保证
 */
public class StatisticDb {
    private SQLiteDatabase database;
    private String dbPath;
    /**
     * Default root, used when the constructor gets null; it ends with a separator so the file name
     * can be appended directly.
     */
    private static final String dataDir = Environment.getExternalStorageDirectory().getPath() + File.separator +"TYData/";

    /**
     * A caller-supplied rootPath must end with a separator, because the database file name is
     * concatenated without one; mkdir creates only the last directory level.
     */
    public StatisticDb(String rootPath) {
        if (rootPath == null)
            rootPath = dataDir;

        File dirfile =new File(rootPath);
        if(!dirfile.exists())//判断目录是否存在
            dirfile.mkdir();
        dbPath = rootPath + "statitic2.db";
    }

    private void openDatabase() {
        if(database == null || !database.isOpen()) {
            // The table is created after every open; CREATE TABLE IF NOT EXISTS makes this
            // harmless when it already exists.
            database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            createTable();
        }
    }

    private void closeDatabase() {
        if (database.isOpen())
            database.close();
    }

    private long todayStartMillis() {
        Date now  = new Date();
        long nowMills = now.getTime();
        long dayMills = 86400000L;
        // Rounds down to midnight in UTC, not local time: for now = 90,000,000 ms the result is
        // 86,400,000.
        return  nowMills-(nowMills%dayMills);
    }

    /** sql 初始化表，重复调用无影响
     */
    private void createTable()
    {
        String sql ="CREATE TABLE IF NOT EXISTS STATISTIC " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, bi TEXT NOT NULL, pi TEXT NOT NULL, data TEXT NOT NULL, ot INTEGER NOT NULL, oti REAL NOT NULL);";
        database.execSQL(sql);
    }


    /**清空本地记录
     */
    public Boolean clearAll()
    {
        openDatabase();
        int val = database.delete("STATISTIC", null, null);
        closeDatabase();
        return val == 0;
    }


    /** 插入本地记录
     * @param record 记录
     */
    public Boolean insert(StatisticRecord record)
    {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("bi", record.getBusinessId());
        values.put("ot", record.getType().getCode());
        values.put("oti",record.getOptTime());
        values.put("pi", record.getPageId());
        values.put("data", record.getData());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        int id = (int)database.insert("STATISTIC", null, values);
        closeDatabase();
        return id != -1;
    }

    /** 从本地查询今天的所有记录
     * @return 今天的所有记录
     */
    List<StatisticRecord> queryToday()
    {
        List<StatisticRecord> records = new ArrayList<StatisticRecord>();
        openDatabase();

        String[] columns = {"bi", "ot","oti","pi", "data"};
        // Strictly after the start of the day, compared against the REAL column oti.
        String selection = "oti>?";
        String[] selectionArgs = {todayStartMillis() + ""};


        String groupBy = null;
        String having = null;
        String orderBy = null;
        String limit = null;
        boolean distinct = true;
        // With distinct set, rows equal in all five selected columns come back once.
        Cursor cursor = database.query(distinct, "STATISTIC", columns, selection, selectionArgs, groupBy, having, orderBy, limit);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                StatisticRecord record = new StatisticRecord();

                record.setBusinessId(cursor.getString(0));
                // Unknown type codes become a null type.
                record.setType(StatisticRecord.OpType.fromCode(cursor.getInt(1)));
                record.setOptTime(cursor.getDouble(2));
                record.setPageId(cursor.getString(3));
                record.setData(cursor.getString(4));
                records.add(record);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        closeDatabase();
        return records;
    }
}
