/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class ListBean implements Serializable {

}
