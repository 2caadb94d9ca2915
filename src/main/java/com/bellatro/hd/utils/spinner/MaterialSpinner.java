/*
 * Keeps the items as plain Objects and shows them, in the view and in the list, by their toString
 * text. A click, when there are items, builds a new modal ListPopupWindow anchored to the view.
 * The picked flag is reset each time the list opens and tells the dismiss listener whether the
 * closing came from a pick. As a result, at most one of the two listeners is told each time the
 * list opens. selectedIndex changes only through setItems and setSelectedIndex.
 */
package com.bellatro.hd.utils.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down chooser: the view shows the chosen item's text; a tap opens the items in a list
 * below it. Picking one shows it and tells the OnItemSelectedListener; closing the list without
 * a pick tells the OnNothingSelectedListener.
 */
public class MaterialSpinner extends TextView {

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private ListPopupWindow popupWindow;
    /**
     * Set by an item click before the dismiss it causes, and read by the dismiss listener.
     */
    private boolean picked;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list opens nothing.
                if (!items.isEmpty()) {
                    showPopup();
                }
            }
        });
    }

    /**
     * Sets the items to choose from; the shown text stays until an item is selected.
     */
    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // getSelectedIndex reads 0 after this, even though no item's text is shown yet.
        selectedIndex = 0;
    }

    /**
     * Selects the item at position and shows its text.
     */
    public void setSelectedIndex(int position) {
        // Positions out of range, including -1, are ignored.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    private void showPopup() {
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        // Modal: a touch outside the list dismisses it and is not passed on.
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        picked = false;
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This must be set before dismiss(), which calls the dismiss listener straight
                // away; otherwise the nothing-selected callback would fire as well.
                picked = true;
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!picked && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popupWindow.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
