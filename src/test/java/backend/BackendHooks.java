package backend;

import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Test hook into the backend stand-in: extra copies of a seeded article or message. */
public final class BackendHooks {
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
