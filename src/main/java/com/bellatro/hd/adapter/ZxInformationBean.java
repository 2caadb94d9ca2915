/*
 * Plain data holder for one information entry, including its like count and isThumbsUp flag.
 */
package com.bellatro.hd.adapter;

public class ZxInformationBean {

    public String author;
    public String source;
    public String createdAtStr;
    public int id;
    public String content;
    public String name;
    public String pictureUrl;
    public int likeNum;
    public int isThumbsUp;

}
