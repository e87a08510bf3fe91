package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerEntryTest {

    @Test
    public void parseReadsThePresentKeysAndLeavesTheOthersNull() throws Exception {
        ServerEntry entry = ServerEntry.parse(new JSONObject("{\"id\":\"7\",\"url\":\"http://127.0.0.1:8080/c/\"}"));
        assertEquals("7", entry.id);
        assertEquals("http://127.0.0.1:8080/c/", entry.url);
        assertNull(entry.protocol);
    }
}
