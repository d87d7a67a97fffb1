/*
 * Checks JsonUtils' readers of the reply envelope: code, login, hasmore and datas.error on a JSON
 * reply. It also checks the fallbacks (-1, null, false) when the body is an HTML page instead of
 * JSON.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void readsTheReplyEnvelope() {
        String reply = "{\"code\":200,\"login\":\"0\",\"hasmore\":true,\"datas\":{\"error\":\"密码错误\"}}";
        assertEquals(200, JsonUtils.parseCode(reply));
        assertEquals("0", JsonUtils.parseLogin(reply));
        assertTrue(JsonUtils.parseHasMore(reply));
        assertEquals("密码错误", JsonUtils.parseError(reply));
        // Here datas is an array, not an object, so there is no error field and the reader gives
        // null.
        assertNull(JsonUtils.parseError("{\"code\":200,\"datas\":[1,2]}"));
    }

    @Test
    public void aReplyThatIsNotJsonGivesTheDefaults() {
        String page = "<html>502 Bad Gateway</html>";
        assertEquals(-1, JsonUtils.parseCode(page));
        assertNull(JsonUtils.parseLogin(page));
        assertNull(JsonUtils.parseDatas(page));
        assertFalse(JsonUtils.parseHasMore(page));
        assertNull(JsonUtils.parseError(page));
    }
}
