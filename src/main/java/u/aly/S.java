/*
 * Holds a map from String keys to R values and a list of Q records. Both getters return the live
 * collections, so callers change them in place.
 */
package u.aly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存的记录: 各名称的当前值与变化记录
 */
public class S {
    private final Map<String, R> d = new HashMap<String, R>();
    private final List<Q> j = new ArrayList<Q>();

    public Map<String, R> d() {
        return this.d;
    }

    public List<Q> j() {
        return this.j;
    }
}
