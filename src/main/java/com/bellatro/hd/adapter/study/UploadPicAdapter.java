/*
 * Shows picked PhotoInfo entries as tiles in layout item_delete_pic, each with a pic image and a
 * delete button. An entry whose photoId is -1 hides its delete button and passes taps to the
 * ItemClickListener. Any other entry shows the delete button and opens GalleryViewActivity over
 * the whole list when tapped. The delete button removes its entry from the list returned by
 * getList and then rebinds everything.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.demo.photopicker.activity.GalleryViewActivity;
import com.demo.photopicker.model.PhotoInfo;
import com.demo.photopicker.util.GalleryViewUtil;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;

import java.util.List;

public class UploadPicAdapter extends BaseListAdapter<PhotoInfo> {
    private Context context;
    private ItemClickListener mItemClickListener;

    public UploadPicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindView(int position, View convertView, PhotoInfo data) {

        final ImageView pic = findViewByVH(convertView, R.id.pic);
        final ImageView delete = findViewByVH(convertView, R.id.delete);

        // The two branches load the photo path through different GlideUtil corner helpers, both
        // with a corner value of 16.
        if (data.getPhotoId() == - 1) {
            GlideUtil.loadAllCorner(context, pic, data.getPhotoPath(), 16);
            delete.setVisibility(View.GONE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick();
                    }
                }
            });
        } else {
            GlideUtil.loadCornerImageAll(context, pic, data.getPhotoPath(), 16);
            delete.setVisibility(View.VISIBLE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // subList over the full range passes the current list to the gallery. The
                    // parameter model gets the tapped position, that entry's photoResource and the
                    // pic view.
                    List<PhotoInfo> list = getList().subList(0, getList().size());
                    GalleryViewActivity.launch(context, list, GalleryViewUtil.getGalleryPhotoParameterModel(position, getList().get(position).getPhotoResource(), pic), true);
                }
            });
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound. notifyDataSetChanged
                // rebinds every row, so the remaining rows capture their new positions.
                getList().remove(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_delete_pic;
    }

    public interface ItemClickListener {
        void onItemClick();
    }

}
