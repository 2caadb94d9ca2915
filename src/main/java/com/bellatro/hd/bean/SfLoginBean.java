/*
 * Class with no fields or methods, so an instance carries no data.
 */
package com.bellatro.hd.bean;

public class SfLoginBean {

}
