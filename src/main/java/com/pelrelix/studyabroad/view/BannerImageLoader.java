package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.widget.ImageView;

import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Fills the home banner pages. The items are IndexRep banner beans (a URL string also works);
 * the placeholder bean with an empty img shows the plain placeholder.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url;
        if (path instanceof IndexRep.DataBean.BannerListBean) {
            url = ((IndexRep.DataBean.BannerListBean) path).getImg();
        } else {
            url = path == null ? null : path.toString();
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadCenterCrop(context, url == null || url.isEmpty() ? null : url, imageView);
    }
}
