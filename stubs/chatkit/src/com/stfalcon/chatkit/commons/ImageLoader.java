/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * ImageLoader: loads an image URL into a view; the app gives the list its own.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);
}
