/*
 * Adds the app's API token header to each request.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

import java.io.IOException;

/**
 * Each request passed through this interceptor leaves with the token header set.
 */
public class APITokenInterceptor implements ClientHttpRequestInterceptor {

    public static final String HEADER = "X-Api-Token";
    public static final String TOKEN = "miclubapp-android-223";

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // set replaces an existing value, so running twice still sends one header.
        request.getHeaders().set(HEADER, TOKEN);
        // The body goes on unchanged and the next stage's response returns as is.
        return execution.execute(request, body);
    }
}
