/*
 * Base of the Kotlin screens: the session, the club's colour and logo, the image options, and the
 * loading view that hides the screen's content while a request runs.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.fragments;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Subclasses call setupClubInfo before using mContext, colorClub, urlLogo or options; until then
 * all four are null.
 */
public class KTBaseFragment extends Fragment {

    protected ClubContext mContext;
    protected String colorClub;
    protected String urlLogo;
    protected DisplayImageOptions options;

    /**
     * Empty by default, so showLoading toggles only the progress bar until setParentViews runs.
     */
    private ViewGroup[] parentViews = new ViewGroup[0];
    private ProgressBar mProgressView;
    private boolean mIsStateAlreadySaved;

    /**
     * Needs an attached activity whose Application is ClubApplication. Colour and logo are read
     * once, so later session changes show only after another call.
     */
    public void setupClubInfo() {
        mContext = ((ClubApplication) getActivity().getApplication()).getContext();
        colorClub = mContext.getColorClub();
        urlLogo = mContext.getUrlLogo();
        // Loading, empty URI and failure all show the same placeholder; loaded images are kept in
        // memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.thumbail_empty)
                .showImageForEmptyUri(R.drawable.thumbail_empty)
                .showImageOnFail(R.drawable.thumbail_empty)
                .cacheInMemory(true)
                .build();
    }

    /**
     * Replaces the earlier set; calling it with no arguments empties it.
     */
    public void setParentViews(ViewGroup... views) {
        parentViews = views;
    }

    public void setMProgressView(ProgressBar progressView) {
        mProgressView = progressView;
    }

    /**
     * Bar and content move opposite ways: true shows the bar and hides every parent view, false
     * reverses both.
     */
    public void showLoading(boolean loading) {
        if (mProgressView != null) {
            mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        for (ViewGroup view : parentViews) {
            view.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    public int getWidthScreenPx() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void setMIsStateAlreadySaved(boolean isStateAlreadySaved) {
        mIsStateAlreadySaved = isStateAlreadySaved;
    }
}
