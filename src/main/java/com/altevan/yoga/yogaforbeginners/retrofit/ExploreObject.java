/*
 * Top-level Gson model of the yoga data JSON, grouping the language, explore, home, focus,
 * program, premium and update sections. Every program lookup goes through getHashProgramList,
 * which indexes programList by each program's id.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import model.ProgramIdRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreObject {

  @SerializedName("support_language")
  @Expose
  private List<SupportLanguage> supportLanguage = new ArrayList<>();
  @SerializedName("explore")
  @Expose
  private Explore explore;
  @SerializedName("home")
  @Expose
  private Home home;
  @SerializedName("focus")
  @Expose
  private List<Focus> focus = new ArrayList<>();
  @SerializedName("program_list")
  @Expose
  private List<ProgramList> programList = new ArrayList<>();
  @SerializedName("premium")
  @Expose
  private Premium premium;
  @SerializedName("update_version")
  @Expose
  private UpdateVersion updateVersion;

  public Explore getExplore() {
    return explore;
  }

  public List<Focus> getFocus() {
    return focus;
  }

  /**
   * Builds a fresh HashMap on each call, so it always reflects the current programList. If two
   * programs share an id, the later one wins, and a program with a null id is stored under the
   * null key.
   */
  public HashMap<Integer, ProgramList> getHashProgramList() {
    HashMap<Integer, ProgramList> result = new HashMap<>();
    for (ProgramList item : programList) {
      result.put(item.getId(), item);
    }
    return result;
  }

  public Home getHome() {
    return home;
  }

  public Premium getPremium() {
    return premium;
  }

  public ProgramList getProgram(Integer id) {
    return getHashProgramList().get(id);
  }

  /**
   * Keeps the order of listId and drops ids with no match: for ids [3, 9] where only 3 exists, the
   * result holds just program 3. Each element is unboxed to int, so neither listId nor its
   * elements may be null.
   */
  public List<ProgramList> getProgram(List<Integer> listId) {
    List<ProgramList> result = new ArrayList<>();
    for (int id : listId) {
      ProgramList program = getProgram(id);
      if (program != null) {
        result.add(program);
      }
    }
    return result;
  }

  /**
   * Returns an empty list when programIds is null. Otherwise it looks up each item's programId
   * field and skips entries that match no program.
   */
  public List<ProgramList> getProgramFrom(List<ProgramIdRequest> programIds) {
    List<ProgramList> result = new ArrayList<>();
    if (programIds != null) {
      for (ProgramIdRequest item : programIds) {
        ProgramList programCheck = getHashProgramList().get(item.programId);
        if (programCheck != null) {
          result.add(programCheck);
        }
      }
    }

    return result;
  }

  public List<ProgramList> getProgramList() {
    return programList;
  }

  public List<SupportLanguage> getSupportLanguage() {
    return supportLanguage;
  }

  public void setExplore(Explore explore) {
    this.explore = explore;
  }

  public void setFocus(List<Focus> focus) {
    this.focus = focus;
  }

  public void setHome(Home home) {
    this.home = home;
  }

  public void setPremium(Premium premium) {
    this.premium = premium;
  }

  public void setProgramList(List<ProgramList> programList) {
    this.programList = programList;
  }

  public void setSupportLanguage(List<SupportLanguage> supportLanguage) {
    this.supportLanguage = supportLanguage;
  }
}
