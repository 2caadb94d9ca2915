package com.bellatro.hd.utils;

/**
 * Turns HTML into plain text.
 */
public class HTMLUtil {

    /**
     * Removes script and style blocks and every tag, and trims the result.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("(?s)<[^>]+>", "");
        return text.trim();
    }
}
