/*
 * Keeps the picked photos in imageList and shows them through an inner adapter as square grid
 * cells, with an extra "add" cell after them while fewer than the builder's maximum are held. An
 * ItemTouchHelper lets photo cells be dragged in any direction and reorders imageList as they
 * move. Taps go to the OperateListenerAdapter, if one is set, as a photo click with its path and
 * position, or as an add click. bind, clearData and setBuilder change the data or the layout and
 * refresh the whole grid.
 */
package com.bellatro.hd.widget.drag;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.utils.GlideApp;
import com.demo.photopicker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picture grid of a new post: square thumbnails of the picked pictures followed by an "add"
 * cell while there is room; a long press drags a picture to another place.
 */
public class PickRecyclerView extends RecyclerView {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /**
     * The grid's only source of photos: adapter positions below imageList.size() are photos, and
     * the next position is the add cell.
     */
    private final List<PhotoInfo> imageList = new ArrayList<>();
    private final PickAdapter pickAdapter = new PickAdapter();
    private PickBuilder builder = new PickBuilder();
    private OperateListenerAdapter listener;

    public PickRecyclerView(Context context) {
        this(context, null);
    }

    public PickRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The span count comes from the builder field, which is already set because field
        // initializers run before this constructor body.
        setLayoutManager(new GridLayoutManager(context, builder.getSpanCount()));
        setAdapter(pickAdapter);
        // Swipe directions are 0, so no cell can be swiped away and onSwiped is left empty.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The add cell returns no drag directions, so it cannot be picked up.
                return viewHolder.getItemViewType() == TYPE_ADD ? 0 : super.getDragDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // Refusing the add cell as a drop target keeps it after all the photos.
                if (to.getItemViewType() == TYPE_ADD) {
                    return false;
                }
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // Removing and then inserting moves one photo and shifts the ones between: moving
                // 0 to 2 in [A, B, C] gives [B, C, A].
                imageList.add(toPosition, imageList.remove(fromPosition));
                pickAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setBuilder(PickBuilder builder) {
        this.builder = builder;
        setLayoutManager(new GridLayoutManager(getContext(), builder.getSpanCount()));
        pickAdapter.notifyDataSetChanged();
    }

    public void setOnOperateListener(OperateListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Adds photos after the pictures already shown, up to the builder's maximum.
     */
    public void bind(List<PhotoInfo> photos) {
        for (PhotoInfo photo : photos) {
            // Photos past the maximum are dropped: with 7 held and a maximum of 9, only the first
            // two of five new photos are added.
            if (imageList.size() >= builder.getMaxCount()) {
                break;
            }
            imageList.add(photo);
        }
        pickAdapter.notifyDataSetChanged();
    }

    /**
     * The pictures in grid order (the "add" cell is not one of them).
     */
    public List<PhotoInfo> getImageList() {
        // The view's own list is returned, so its order follows any drags done since.
        return imageList;
    }

    public void clearData() {
        imageList.clear();
        pickAdapter.notifyDataSetChanged();
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareLayout extends FrameLayout {

        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the cell as tall as it is wide: a
            // cell 120 px wide measures 120 px tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PickAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // With a maximum of 9, four photos give five items with the add cell at position 4;
            // nine photos give nine items and no add cell.
            return imageList.size() < builder.getMaxCount() ? imageList.size() + 1 : imageList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < imageList.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Each cell gets 3 dp of padding on every side, so neighbouring thumbnails sit 6 dp
            // apart.
            int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
            SquareLayout cell = new SquareLayout(context);
            cell.setPadding(gap, gap, gap, gap);
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View content;
            if (viewType == TYPE_PHOTO) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                content = image;
            } else {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                add.setTextColor(Color.parseColor("#999999"));
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#F4F4F4"));
                content = add;
            }
            cell.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // Only photo cells load an image; the add cell's "+" is set once, when the cell is
            // created.
            if (getItemViewType(position) == TYPE_PHOTO) {
                ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                GlideApp.with(getContext()).load(imageList.get(position).getPhotoPath()).centerCrop().into(image);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because a drag moves holders without
                    // rebinding them, so the position given to this bind can be stale; NO_POSITION
                    // means the holder has no current place in the adapter.
                    int current = holder.getAdapterPosition();
                    if (listener == null || current == NO_POSITION) {
                        return;
                    }
                    if (holder.getItemViewType() == TYPE_ADD) {
                        listener.onClickAdd();
                    } else {
                        listener.onItemClicked(imageList.get(current).getPhotoPath(), current);
                    }
                }
            });
        }
    }
}
