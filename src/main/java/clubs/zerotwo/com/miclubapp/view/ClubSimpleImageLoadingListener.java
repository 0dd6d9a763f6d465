/*
 * Ties one ProgressBar, given at construction, to Universal Image Loader callbacks. The start
 * callback keeps the adapter's empty behaviour, so nothing here makes the bar visible.
 */
package clubs.zerotwo.com.miclubapp.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Hides its progress bar when an image load ends, fails or is cancelled. */
public class ClubSimpleImageLoadingListener extends SimpleImageLoadingListener {

    /**
     * Set once and shared by all three end callbacks.
     */
    private final ProgressBar progressBar;

    public ClubSimpleImageLoadingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
