package backend;

import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test hooks into the backend stand-in: a route that refuses once, and extra copies of a seeded article or message. */
public final class BackendHooks {
    /** The next request to path is answered {code 0, msg}, as a refused request is; later ones are served as before. */
    public static void refuseNext(BackendServer s, String path, String msg) {
        synchronized (s) {
            Map<String, BackendServer.H> routes = ReflectionHelpers.getField(s, "routes");
            BackendServer.H real = routes.get(path);
            routes.put(path, r -> { routes.put(path, real); return BackendServer.fail(msg); });
        }
    }

    /** Adds n copies of a seeded item of a list ("articles", "messages") under new ids; running the result takes them out again. */
    public static Runnable copy(BackendServer s, String list, int id, int n) {
        List<JsonObject> items = ReflectionHelpers.getField(s, list), copies = new ArrayList<>();
        synchronized (s) {
            JsonObject a = items.stream().filter(x -> x.get("id").getAsInt() == id).findFirst().get();
            for (int i = 1; i <= n; i++) {
                JsonObject c = a.deepCopy();
                c.addProperty("id", 90000 + id * 100 + i);
                copies.add(c);
            }
            items.addAll(copies);
        }
        return () -> { synchronized (s) { items.removeAll(copies); } };
    }
}
