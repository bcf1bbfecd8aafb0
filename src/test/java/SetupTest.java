/*
 * Checks the prank sequence form and offers two helpers used by CountDownTest. Its focus order is
 * four sound pickers, then the vibrate and interval labels, then No and Yes; picking a sound opens
 * a list form whose rows are its only focusables until one of them is tapped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.Phone;

import org.junit.Test;

public class SetupTest {

    /** Opens the "PRANK SEQUENCE" form from the main menu's setup button. */
    static Form openSetup() {
        Phone.menu();
        Phone.tap(Phone.focusable(3));
        assertEquals("PRANK SEQUENCE", Phone.title(Phone.current()));
        return Phone.current();
    }

    /** Taps picker slot (0 to 3) on the setup form, then the item at index in its list. */
    static void pick(int slot, int index) {
        Phone.tap(Phone.focusable(slot));
        // The list form is current now, so index counts its rows; tapping a row sets the picker
        // and shows the setup form again.
        Phone.tap(Phone.focusable(index));
    }

    @Test
    public void setupPicksSoundsAndNoReturnsToMenu() {
        openSetup();
        ComboBox second = (ComboBox) Phone.focusable(1);
        pick(1, 5);
        assertEquals(5, second.getSelectedIndex());
        assertEquals("PRANK SEQUENCE", Phone.title(Phone.current()));
        assertNotNull(Phone.find("Vibrate"));
        assertNotNull(Phone.find("Time between sounds (s)"));
        Phone.tap(Phone.focusable(6));
        assertEquals("PRANKS", Phone.title(Phone.current()));
    }

    @Test
    public void vibrateTogglesAndIntervalRunsOneToThirty() {
        openSetup();
        Label vibrate = (Label) Phone.focusable(4);
        Label interval = (Label) Phone.focusable(5);
        assertEquals("No", vibrate.getText());
        Phone.tap(vibrate);
        assertEquals("Yes", vibrate.getText());
        Phone.tap(vibrate);
        assertEquals("No", vibrate.getText());
        assertEquals("1", interval.getText());
        // Each tap adds one up to 30, and the thirtieth tap wraps back to 1.
        for (int i = 2; i <= 30; i++) {
            Phone.tap(interval);
            assertEquals(String.valueOf(i), interval.getText());
        }
        Phone.tap(interval);
        assertEquals("1", interval.getText());
    }

    @Test
    public void yesWithNoSoundShowsInfoAndNoCountdown() {
        Form setup = openSetup();
        // Nothing has been picked yet, so Yes finds no sound and must show the info dialog instead
        // of a countdown.
        Phone.tap(Phone.focusable(7));
        assertTrue(Phone.current() instanceof Dialog);
        assertNotNull(Phone.find("No Sounds Selected"));
        // The info dialog must still be up after 2.5 s and then close by itself, and no countdown
        // may follow within 1.5 s.
        Phone.sleep(2500);
        assertTrue(Phone.current() instanceof Dialog);
        Phone.waitFor(() -> Phone.current() == setup);
        Phone.sleep(1500);
        assertSame(setup, Phone.current());
    }
}
