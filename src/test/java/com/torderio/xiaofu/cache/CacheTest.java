/*
 * Checks round trips through two storage helpers: AppCache saves and reads back a typed Double,
 * and SpUtil saves and reads back typed lists and maps. Writing an empty collection under a key
 * must overwrite what was stored there, not be skipped.
 */
package com.torderio.xiaofu.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void storedValuesComeBackAsTheyWereSaved() {
        assertTrue(AppCache.getInstance().save("ratio", 1.5d));
        assertEquals(Double.valueOf(1.5d), AppCache.getInstance().get("ratio", Double.class));

        // Map values come back typed by the class given to getMapData, looked up by their original
        // keys.
        SpUtil.putMapData("names", Map.of("a", "Ana", "b", "Beto"));
        assertEquals("Beto", SpUtil.getMapData("names", String.class).get("b"));
    }

    @Test
    public void anEmptyListOrMapReplacesTheOldOne() {
        SpUtil.putListData("ids", java.util.Arrays.asList(1, 2));
        // The put must report success even for an empty list, and the next read must return an
        // empty list rather than the earlier [1, 2].
        assertTrue(SpUtil.putListData("ids", Collections.emptyList()));
        assertTrue(SpUtil.getListData("ids", Integer.class).isEmpty());

        SpUtil.putMapData("names", Map.of("a", "Ana"));
        assertTrue(SpUtil.putMapData("names", Collections.emptyMap()));
        assertTrue(SpUtil.getMapData("names", String.class).isEmpty());
    }
}
