/*
 * Shows one photo row per string item, each with a delete icon. Images are loaded with
 * ImageLoaderFacade. A tap on delete reports the row position to an optional OnDeleteListener, and
 * the adapter removes nothing itself.
 */
package com.ralvadex.news.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.drarono.root.image.ImageLoaderFacade;

public class PublishPhotoAdapter extends BaseListAdapter<String> {

    /**
     * This may stay null, in which case delete taps do nothing.
     */
    private OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        // Newly inflated rows keep their two ImageViews in a PhotoViewHolder tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            holder = new PhotoViewHolder();
            convertView = ResourceUtils.inflate(parent.getContext(), R.layout.news_item_publish_dynamic_photo, parent, false);
            holder.photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.delete = (ImageView) convertView.findViewById(R.id.iv_delete);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // rebound on every call so a recycled view deletes its current position
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

        // Each item string is passed to ImageLoaderFacade.load and drawn into the row's photo
        // view.
        ImageLoaderFacade.load(getItem(position)).into(holder.photo);

        return convertView;
    }

    public interface OnDeleteListener {
        /**
         * Receives the position that getView was given for the tapped row.
         */
        void onDelete(int position);
    }

    public class PhotoViewHolder {
        ImageView photo;
        ImageView delete;
    }
}
