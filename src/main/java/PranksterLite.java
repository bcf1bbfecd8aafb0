import com.sun.lwuit.Display;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: ties the toolkit to itself and opens the splash form.
 */
public class PranksterLite extends MIDlet {

    public void startApp() {
        Display.init(this);
        new SpriteScreen(this).show();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
