/*
 * Tests a change history kept under the name "imei". The subclass returns the value the test last
 * stored, and report stores a value and returns history.a(). The tests check which values count as
 * changes, the records kept (at most ten), and how a store seeds the history.
 */
package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ChangeHistoryTest {
    private String value;
    private final a history = new a("imei") {
        @Override
        public String f() {
            return value;
        }
    };

    private boolean report(String reported) {
        value = reported;
        return history.a();
    }

    @Test
    public void changesAreRecordedWithOldAndNewValueAndTheLastTenKept() {
        // "0", a padded "Unknown" and the empty string are expected not to count as changes.
        assertFalse(report("0"));
        assertTrue(report("v1"));
        assertFalse(report("v1"));
        assertFalse(report(" Unknown "));
        assertFalse(report(""));
        assertTrue(report("v2"));
        Q change = history.e().get(1);
        assertEquals("imei", change.a);
        assertEquals("v1", change.b);
        assertEquals("v2", change.c);
        assertEquals(2, history.d().j());

        // Nine more changes make eleven, so the oldest record is expected to go and the v1-to-v2
        // change to come first.
        for (int i = 3; i <= 11; i++) {
            assertTrue(report("v" + i));
        }
        assertEquals(10, history.e().size());
        assertEquals("v1", history.e().get(0).b);
        assertEquals("v11", history.e().get(9).c);
    }

    @Test
    public void aStoreGivesItsCurrentValueAndOnlyItsOwnNamesRecords() {
        S store = new S();
        Q mine = new Q();
        mine.a("imei");
        Q other = new Q();
        other.a("mac");
        store.j().add(mine);
        store.j().add(other);
        R current = new R();
        current.a("v1");
        store.d().put("imei", current);

        history.a(store);
        assertEquals(Collections.singletonList(mine), history.e());
        assertFalse(report("v1"));
    }
}
