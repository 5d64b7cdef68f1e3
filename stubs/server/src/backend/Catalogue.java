/*
 * Backend stand-in: the fixed catalogue (work types, news types, articles, agreements, feedback
 * types, slogans, banners, rolling messages, home types) read from data.json, and shared helpers.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Catalogue {
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A catalogue list from data.json as plain maps, e.g. list(s, "workTypes"); whole numbers
     * come back as Integer.
     */
    static List<Map<String, Object>> list(Server s, String name) {
        JsonElement e = s.catalogue.get(name);
        List<Map<String, Object>> list = Server.GSON.fromJson(e, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        for (Map<String, Object> m : list) {
            for (Map.Entry<String, Object> f : m.entrySet()) {
                if (f.getValue() instanceof Double && (Double) f.getValue() % 1 == 0) {
                    f.setValue(((Double) f.getValue()).intValue());
                } else if ((f.getKey().equals("imgUrl") || f.getKey().equals("url")) && String.valueOf(f.getValue()).matches("(img|zhuangxiu)/.*")) {
                    f.setValue(s.base + f.getValue()); // a file of the stand-in itself
                }
            }
        }
        return list;
    }

    static int num(Object o) {
        return ((Number) o).intValue();
    }
}
