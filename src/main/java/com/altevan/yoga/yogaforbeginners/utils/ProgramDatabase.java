/*
 * Keeps the joined program ids in a one-column SQLite table behind a shared helper. Each id asked
 * about gets one MutableLiveData in joined; getIsProgramJoined creates it and queues a read, and
 * insert and delete post a fresh value after changing the table. Values are posted, so observers
 * get them on the main thread whichever thread wrote.
 */
package com.altevan.yoga.yogaforbeginners.utils;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The programs the user has joined, one row per program id. Writes go through
 * databaseWriteExecutor; the joined flag of a program is observed as LiveData that is refreshed
 * after every insert or delete of that id.
 */
public class ProgramDatabase extends SQLiteOpenHelper {
    /** One thread, so that a join and a remove run in the order they were asked for. */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    /**
     * Replaced when a different Application is passed, which starts a fresh joined map.
     */
    private static ProgramDatabase instance;

    private final Application application;
    /**
     * Entries are never removed, so repeated calls for one id return the same LiveData; every
     * access locks the map itself.
     */
    private final Map<Integer, MutableLiveData<Boolean>> joined = new HashMap<>();

    private ProgramDatabase(Application application) {
        super(application, "program_database", null, 1);
        this.application = application;
    }

    public static synchronized ProgramDatabase getDatabase(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ProgramDatabase(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key lets a program id appear at most once.
        db.execSQL("CREATE TABLE Program (programId INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Emits true or false (never null) once read, and again after each change of this id. */
    public LiveData<Boolean> getIsProgramJoined(int programId) {
        MutableLiveData<Boolean> live;
        synchronized (joined) {
            live = joined.get(programId);
            if (live == null) {
                live = new MutableLiveData<>();
                joined.put(programId, live);
            }
        }
        // Queued even for an existing LiveData, so each call re-reads the table, and the read
        // comes after any join or remove queued earlier.
        databaseWriteExecutor.execute(() -> refresh(programId));
        return live;
    }

    public void insert(int programId) {
        ContentValues values = new ContentValues();
        values.put("programId", programId);
        // CONFLICT_REPLACE: joining program 7 twice still leaves one row.
        getWritableDatabase().insertWithOnConflict("Program", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        refresh(programId);
    }

    public void delete(int programId) {
        // Removing an id that was never joined deletes nothing and still posts false.
        getWritableDatabase().delete("Program", "programId = ?", new String[]{String.valueOf(programId)});
        refresh(programId);
    }

    public boolean isJoined(int programId) {
        // EXISTS yields 1 or 0, so this is true only when a row holds the id.
        return DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT EXISTS(SELECT 1 FROM Program WHERE programId = ?)",
                new String[]{String.valueOf(programId)}) == 1;
    }

    private void refresh(int programId) {
        MutableLiveData<Boolean> live;
        synchronized (joined) {
            live = joined.get(programId);
        }
        // Ids nobody has asked about have no LiveData, so nothing is posted for them.
        if (live != null) {
            // If several values are posted before the main thread runs, observers see only the
            // last.
            live.postValue(isJoined(programId));
        }
    }
}
