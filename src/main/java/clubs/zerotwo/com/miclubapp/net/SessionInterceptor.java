/*
 * Keeps the server's session cookie in the session: sends the stored one with each request and
 * stores the one that a reply sets.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

import java.io.IOException;

/**
 * Spring RestTemplate interceptor that runs around each request made by a template it is
 * registered on.
 */
public class SessionInterceptor implements ClientHttpRequestInterceptor {

    /**
     * Only its application context is used, to reach the shared ClubContext.
     */
    private final Context context;

    public SessionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // Looked up on every request, so a cookie stored from one reply goes out on the next.
        ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
        String cookie = clubContext.getSessionCookie();
        if (!TextUtils.isEmpty(cookie)) {
            // set replaces any Cookie header already present instead of adding a second one.
            request.getHeaders().set("Cookie", cookie);
        }
        ClientHttpResponse response = execution.execute(request, body);
        // Only the first Set-Cookie header of a reply is considered.
        String newCookie = response.getHeaders().getFirst("Set-Cookie");
        if (!TextUtils.isEmpty(newCookie)) {
            // Keeps the part before the first semicolon: "SID=abc; Path=/" is stored as "SID=abc".
            clubContext.writeSessionCookie(newCookie.split(";")[0]);
        }
        // The response goes back unread, with its body left for the caller.
        return response;
    }
}
