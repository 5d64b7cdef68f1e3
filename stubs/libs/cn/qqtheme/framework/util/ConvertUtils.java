/*
 * Stand-in for AndroidPicker's ConvertUtils (cn.qqtheme.framework, not served by the registry):
 * only the member this app calls.
 */
package cn.qqtheme.framework.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConvertUtils {

    /** Reads the stream as UTF-8 text and closes it; null if reading fails. */
    public static String toString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }
}
