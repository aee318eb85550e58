// Stand-in for Google InstanceID: InstanceID; the token is made once per run.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static final InstanceID instance = new InstanceID();
    private final String id = UUID.randomUUID().toString();

    public static InstanceID getInstance(Context context) {
        return instance;
    }

    /**
     * Built locally from the arguments and a per-run id, with no server.
     */
    public String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        return authorizedEntity + ":" + scope + ":" + id;
    }
}
