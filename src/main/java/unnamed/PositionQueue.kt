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
        readableDatabase.query("queue", null, null, null, null, null, "id", BATCH.toString()).use { c ->
            fun double(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getDouble(it) }
            fun int(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getInt(it) }
            val rows = ArrayList<Pair<Long, PositionSample>>()
            while (c.moveToNext()) {
                rows.add(
                    c.getLong(c.getColumnIndexOrThrow("id")) to PositionSample(
                        c.getLong(c.getColumnIndexOrThrow("time")) / 1000, double("lat")!!, double("lon")!!,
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
