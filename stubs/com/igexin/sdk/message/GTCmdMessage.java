/*
 * Stand-in for Getui push (com.igexin.sdk): the result of a command, as handed to a GTIntentService.
 * The app reads nothing from it.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
