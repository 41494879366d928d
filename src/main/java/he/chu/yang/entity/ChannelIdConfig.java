package he.chu.yang.entity;

import f.q;
import f.w.b0;

import he.chu.yang.App;

import java.util.HashMap;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Maps the channel name from the channel string resource to a numeric channel id.
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = b0.e(q.a("huawei", 8),
            q.a("vivo", 9), q.a("xiaomi", 11),
            q.a("oppo", 12),
            q.a("tecent", 13), q.a("wandoujia", 14),
            q.a("three", 15),
            q.a("baidu", 16),
            q.a("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the resource value is not one of the listed names.
     */
    public static final Integer getValue() {
        HashMap<String, Integer> hashmap = values;
        return hashmap.get(App.a().getString(R.string.channel));
    }
}
