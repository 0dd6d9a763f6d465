package clubs.zerotwo.com.miclubapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class Utils {

    /** The text, or the default when the text is empty. */
    public static String getStringText(String defaultText, String text) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    /** A service field is on when its flag is "S", in any case. */
    public static boolean checkShowServiceField(String flag) {
        return "S".equalsIgnoreCase(flag);
    }

    /** The Intent that picks a new photo. */
    public static Intent getChangePhotoActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }
}
