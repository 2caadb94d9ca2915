/*
 * Supplies an AdapterView with NewModelBean items, one item_srfreelist row per bean. When a
 * recycled row is passed in, getView reuses it. A new row has its four views looked up once and
 * kept in a ViewHolder stored as the row's tag. getView then loads the cover with Glide and fills
 * in the title, lesson count and category name. getItem and getItemId return null and 0 for every
 * position, so callers have to read data from the list themselves.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

public class NewFreeZqAdapter extends BaseAdapter {

    //适配器的context对象
    private Context mContext;

    //数据

    private ArrayList<NewModelBean> list;


    public NewFreeZqAdapter(Context context, ArrayList<NewModelBean> listdatas) {
        this.mContext = context;
        this.list = listdatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0: list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so AdapterView.getItemAtPosition yields no bean here.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new holder is built on every call, but in the recycling branch it is replaced by the
        // holder kept in the row's tag.
        ViewHolder viewHolder=new ViewHolder();
        if (convertView == null) {
            // The row is inflated with no parent, so layout_ attributes on the layout's root view
            // are not applied.
            convertView = View.inflate(mContext, R.layout.item_srfreelist, null);
            viewHolder.img_back=(ImageView)convertView.findViewById(R.id.img_back);
            viewHolder.tex_title=(TextView)convertView.findViewById(R.id.tex_title);
            viewHolder.tex_jie=(TextView)convertView.findViewById(R.id.tex_jie);
            viewHolder.tex_type=(TextView)convertView.findViewById(R.id.tex_type);

            // The tag lets later getView calls for this row skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
                String recImgPath=list.get(i).imgUrl;
                String tlkName=list.get(i).title;
                 int jie=list.get(i).planPeriodNum;

                String caName=list.get(i).classifyName;


                // Rounds the corners with a 15-pixel radius, applied after CenterCrop so the
                // rounding fits the cropped image.
                RoundedCorners roundedCorners= new RoundedCorners(15);
                RequestOptions options = new RequestOptions();
                RequestOptions requestOptions=            options
                        .transforms(new CenterCrop(), roundedCorners)
                //添加占位符图片
                       .placeholder(R.mipmap.big_xue);


                // Glide's RequestOptions methods change and return the same instance, so setting
                // the error image here still reaches the load below.
                requestOptions.error(R.mipmap.big_xue);//异常时候显示的图片
                // Cross-fades from the placeholder to the loaded image over 800 ms.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(true).build();
         GlideApp.with(mContext)
                        .load(recImgPath)

               .transition(DrawableTransitionOptions.with(factory))
              .apply(requestOptions)
                       .into(viewHolder.img_back);

            // A null title or classifyName clears the TextView's text.
            if(tlkName!=null){
                viewHolder.tex_title.setText(tlkName);
            } else {
                viewHolder.tex_title.setText("");
            }

                // jie is an int, so it is always shown, for example 8 as "8讲".
                viewHolder.tex_jie.setText(jie+"讲");


            if(caName!=null){
                viewHolder.tex_type.setText(caName);
            } else {
                viewHolder.tex_type.setText("");
            }


        return convertView;
    }

    public static class ViewHolder{
        private ImageView img_back;
        private TextView tex_title;
        private TextView tex_jie;
        private TextView tex_type;
    }

}
