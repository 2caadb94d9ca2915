/*
 * Stand-in for Getui push (com.igexin.sdk): a notification arrived or clicked, as handed to a
 * GTIntentService. The app reads nothing from it.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
