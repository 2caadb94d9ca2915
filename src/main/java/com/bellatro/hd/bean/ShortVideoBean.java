/*
 * Serializable record with two groups of public fields: a name, background and id, then video
 * details such as duration, point count and play count, plus a related course name and id.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class ShortVideoBean implements Serializable {

    public String name;
    public String backgroundUrl;
    public int id;

    public String videoName;
    public int duration;
    public int videoId;
    public int pointNum;
    public String videoImage;
    public int playCount;
    public int hasPoint;

    public String courseName;
    public int relationCourseId;




}
