/*
 * Tests Data directly against the emulator's record stores: a full write, update, delete and drop
 * cycle on one store, the registration check on a fresh start, and the null or false answers for
 * stores and records that don't exist.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Phone;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataTest {

    @BeforeClass
    public static void startEmulator() {
        // Starts the emulator once, and all tests in the class then share its record stores.
        Phone.menu();
    }

    @Test
    public void storeRoundTripKeepsIdsContiguousAfterDelete() {
        Data data = new Data();
        assertTrue(data.newDB("pranks"));
        assertEquals(0, data.numRec("pranks"));
        assertTrue(data.writeDB("pranks", new String[] {"a", "b", "c"}));
        assertTrue(data.writeRecord("pranks", "d"));
        assertArrayEquals(new String[] {"a", "b", "c", "d"}, data.readDB("pranks"));
        // Record numbers start at 1, so record 2 is "b" and the store becomes a, B, c, d; updateDB
        // below then overwrites record 1 only, giving A, B, c, d.
        assertTrue(data.updateRecord("pranks", "B", 2));
        assertTrue(data.updateDB("pranks", new String[] {"A"}));
        assertEquals("B", data.readRecord("pranks", 2));
        assertTrue(data.deleteRecord("pranks", 2));
        assertArrayEquals(new String[] {"A", "c", "d"}, data.readDB("pranks"));
        assertEquals(3, data.numRec("pranks"));
        int[] sizes = data.memFind("pranks");
        assertTrue(sizes[0] > 0 && sizes[1] > 0);
        assertTrue(data.deleteDB("pranks"));
        assertNull(data.readDB("pranks"));
    }

    @Test
    public void checkRegCreatesItsStoreAndAnswersUnregistered() {
        Data data = new Data();
        assertFalse(data.checkReg());
        // The check creates its store with three records on first use.
        assertEquals(3, data.numRec(data.dbNamed));
        assertFalse(data.checkReg());
        assertFalse(new Data().checkReg());
    }

    @Test
    public void missingStoresAndRecordsAnswerNullOrFalse() {
        Data data = new Data();
        assertNull(data.readDB("missing"));
        assertNull(data.readRecord("missing", 1));
        assertFalse(data.removeDB("never-made"));
        assertFalse(data.deleteDB("never-made"));
    }
}
