package app.core;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** The playlist loaders' parser reads the account's get.php playlist into groups and kinds. */
@RunWith(RobolectricTestRunner.class)
public class M3uPortalTest {

    @Test
    public void playlistIsFiledByGroupTitleAndAddress() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        Map groups = new LinkedHashMap();
        try {
            new M3uParser().parse("http://127.0.0.1:" + portal.port() + "/get.php?username=demo&password=demo&type=m3u_plus&output=ts", groups);
        } finally {
            portal.stop();
        }
        assertEquals("[News, Sports, Kids, Action, Comedy, Drama, Documentary]", groups.keySet().toString());
        Channel2 sport = (Channel2) ((M3uChannelGroup) groups.get("Sports")).entries.get(1);
        assertEquals("Racing Plus", sport.name);
        assertEquals("Sports", sport.category);
        assertEquals("http://127.0.0.1:" + portal.port() + "/logos/202.png", sport.logo);
        MovieItem2 movie = (MovieItem2) ((M3uChannelGroup) groups.get("Comedy")).entries.get(0);
        assertEquals("Funny Farm", movie.title);
        assertEquals(3, ((M3uChannelGroup) groups.get("Drama")).entries.size());
        assertEquals(SeriesItem.class, ((M3uChannelGroup) groups.get("Documentary")).entries.get(0).getClass());
    }
}
