/*
 * Holds a title and a Subjects list, readable through getters; nothing here assigns them.
 */
package com.bellatro.hd.adapter;

import java.util.List;

public class Movie {
    private String title;
    private List<Subjects> subjects;
    public String getTitle() {
        return title;
    }

    public List<Subjects> getSubjects() {
        return subjects;
    }
}
