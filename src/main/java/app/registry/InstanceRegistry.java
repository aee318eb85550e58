/*
 * Caches one c_2 per database name, built from the stored context and provider on first request
 * and returned unchanged afterwards.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import m9.c_2;

import ua.b_2;

public class InstanceRegistry {

    public final Context context;

    public final b_2<p9.a_2> provider;

    public final Map<String, c_2> instances = new HashMap<>();

    public InstanceRegistry(Context context, b_2<p9.a_2> provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Synchronized so two threads asking for the same new name get a single instance. create
     * itself is unsynchronized and always builds a fresh one, so calling it directly bypasses the
     * cache.
     */
    public synchronized c_2 getOrCreate(String dbName) {
        if (!instances.containsKey(dbName)) {
            instances.put(dbName, create(dbName));
        }

        return instances.get(dbName);
    }

    public c_2 create(String dbName) {
        return new c_2(context, provider, dbName);
    }

}
