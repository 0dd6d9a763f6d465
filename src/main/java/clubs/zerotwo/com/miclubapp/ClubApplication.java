/*
 * The app's Application: holds the one ClubContext (the signed-in session) and sets up the image
 * loader that the member-card screen uses.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ClubApplication extends Application {

    private static Context andContext;

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        andContext = getApplicationContext();
        context = new ClubContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public ClubContext getContext() {
        return context;
    }

    public static Context getAndContext() {
        return andContext;
    }
}
