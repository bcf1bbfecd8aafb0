/*
 * Opens help from the main menu, checks the site label, taps the link button and waits for the
 * mobile address to show up in captured standard output, then goes back to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.lwuit.Phone;

import org.junit.Test;

public class HelpTest {

    @Test
    public void helpShowsSiteHandsAddressToPlatformAndReturns() {
        Phone.menu();
        Phone.tap(Phone.focusable(5));
        assertEquals("HELP", Phone.title(Phone.current()));
        assertNotNull(Phone.find("www.appmaker.example"));
        Phone.tap(Phone.focusable(1));
        Phone.waitFor(() -> Phone.printed().contains("http://m.appmaker.example"));
        Phone.tap(Phone.focusable(0));
        assertEquals("PRANKS", Phone.title(Phone.current()));
    }
}
