package unnamed

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Fixes waiting to be posted to the race server: SQLite table `queue`, time in ms as the fix gives it. */
class PositionQueue(context: Context) : SQLiteOpenHelper(context, "queue.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE queue (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, lat REAL NOT NULL, " +
                "lon REAL NOT NULL, alt REAL, acc REAL, battery INTEGER, charging INTEGER)",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun count(): Int = DatabaseUtils.queryNumEntries(readableDatabase, "queue").toInt()

    /** The oldest rows, at most [BATCH], as (id, sample); the sample's time is in seconds as posted. */
    fun peekBatch(): List<Pair<Long, PositionSample>> =
        readableDatabase.query("queue", null, null, null, null, null, "id", BATCH.toString()).use { cursor ->
            fun double(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }
            fun int(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
            val rows = ArrayList<Pair<Long, PositionSample>>()
            while (cursor.moveToNext()) {
                rows.add(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")) to PositionSample(
                        cursor.getLong(cursor.getColumnIndexOrThrow("time")) / 1000, double("lat")!!, double("lon")!!,
                        double("alt"), double("acc")?.toFloat(), int("battery"), int("charging")?.let { it != 0 },
                    ),
                )
            }
            rows
        }

    companion object {
        private const val BATCH = 100
    }
}
