/*
 * Checks the sound picker on the main menu: its arrow buttons wrap past both ends of the list, and
 * the play button plays the shown sound at the stored volume.
 */
import static org.junit.Assert.assertEquals;

import com.sun.lwuit.Label;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void arrowsPickSoundsWrappingAtBothEnds() {
        Phone.menu();
        Label shown = Phone.find("APPLAUSE");
        Phone.tap(Phone.focusable(1));
        assertEquals("ZOTRE", shown.getText());
        Phone.tap(Phone.focusable(2));
        assertEquals("APPLAUSE", shown.getText());
        Phone.tap(Phone.focusable(2));
        assertEquals("BOMB", shown.getText());
    }

    @Test
    public void playButtonPlaysShownSoundAtStoredVolume() throws Exception {
        Phone.menu();
        Phone.press(Canvas.FIRE);
        // The FIRE after DOWN must move to the next sound without playing it, since only two media
        // lines are expected.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.press(Canvas.UP);
        Phone.press(Canvas.FIRE);
        assertEquals(Arrays.asList(Phone.playing("/t11.mp3", 40), Phone.playing("/t12.mp3", 40)), Phone.played());
    }
}
