/*
 * Carries a repository and an id so that a removal can be queued; run passes the id on to
 * ProgramRepository.delete.
 */
package data;

/** Removes a joined program; run on ProgramDatabase.databaseWriteExecutor. */
public final class ProgramDeleteTask implements Runnable {
    public final ProgramRepository repository;
    public final int programId;

    public ProgramDeleteTask(ProgramRepository repository, int programId) {
        this.repository = repository;
        this.programId = programId;
    }

    @Override
    public void run() {
        repository.delete(programId);
    }
}
