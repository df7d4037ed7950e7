/*
 * Forwards each call unchanged to the shared ProgramDatabase, taking the id out of a
 * ProgramIdRequest on insert.
 */
package data;

import android.app.Application;

import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase;

import model.ProgramIdRequest;

/**
 * Joins and removes programs. insert and delete touch the database, so callers run them on
 * ProgramDatabase.databaseWriteExecutor.
 */
public class ProgramRepository {
    public final ProgramDatabase programDao;

    public ProgramRepository(Application application) {
        // Every repository built for the same Application shares one database helper and its
        // joined map.
        programDao = ProgramDatabase.getDatabase(application);
    }

    public void insert(ProgramIdRequest request) {
        programDao.insert(request.programId);
    }

    public void delete(int programId) {
        programDao.delete(programId);
    }
}
