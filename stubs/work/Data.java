// Stand-in for WorkManager's Data (no real library here): a worker's input values.
package work;

import java.util.HashMap;
import java.util.Map;

public final class Data {

    private final Map<String, String> values;

    public Data(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String getString(String key) {
        return values.get(key);
    }
}
