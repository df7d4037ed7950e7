/*
 * Carries one program id, the value RepositoryTask passes to the repository's insert.
 */
package model;

/**
 * A program the user has joined, kept by its id.
 */
public class ProgramIdRequest {

  public Integer programId;

  public ProgramIdRequest(Integer programId) {
    this.programId = programId;
  }
}
