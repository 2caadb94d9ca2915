/*
 * Shows each string of the list as it is in the name TextView of item_only_string.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;

public class StringAdapter extends BaseListAdapter<String> {

    private Context context;
    public StringAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, String data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        // A null entry is passed straight to setText, and TextView shows null as empty text.
        name.setText(data);

    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_only_string;
    }
}
