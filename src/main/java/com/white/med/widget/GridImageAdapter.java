package com.white.med.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.white.med.databinding.GvFilterImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an "add" cell while fewer than selectMax are picked. The
 * delete badge removes an image and reports the remaining list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface OnAddListener {
        void onAdd();
    }

    public interface OnDelListener {
        void onDel(List<LocalMedia> list);
    }

    private final Context context;
    private final List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnAddListener addListener;
    private OnDelListener delListener;

    public GridImageAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setAdd(OnAddListener addListener) {
        this.addListener = addListener;
    }

    public void setDel(OnDelListener delListener) {
        this.delListener = delListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(GvFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GvFilterImageBinding b = holder.binding;
        if (position == list.size()) {
            b.fiv.setImageResource(com.luck.picture.lib.R.drawable.picture_icon_camera);
            b.ivDel.setVisibility(View.INVISIBLE);
            b.linear.setVisibility(View.GONE);
            b.getRoot().setOnClickListener(v -> {
                if (addListener != null) addListener.onAdd();
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(b.fiv);
        b.ivDel.setVisibility(View.VISIBLE);
        boolean video = PictureMimeType.isHasVideo(media.getMimeType());
        b.linear.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            long s = media.getDuration() / 1000;
            b.tvDuration.setText(String.format("%02d:%02d", s / 60, s % 60));
        }
        b.getRoot().setOnClickListener(null);
        b.ivDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= list.size()) return;
            list.remove(index);
            notifyDataSetChanged();
            if (delListener != null) delListener.onDel(list);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        Holder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
