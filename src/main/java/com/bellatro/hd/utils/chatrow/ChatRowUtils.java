/*
 * Turns the string codes on a FromToMessage into integers the chat UI can switch on. One method
 * gives a message-kind code, and the other gives a ChatRowType id that also depends on the
 * message's direction.
 */
package com.bellatro.hd.utils.chatrow;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * 类描述：消息解析
 */
public class ChatRowUtils {
    
    /**
     * Each msgType from "0" to "5" maps to a step of 100 starting at 200, so "2" gives 400. Any
     * other value gives 0, including null, because the constant-first equals never throws on null.
     */
    public static int getChattingMessageType(FromToMessage message) {
        if ("0".equals(message.msgType)) {
            return 200;
        } else if ("1".equals(message.msgType)) {
            return 300;
        } else if ("2".equals(message.msgType)) {
            return 400;
        } else if ("3".equals(message.msgType)) {
            return 500;
        } else if ("4".equals(message.msgType)) {
            return 600;
        } else if ("5".equals(message.msgType)) {
            return 700;
        }
        return 0;
    }


    /**
     * msgType picks the content kind, and a userType of "1" selects the received layout, while any
     * other userType selects the transmit one. An unknown msgType returns -1.
     */
    public static Integer getMessageRowType(FromToMessage message){
        if ("0".equals(message.msgType)) {//文本
            if ("1".equals(message.userType)) {
                return ChatRowType.TEXT_ROW_RECEIVED.getId();
            }
            return ChatRowType.TEXT_ROW_TRANSMIT.getId();
        } else if ("1".equals(message.msgType)) {//图片
            if ("1".equals(message.userType)) {
                return ChatRowType.IMAGE_ROW_RECEIVED.getId();
            }
            return ChatRowType.IMAGE_ROW_TRANSMIT.getId();
        } else if ("2".equals(message.msgType)) {//语音
            if ("1".equals(message.userType)) {
                return ChatRowType.VOICE_ROW_RECEIVED.getId();
            }
            return ChatRowType.VOICE_ROW_TRANSMIT.getId();
        } else if ("3".equals(message.msgType)) {//调研

            // Survey messages always get the transmit row, because this branch has no received
            // case.
            if ("1".equals(message.userType)) {
            }
            return ChatRowType.INVESTIGATE_ROW_TRANSMIT.getId();

        } else if ("4".equals(message.msgType)) {//文件
            if ("1".equals(message.userType)) {
                return ChatRowType.FILE_ROW_RECEIVED.getId();
            }
            return ChatRowType.FILE_ROW_TRANSMIT.getId();
        } else if ("5".equals(message.msgType)) {//网络
            // A msgType of "5" has only a received row, so any other userType falls through to -1.
            if ("1".equals(message.userType)) {
                return ChatRowType.IFRAME_ROW_RECEIVED.getId();
            }
        }
        return -1;
    }
}
