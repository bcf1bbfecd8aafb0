/*
 * Checks the countdown end to end: sounds are picked on the setup form, Yes starts a countdown
 * whose label steps 3, 2, 1, 0 and then shows the ticker, and the picked sounds play in slot order
 * with the chosen gap. Back must stop the countdown silently, and PlayerManager must close each
 * player when its sound ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.Phone;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.Test;

public class CountDownTest {

    @Test
    public void countdownThenTickerAndSoundsInSlotOrderWithGap() throws Exception {
        Form setup = SetupTest.openSetup();
        ComboBox first = (ComboBox) Phone.focusable(0);
        // Slot 2 gets item 1 and slot 0 gets item 2, so slot 0's sound must play first even though
        // it was picked last.
        SetupTest.pick(2, 1);
        SetupTest.pick(0, 2);
        // One tap raises the interval from 1 to 2 s, which is the gap bounded below.
        Phone.tap(Phone.focusable(5));
        long start = System.currentTimeMillis();
        Phone.tap(Phone.focusable(7));
        assertEquals("COUNTDOWN", Phone.title(Phone.current()));
        // Starting the countdown puts slot 0 back to its first item.
        assertEquals(0, first.getSelectedIndex());
        Label counter = Phone.find("3");
        Vector shown = new Vector();
        shown.addElement("3");
        // Polls every 10 ms and records each new text of the counter, so a skipped or repeated
        // digit shows up in shown.
        while (Phone.played().isEmpty()) {
            if (!counter.getText().equals(shown.lastElement())) {
                shown.addElement(counter.getText());
            }
            assertTrue(System.currentTimeMillis() - start < 10000);
            Phone.sleep(10);
        }
        assertEquals(Arrays.asList("3", "2", "1", "0"), shown.subList(0, 4));
        assertTrue(counter.getText().startsWith("This is the Lite version"));
        assertTrue(System.currentTimeMillis() - start >= 3000);
        long firstPlayed = System.currentTimeMillis();
        Phone.waitFor(() -> Phone.played().size() == 2);
        long gap = System.currentTimeMillis() - firstPlayed;
        assertTrue("gap " + gap, gap >= 2000 && gap < 3500);
        assertEquals(Arrays.asList(Phone.playing("/t13.mp3", 40), Phone.playing("/t12.mp3", 40)), Phone.played());
        Phone.tap(Phone.focusable(0));
        assertSame(setup, Phone.current());
    }

    @Test
    public void backButtonStopsCountdown() {
        Form setup = SetupTest.openSetup();
        SetupTest.pick(0, 3);
        Phone.tap(Phone.focusable(7));
        Label counter = Phone.find("3");
        Phone.tap(Phone.focusable(0));
        assertSame(setup, Phone.current());
        String stopped = counter.getText();
        // 4.5 s is longer than the 3 s countdown, so a countdown that was not stopped would have
        // changed the text or played a sound.
        Phone.sleep(4500);
        assertEquals(stopped, counter.getText());
        assertTrue(Phone.played().isEmpty());
    }

    @Test
    public void eachPlayerIsClosedWhenItsSoundEnds() {
        PlayerManager pm = new PlayerManager(40);
        pm.addtoQueue("/t11.mp3", 100);
        pm.addtoQueue("/t12.mp3", 100);
        Phone.waitFor(() -> pm.player != null);
        Player first = pm.player;
        Phone.waitFor(() -> pm.player != first);
        Player second = pm.player;
        assertEquals(Player.CLOSED, first.getState());
        Phone.waitFor(() -> second.getState() == Player.CLOSED);
    }
}
