/*
 * Serializable holder for one public name string.
 */
package com.bellatro.hd.ui.view.slidepager;

import java.io.Serializable;

public class DataBean implements Serializable{

	public String name;

}
