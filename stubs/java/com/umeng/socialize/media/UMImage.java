// Stand-in for the social share SDK's image content (com.umeng.socialize.media.UMImage).
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A picture to share, given by its url.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
