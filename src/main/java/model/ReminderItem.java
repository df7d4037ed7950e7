/*
 * Plain holder with public, unchecked fields whose values pass through exactly as the table stores
 * them. Callers compare the flag texts themselves, e.g. "true".equals(active), and turn repeatType
 * into a unit with RepeatType.fromKey.
 */
package model;

/**
 * One row of the Reminder table, one field per column. repeat and active hold the text "true" or
 * "false", repeatType a RepeatType key, date "d/M/yyyy" and time "HH:mm". programId is -1 for a
 * reminder the user made, otherwise the program whose day (counted from 0) it reminds of.
 */
public class ReminderItem {
    public int id;
    public String title;
    public String date;
    public String time;
    public String repeat;
    public String repeatNo;
    public String repeatType;
    public String active;
    public String note;
    public int programId;
    public int day;
}
