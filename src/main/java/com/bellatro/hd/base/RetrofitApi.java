/*
 * Package-private interface with no methods, visible only inside com.bellatro.hd.base.
 */
package com.bellatro.hd.base;

interface RetrofitApi {
}
