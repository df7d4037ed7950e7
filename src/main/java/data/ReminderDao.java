/*
 * Maps ReminderItem objects to rows of one SQLite table and back: values turns an item into
 * ContentValues for insert and update, and read turns a cursor into a list and closes it. read
 * takes columns by position, so it depends on the column order written in onCreate.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.ReminderItem;

/**
 * The reminders the user and the program schedule set, in table Reminder. Columns a writer leaves
 * out take the defaults the edit screen can read: no repeat, count 1, unit day, active.
 */
public class ReminderDao extends SQLiteOpenHelper {
    public ReminderDao(Context context) {
        super(context, "ReminderDatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes read's indexes, id 0 through day 10; a column added anywhere but
        // the end would shift every later one.
        db.execSQL("CREATE TABLE Reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " date TEXT, time TEXT, repeat TEXT DEFAULT 'false', repeat_no TEXT DEFAULT '1',"
                + " repeat_type TEXT DEFAULT 'day', active TEXT DEFAULT 'true', note TEXT,"
                + " program_id INTEGER DEFAULT -1, day INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all stored reminders.
        db.execSQL("DROP TABLE IF EXISTS Reminder");
        onCreate(db);
    }

    /** Stores the reminder and returns its new id. */
    public int addReminder(ReminderItem reminder) {
        // insert returns -1 when the row could not be written, and that -1 is returned as it is.
        return (int) getWritableDatabase().insert("Reminder", null, values(reminder));
    }

    public List<ReminderItem> getAllReminders() {
        // AUTOINCREMENT ids only grow, so this is insertion order.
        return read(getReadableDatabase().rawQuery("SELECT * FROM Reminder ORDER BY id", null));
    }

    /** The reminder with this id, or null when there is none. */
    public ReminderItem getReminder(int id) {
        List<ReminderItem> found = read(getReadableDatabase().rawQuery(
                "SELECT * FROM Reminder WHERE id = ?", new String[]{String.valueOf(id)}));
        return found.isEmpty() ? null : found.get(0);
    }

    public void updateReminder(ReminderItem reminder) {
        // Only the columns that values supplies change: a null text field keeps the stored value
        // instead of clearing it.
        getWritableDatabase().update("Reminder", values(reminder), "id = ?",
                new String[]{String.valueOf(reminder.id)});
    }

    public void deleteRemindersOfProgram(int programId) {
        getWritableDatabase().delete("Reminder", "program_id = ?",
                new String[]{String.valueOf(programId)});
    }

    private static ContentValues values(ReminderItem r) {
        ContentValues values = new ContentValues();
        // Parallel arrays: keys[i] names the column for texts[i], so both must change together.
        String[] keys = {"title", "date", "time", "repeat", "repeat_no", "repeat_type", "active", "note"};
        String[] texts = {r.title, r.date, r.time, r.repeat, r.repeatNo, r.repeatType, r.active, r.note};
        for (int i = 0; i < keys.length; i++) {
            // A null leaves the column at its default.
            if (texts[i] != null) {
                values.put(keys[i], texts[i]);
            }
        }
        // Always written, so through this class the column defaults -1 and 0 never apply.
        values.put("program_id", r.programId);
        values.put("day", r.day);
        return values;
    }

    private static List<ReminderItem> read(Cursor cursor) {
        List<ReminderItem> list = new ArrayList<>();
        try {
            // moveToNext starts before the first row, so an empty result gives an empty list.
            while (cursor.moveToNext()) {
                ReminderItem r = new ReminderItem();
                r.id = cursor.getInt(0);
                r.title = cursor.getString(1);
                r.date = cursor.getString(2);
                r.time = cursor.getString(3);
                r.repeat = cursor.getString(4);
                r.repeatNo = cursor.getString(5);
                r.repeatType = cursor.getString(6);
                r.active = cursor.getString(7);
                r.note = cursor.getString(8);
                r.programId = cursor.getInt(9);
                r.day = cursor.getInt(10);
                list.add(r);
            }
        } finally {
            // Closed even when a read throws, so callers never close the cursor.
            cursor.close();
        }
        return list;
    }
}
