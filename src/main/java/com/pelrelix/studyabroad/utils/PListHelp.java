package com.pelrelix.studyabroad.utils;

import android.util.Xml;

import com.pelrelix.studyabroad.data.CityPlistInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a city plist: a dict whose keys are provinces (or states), each followed by an array of
 * its cities as strings, e.g.
 * <pre>&lt;dict&gt;&lt;key&gt;江苏&lt;/key&gt;&lt;array&gt;&lt;string&gt;南京&lt;/string&gt;…&lt;/array&gt;…&lt;/dict&gt;</pre>
 * Provinces keep the file's order, and entry n of the city list holds the cities of province n.
 * When a province's value is a dict instead of an array, its keys are taken as the cities. A null
 * stream or a broken file gives what was read so far (possibly two empty lists).
 */
public final class PListHelp {

    private PListHelp() {
    }

    public static CityPlistInfo initPlist(InputStream in) {
        List<String> provinceList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        if (in != null) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // depth of the top-level dict; keys and strings are read relative to it
                int dictDepth = -1;
                List<String> cities = null;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        String tag = parser.getName();
                        int depth = parser.getDepth();
                        if (dictDepth < 0 && "dict".equals(tag)) {
                            dictDepth = depth;
                        } else if (dictDepth > 0 && depth == dictDepth + 1 && "key".equals(tag)) {
                            provinceList.add(parser.nextText().trim());
                            cities = new ArrayList<>();
                            cityList.add(cities);
                        } else if (cities != null && depth == dictDepth + 2
                                && ("string".equals(tag) || "key".equals(tag))) {
                            cities.add(parser.nextText().trim());
                        }
                    }
                    event = parser.next();
                }
            } catch (Exception e) {
                AppLogger.d(e, e.getMessage());
            } finally {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        CityPlistInfo info = new CityPlistInfo();
        info.setProvinceList(provinceList);
        info.setCityList(cityList);
        return info;
    }
}
