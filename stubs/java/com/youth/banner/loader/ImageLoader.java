// Stand-in for the youth Banner library (com.youth.banner 1.4 API), written from this app's callers:
// makes the ImageView of each banner page and fills it with the image a path stands for.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
