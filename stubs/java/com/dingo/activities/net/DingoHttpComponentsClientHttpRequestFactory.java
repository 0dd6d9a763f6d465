/*
 * Stand-in for the outside library's request factory of the same name: a plain
 * SimpleClientHttpRequestFactory made from a Context, as ClubServiceClient.init uses it (it casts
 * the factory to SimpleClientHttpRequestFactory to set the timeouts).
 */
package com.dingo.activities.net;

import android.content.Context;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {

    public DingoHttpComponentsClientHttpRequestFactory(Context context) {
        super();
    }
}
