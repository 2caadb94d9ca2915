/*
 * Callback for a tap on any tag of a FlowTagLayout, called in every check mode.
 */
package com.bellatro.hd.utils.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
