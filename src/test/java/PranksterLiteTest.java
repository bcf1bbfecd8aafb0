/*
 * Checks startup: the splash form with default settings stored, its timed switch to the main menu,
 * skipping it by key or tap with only one menu ever opened, and exit ending the MIDlet.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Form;
import com.sun.lwuit.Phone;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PranksterLiteTest {

    @Test
    public void startShowsSplashSeedsSettingsThenOpensMainMenu() {
        MIDlet midlet = Phone.start();
        assertTrue(midlet instanceof PranksterLite);
        assertTrue(Phone.current() instanceof SpriteScreen);
        assertNotNull(Phone.find("PranksterLite"));
        assertArrayEquals(new String[] {"3", "40"}, new Data().readDB("setlkgs"));
        long shown = System.currentTimeMillis();
        Phone.waitFor(() -> "PRANKS".equals(Phone.title(Phone.current())));
        // The splash must stay up for more than 4 s before the menu appears.
        assertTrue(System.currentTimeMillis() - shown > 4000);
    }

    @Test
    public void keyOrTapSkipsSplashOnce() {
        Phone.start();
        Phone.key(Canvas.KEY_NUM5);
        assertEquals("PRANKS", Phone.title(Phone.current()));

        Phone.start();
        Phone.tap(Phone.find("PranksterLite"));
        Form menu = Phone.current();
        assertEquals("PRANKS", Phone.title(menu));
        // Waits past the splash timeout, so a second switch made by the timer would replace menu.
        Phone.sleep(5500);
        assertSame(menu, Phone.current());

        Phone.start();
        Form splash = Phone.current();
        Form[] seen = new Form[1];
        // Blocks the event thread for 5.5 s and then presses a key in the same handler, so the
        // timer and the key both come due; seen shows that the splash is still current, and
        // afterwards only one menu may appear.
        Phone.onEventThread(() -> {
            Phone.sleep(5500);
            seen[0] = Phone.current();
            splash.keyPressed(Canvas.KEY_NUM5);
        });
        assertSame(splash, seen[0]);
        menu = Phone.current();
        Phone.sleep(500);
        assertSame(menu, Phone.current());
    }

    @Test
    public void exitDestroysMidlet() {
        MIDlet midlet = Phone.start();
        Phone.key(Canvas.KEY_NUM5);
        Phone.tap(Phone.focusable(6));
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
