/* Stand-in for ZoomPreviewPicture's GPreviewBuilder: shows the chosen images full screen, one page each, starting at
 * the current index, in a dialog; each image is drawn by the loader given to ZoomMediaLoader. Tapping closes it. */
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final Bundle args = new Bundle();

    private GPreviewBuilder(Activity activity) { this.activity = activity; }

    public static GPreviewBuilder from(@NonNull Activity activity) { return new GPreviewBuilder(activity); }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(@NonNull List<T> data) {
        args.putParcelableArrayList("images", new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) { args.putInt("position", index); return this; }

    public GPreviewBuilder setType(@NonNull IndicatorType type) { args.putBoolean("dots", type == IndicatorType.Dot); return this; }

    public void start() {
        PreviewDialog dialog = new PreviewDialog();
        dialog.setArguments(args);
        // The activity must be a FragmentActivity here, because the preview is a DialogFragment
        // shown through its support FragmentManager. The library instead starts its own preview
        // Activity.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "gpreview");
    }

    public static class PreviewDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog d = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final ArrayList<IThumbViewInfo> images = requireArguments().getParcelableArrayList("images");
            final boolean dots = requireArguments().getBoolean("dots");
            FrameLayout root = new FrameLayout(requireContext());
            root.setBackgroundColor(Color.BLACK);
            ViewPager pager = new ViewPager(requireContext());
            root.addView(pager);
            final TextView indicator = new TextView(requireContext());
            indicator.setTextColor(Color.WHITE);
            root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            pager.setAdapter(new PagerAdapter() {
                @Override public int getCount() { return images == null ? 0 : images.size(); }
                @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }
                @Override public void destroyItem(@NonNull ViewGroup c, int p, @NonNull Object o) { c.removeView((View) o); }
                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    final ImageView iv = new ImageView(container.getContext());
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv.setOnClickListener(v -> dismissAllowingStateLoss());
                    container.addView(iv);
                    // Only the url is read. The thumbnail bounds and video url are ignored, so
                    // there is no zoom from the thumbnail or video playback, both of which the
                    // library offers.
                    String url = images.get(position).getUrl();
                    MySimpleTarget target = new MySimpleTarget() {
                        @Override public void onResourceReady() { }
                        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) { iv.setImageDrawable(errorDrawable); }
                    };
                    if (url != null && url.toLowerCase().endsWith(".gif"))
                        ZoomMediaLoader.getInstance().getLoader().displayGifImage(PreviewDialog.this, url, iv, target);
                    else ZoomMediaLoader.getInstance().getLoader().displayImage(PreviewDialog.this, url == null ? "" : url, iv, target);
                    return iv;
                }
            });
            ViewPager.SimpleOnPageChangeListener onPage = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    int n = images == null ? 0 : images.size();
                    StringBuilder s = new StringBuilder();
                    if (dots) for (int i = 0; i < n; i++) s.append(i == position ? "● " : "○ ");
                    else s.append(position + 1).append('/').append(n);
                    indicator.setText(n > 1 ? s.toString().trim() : "");
                }
            };
            pager.addOnPageChangeListener(onPage);
            int start = requireArguments().getInt("position");
            pager.setCurrentItem(start, false);
            onPage.onPageSelected(start);
            d.setContentView(root);
            return d;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
