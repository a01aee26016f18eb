/*
 * Shows a list of photos and passes taps, with the tapped photo and its current position, to an
 * optional OnPhotoClickListener. Each bind picks the loader by the photo's path: a path containing
 * "storage" is read as a file, any other as a remote image. getPhotos returns the live list, so
 * changes made through it show once the adapter is refreshed.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.model.bean.PhotoDescBean;

import java.util.List;

public class PhotoDescAdapter extends RecyclerView.Adapter<PhotoDescAdapter.ViewHolder> {

    private List<PhotoDescBean> photos;
    /**
     * Taken from the parent when a holder is created and used by ImageLoader during binding.
     */
    private Context context;
    private OnPhotoClickListener listener;

    public PhotoDescAdapter(List<PhotoDescBean> photos) {
        this.photos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.layout_item_img, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final PhotoDescBean photo = photos.get(i);
        // Example: a path such as /storage/emulated/0/a.jpg goes to loadFileImage, while an http
        // address goes to loadRemoteImage.
        if (!photo.getImgPath_url().contains("storage")) {
            ImageLoader.loadRemoteImage(context, photo.getImgPath_url(), holder.itemIv_photoDesc);
        } else {
            ImageLoader.loadFileImage(context, photo.getImgPath_url(), holder.itemIv_photoDesc);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it stays right after inserts or removals;
                // with no listener set, taps do nothing.
                if (listener != null) listener.onPhotoClick(photo, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public List<PhotoDescBean> getPhotos() {
        return photos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemIv_photoDesc) ImageView itemIv_photoDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(PhotoDescBean photo, int position);
    }
}
