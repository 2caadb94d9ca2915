/*
 * Holds one learn-card record in public fields; dates stay as strings and the price is an int,
 * with no methods or checks.
 */
package com.bellatro.hd.bean;

public class LearnCardBean {

    public String cardNum;
    public String cardName;
    public String cardDeadline;
    public String activitionTime;
    public int cardPrice;
    public int id;
    public int cardBaseId;
    public int cardType;
}
