/*
 * Stand-in for 7moor customer-service chat (com.moor.imkf): one chat message, sent or received.
 */
package com.moor.imkf.model.entity;

public class FromToMessage {

    /** Sent by the user. */
    public static final String USER_TYPE_SEND = "0";
    /** Received from the service. */
    public static final String USER_TYPE_RECEIVED = "1";

    /** Set by MessageDao when the message is kept. */
    public Long _id;
    /** "0" text, "1" image, "2" voice, "3" survey, "4" file, "5" web page. */
    public String msgType;
    public String userType;
    /** "1" while a received message is unread. */
    public String unread;
    /** Text of a text message. */
    public String message;
    /** Local file of an image, voice or file message. */
    public String filePath;
    /** Time in milliseconds. */
    public Long when;
    /** "true" once sent, "false" when sending failed. */
    public String sendState;
}
