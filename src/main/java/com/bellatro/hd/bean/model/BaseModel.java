/*
 * Empty serializable base type that model beans extend to become serializable.
 */
package com.bellatro.hd.bean.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
