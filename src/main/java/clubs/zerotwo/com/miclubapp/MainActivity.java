/*
 * The launcher: shows the member-card screen for the stored session.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.os.Bundle;

import clubs.zerotwo.com.miclubapp.modelviewkt.fragments.ClubCardMemberV5Fragment;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the framework restores the card fragment itself,
        // and replacing again would rebuild it.
        if (savedInstanceState == null) {
            // android.R.id.content is the window's root, so no layout is needed.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ClubCardMemberV5Fragment.newInstance(null))
                    .commit();
        }
    }
}
