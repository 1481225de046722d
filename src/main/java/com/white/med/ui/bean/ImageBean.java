/*
 * Wraps a single picture URL for the preview library's IThumbViewInfo. The Parcel constructor
 * reads back only that string, so it and writeToParcel must stay in step.
 */
package com.white.med.ui.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/** One picture for the full-screen preview (no thumbnail bounds: it opens without a zoom-in). */
public class ImageBean implements IThumbViewInfo {
    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    protected ImageBean(Parcel in) {
        url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        // Null bounds give the viewer no thumbnail rectangle to animate from.
        return null;
    }

    @Override
    public String getVideoUrl() {
        // Images only; there is never a video URL.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written, read back by the Parcel constructor.
        dest.writeString(url);
    }

    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
