/*
 * Runs one repository call chosen by kind on whichever thread executes it; only kind 2 (insert the
 * request) does anything.
 */
package tasks;

import data.ProgramRepository;

import model.ProgramIdRequest;

/** A repository write run on ProgramDatabase.databaseWriteExecutor; kind 2 joins the program. */
public final class RepositoryTask implements Runnable {
    public final int kind;
    public final ProgramRepository repository;
    public final ProgramIdRequest request;

    public RepositoryTask(int kind, ProgramRepository repository, ProgramIdRequest request) {
        this.kind = kind;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public void run() {
        // Any other kind returns without touching the repository.
        if (kind == 2) {
            repository.insert(request);
        }
    }
}
