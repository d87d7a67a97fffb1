/*
 * Static helpers read one field from a JSON response string with fastjson, swallowing any parse
 * failure and returning a fixed fallback. parseError reads "error" from the JSON stored as a
 * string in "datas".
 */
package app.network;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static int parseCode(String json) {
        // -1 remains only when parsing throws; a parsed object without "code" gives 0 from
        // getIntValue.
        int code = -1;
        try {
            code = JSON.parseObject(json).getIntValue("code");
        } catch (Exception ignored) {
        }
        return code;
    }

    public static String parseLogin(String json) {
        String login = null;
        try {
            login = JSON.parseObject(json).getString("login");
        } catch (Exception ignored) {
        }
        return login;
    }

    public static String parseDatas(String json) {
        String datas = null;
        try {
            datas = JSON.parseObject(json).getString("datas");
        } catch (Exception ignored) {
        }
        return datas;
    }

    public static boolean parseHasMore(String json) {
        boolean hasMore = false;
        try {
            hasMore = JSON.parseObject(json).getBooleanValue("hasmore");
        } catch (Exception ignored) {
        }
        return hasMore;
    }

    public static String parseError(String json) {
        String error = null;
        try {
            // With "datas" absent, parseDatas returns null and the nested lookup fails, so null is
            // returned.
            error = JSON.parseObject(parseDatas(json)).getString("error");
        } catch (Exception ignored) {
        }
        return error;
    }
}
