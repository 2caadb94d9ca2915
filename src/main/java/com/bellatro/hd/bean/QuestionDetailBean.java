/*
 * Holds one question with its title, content, timestamp strings and an int sort number.
 */
package com.bellatro.hd.bean;

public class QuestionDetailBean {


    public int id;
    public String title;
    public String content;
    public String createAt;
    public String updateAt;
    public int sortNum;

}
