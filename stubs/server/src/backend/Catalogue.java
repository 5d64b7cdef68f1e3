/*
 * Backend stand-in: the fixed catalogue (work types, news types, articles, agreements, feedback
 * types, slogans, banners, rolling messages, home types) read from data.json, and shared helpers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.LinkedHashMap;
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

    /** A map of one entry, e.g. {"list": [...]}. */
    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    static double dbl(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }

    /** Whole years since a "yyyy-MM-dd" working date (0 when unknown). */
    static int years(String working) {
        if (working == null || working.length() < 4) return 0;
        return Math.max(0, LocalDate.now().getYear() - Integer.parseInt(working.substring(0, 4)));
    }

    /** Province, city and county names of a district id from the app's area list (city.json), or null. */
    static String[] area(String districtId) {
        try {
            JsonArray provinces = JsonParser.parseString(new String(Files.readAllBytes(
                    new File("src/main/assets/city.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement p : provinces) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("counties")) {
                        if (d.getAsJsonObject().get("areaId").getAsString().equals(districtId)) {
                            return new String[]{p.getAsJsonObject().get("areaName").getAsString(),
                                    c.getAsJsonObject().get("areaName").getAsString(),
                                    d.getAsJsonObject().get("areaName").getAsString()};
                        }
                    }
                }
            }
            return null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
