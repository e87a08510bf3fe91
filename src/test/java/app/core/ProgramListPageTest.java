package app.core;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramListPageTest {

    private static String item(String id, String start, String end) {
        return "{\"id\":\"" + id + "\",\"name\":\"News " + id + "\",\"descr\":\"d\",\"ch_id\":\"5\","
                + "\"time\":\"t\",\"time_to\":\"t2\",\"duration\":\"1800\",\"real_id\":\"r\",\"category\":\"c\","
                + "\"start_timestamp\":\"1700000000\",\"stop_timestamp\":\"1700001800\",\"t_time\":\"" + start
                + "\",\"t_time_to\":\"" + end + "\",\"mark_archive\":1}";
    }

    @Test
    public void parsePageKeepsPagingSkipsBadItemsAndReformatsTimes() throws Exception {
        JSONObject answer = new JSONObject("{\"js\":{\"cur_page\":2,\"selected_item\":3,\"total_items\":30,"
                + "\"max_page_items\":14,\"data\":[" + item("42", "13:30", "14:00") + ",{\"id\":\"bad\"},"
                + item("43", "02:00 PM", "02:30 PM") + "," + item("44", "--:--", "--:--") + "]}}");
        ProgramListPage page = ProgramListPage.parsePage(answer,
                new SimpleDateFormat("HH:mm", Locale.US), new SimpleDateFormat("hh:mm a", Locale.US));

        assertEquals(2, page.pageIndex);
        assertEquals(30, page.totalItems);
        assertEquals(3, page.items.size());
        ProgramItemData first = (ProgramItemData) page.items.get(0);
        assertEquals("01:30 PM", first.displayStartTime);
        assertEquals("13:30", first.startTime);
        assertEquals("auto /media/42.mpg", first.cmd);
        assertEquals("02:00 PM", ((ProgramItemData) page.items.get(1)).displayStartTime);
        // A time that does not parse is shown as it came.
        assertEquals("--:--", ((ProgramItemData) page.items.get(2)).displayStartTime);
        assertEquals("--:--", ((ProgramItemData) page.items.get(2)).displayEndTime);
    }
}
