/*
 * SQLite helper over two tables, workout and weight. The static add methods each open and close
 * their own helper for one insert. The load methods read through a long-lived instance, such as
 * the one ReportViewModel holds. Times are stored as epoch milliseconds and turned into local day
 * numbers only on read, through day().
 */
package reporting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.altevan.yoga.yogaforbeginners.model.HistoryItem;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The finished workouts and the body weights entered, which the report and the history show. A
 * workout's time in seconds is its status and its kcal its progress, as the done screen shows them.
 */
public class WorkoutRecords extends SQLiteOpenHelper {

    public WorkoutRecords(Context context) {
        // Database file records.db at schema version 1.
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The workout columns seconds and kcal hold HistoryItem.status and progress; title and
        // both times are stored as given.
        db.execSQL("CREATE TABLE workout (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, start_time INTEGER, end_time INTEGER, seconds INTEGER, kcal INTEGER)");
        db.execSQL("CREATE TABLE weight (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, kg REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs on the caller's thread and blocks until the row is written.
     */
    public static void addWorkout(Context context, HistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title);
        values.put("start_time", item.startTime);
        values.put("end_time", item.endTime);
        values.put("seconds", item.status);
        values.put("kcal", item.progress);
        // The helper is closed right after the insert, so each call opens the database anew.
        try (WorkoutRecords records = new WorkoutRecords(context)) {
            records.getWritableDatabase().insert("workout", null, values);
        }
    }

    /** Records a body weight in kg, entered now. */
    public static void addWeight(Context context, Float kg) {
        ContentValues values = new ContentValues();
        // Entry time is taken here, in UTC milliseconds; the caller supplies only the weight.
        values.put("time", System.currentTimeMillis());
        values.put("kg", kg);
        try (WorkoutRecords records = new WorkoutRecords(context)) {
            records.getWritableDatabase().insert("weight", null, values);
        }
    }

    /** The workouts, newest first. */
    public List<HistoryItem> loadWorkouts() {
        List<HistoryItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT title, start_time, end_time, seconds, kcal FROM workout ORDER BY start_time DESC, id DESC", null)) {
            while (c.moveToNext()) {
                HistoryItem item = new HistoryItem();
                item.title = c.getString(0);
                item.startTime = c.getLong(1);
                item.endTime = c.getLong(2);
                item.status = c.getInt(3);
                item.progress = c.getInt(4);
                items.add(item);
            }
        }
        return items;
    }

    /** The weights in kg, oldest first; x is the day (see day()). */
    public List<Entry> loadWeights() {
        List<Entry> entries = new ArrayList<>();
        // Several weights on one day become several entries with the same x value.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT time, kg FROM weight ORDER BY time, id", null)) {
            while (c.moveToNext()) {
                entries.add(new Entry(day(c.getLong(0)), c.getFloat(1)));
            }
        }
        return entries;
    }

    /** The kcal burnt per day, oldest day first; x is the day (see day()). */
    public LiveData<List<BarEntry>> loadAll() {
        // LinkedHashMap keeps first-seen order, which is ascending because the query is sorted by
        // start_time.
        Map<Long, Integer> kcalByDay = new LinkedHashMap<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT start_time, kcal FROM workout ORDER BY start_time", null)) {
            while (c.moveToNext()) {
                // Sums kcal per local day; for example, workouts of 120 and 80 kcal on the same
                // day give one bar of 200.
                kcalByDay.merge(day(c.getLong(0)), c.getInt(1), Integer::sum);
            }
        }
        List<BarEntry> entries = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : kcalByDay.entrySet()) {
            entries.add(new BarEntry(e.getKey(), e.getValue()));
        }
        // Already holds its value; it never updates after this read.
        return new MutableLiveData<>(entries);
    }

    /** The local calendar day of a time, counted from 1 Jan 1970. */
    public static long day(long time) {
        // The offset is added before dividing so local midnight starts a new day, with daylight
        // saving taken at that instant. For example, in UTC+2, 23:30 UTC on day 10 is 01:30 local,
        // which gives day 11.
        return TimeUnit.MILLISECONDS.toDays(time + TimeZone.getDefault().getOffset(time));
    }
}
