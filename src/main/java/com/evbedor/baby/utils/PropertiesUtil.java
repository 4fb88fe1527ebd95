/*
 * Loads and saves java.util.Properties files while swallowing every I/O error, so a missing or
 * unreadable file simply produces an empty Properties, and a failed save leaves no signal.
 */
package com.evbedor.baby.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesUtil {

    /**
     * 加载属性文件
     */
    public static Properties loadProps(String loadFile) {
        FileInputStream in = null;
        Properties pp = new Properties();
        try {
            in = new FileInputStream(loadFile);
            pp.load(in);
        } catch (Exception e) {
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
        return pp;
    }

    /**
     * 保存属性值到属性文件
     */
    public static void storeProps(Properties pp, String saveFile)
    {
        FileOutputStream out = null;
        try {
            // The file is overwritten, and the null argument stores no comment text.
            out = new FileOutputStream(saveFile);
            pp.store(out, null);
            out.flush();
        } catch (Exception e) {

        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * propertyNames also includes keys that come only from defaults, so the resulting map holds
     * the effective values. Unlike the other members this is an instance method.
     */
    public Map getAll(Properties pp)
    {
        Map map = new HashMap();
        Enumeration enu = pp.propertyNames();
        while (enu.hasMoreElements()) {
            String key = (String) enu.nextElement();
            String value = pp.getProperty(key);
            map.put(key, value);
        }
        return map;
    }
}
