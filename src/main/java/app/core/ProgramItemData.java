package app.core;

import java.io.Serializable;

/**
 * One Stalker EPG programme.
 */
public class ProgramItemData implements Serializable {
    public String id;
    public String name;
    public String title;
    public String description;
    public String cmd;
    public String timeTo;
    public String startTime;
    public String endTime;
    public String displayStartTime;
    public String displayEndTime;
    public String startDate;
    public String endDate;
    public int duration;
    public int open;
    public int markArchive;
}
