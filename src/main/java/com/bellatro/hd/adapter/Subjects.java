package com.bellatro.hd.adapter;

/**
 * Element of Movie.subjects; nothing reads its members.
 */
public class Subjects {
}
