/*
 * Checks the settings form reached from the main menu: tapping the time and volume labels changes
 * them, Save in this Lite build shows a buy dialog, puts the shown values back and leaves the
 * stored ones as they were, and both values cycle through fixed ranges.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.Phone;

import org.junit.Test;

public class SettingsTest {

    /** Opens the "SETTINGS" form from the main menu's settings button. */
    private static Form openSettings() {
        Phone.menu();
        Phone.tap(Phone.focusable(4));
        assertEquals("SETTINGS", Phone.title(Phone.current()));
        return Phone.current();
    }

    @Test
    public void saveShowsBuyResetsShownValuesAndStoresNothing() {
        Form settings = openSettings();
        Label time = (Label) Phone.focusable(0);
        Label volume = (Label) Phone.focusable(1);
        Image volumeIcon = Phone.icon(volume);
        Phone.tap(time);
        Phone.tap(volume);
        // Time steps by 20 from the stored 3.
        assertEquals("23", time.getText());
        assertNotSame(volumeIcon, Phone.icon(volume));
        // Focus order here is time, volume, back, then save.
        Phone.tap(Phone.focusable(3));
        assertTrue(Phone.current() instanceof Dialog);
        assertNotNull(Phone.find("Buy Prankster"));
        assertEquals("3", time.getText());
        Phone.waitFor(() -> Phone.current() == settings);
        assertArrayEquals(new String[] {"3", "40"}, new Data().readDB("setlkgs"));
        Phone.tap(Phone.focusable(2));
        assertEquals("PRANKS", Phone.title(Phone.current()));
    }

    @Test
    public void timeRunsTo203ThenZeroAndVolumeWrapsAfterSixIcons() {
        openSettings();
        Label time = (Label) Phone.focusable(0);
        Label volume = (Label) Phone.focusable(1);
        // Ten taps give 23, 43, up to 203; the next tap gives 0, and stepping then resumes from 0,
        // so the one after that gives 20.
        for (int expected = 23; expected <= 203; expected += 20) {
            Phone.tap(time);
            assertEquals(String.valueOf(expected), time.getText());
        }
        Phone.tap(time);
        assertEquals("0", time.getText());
        Phone.tap(time);
        assertEquals("20", time.getText());

        Image[] icons = new Image[7];
        for (int i = 0; i < icons.length; i++) {
            Phone.tap(volume);
            icons[i] = Phone.icon(volume);
            // Each of the first six icons must differ from all the icons before it; the seventh is
            // left out of this check and must be the very same object as the first.
            for (int j = 0; j < i && i < 6; j++) {
                assertNotSame(icons[j], icons[i]);
            }
        }
        assertSame(icons[0], icons[6]);
    }
}
