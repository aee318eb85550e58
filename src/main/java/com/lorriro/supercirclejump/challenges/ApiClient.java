/*
 * Sends a request to ChallengeServer.instance and always hands the callback a status: the server's
 * returned value, or 0 when the request throws IOException.
 */
package com.lorriro.supercirclejump.challenges;

import challengeserver.ChallengeServer;

import com.lorriro.supercirclejump.android.handlers.googleCloudMessaging.TokenCallback;

import java.io.IOException;

/**
 * Client of the challenge server's paths. The server is the one of this machine (stubs/), so a
 * request is answered at once; no answer counts as status 0.
 */
public class ApiClient {

    public static void request(String path, String method, String body, TokenCallback callback) {
        int status;
        try {
            status = ChallengeServer.instance.request(path, method, body);
        } catch (IOException e) {
            // 0 lies outside 200 to 299, so TokenCallback records the token as not sent.
            status = 0;
        }
        callback.onResponse(status);
    }
}
