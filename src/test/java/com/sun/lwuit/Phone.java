package com.sun.lwuit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts PranksterLite in MicroEmulator without a window, presses keys and taps
 * through the emulator as the phone does, and reads what the shown form holds.
 */
public class Phone {
    private static ByteArrayOutputStream out;

    public static MIDlet start() {
        Display before = Display.display;
        out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Headless.main(new String[] {"--appclassloader", "system", "PranksterLite"});
        waitFor(() -> Display.display != before && Display.display.current != null);
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet and skips the splash with a key, which opens the main menu. */
    public static void menu() {
        start();
        key(Canvas.KEY_NUM5);
    }

    /** What the program and the media stand-in printed since the start. */
    public static String printed() {
        return out.toString();
    }

    /** The lines that the media stand-in printed since the start. */
    public static Vector played() {
        Vector lines = new Vector();
        String[] all = printed().split("\n");
        for (int i = 0; i < all.length; i++) {
            if (all[i].startsWith("[media]")) {
                lines.addElement(all[i].trim());
            }
        }
        return lines;
    }

    /** The line that the media stand-in prints for the resource file played at volume. */
    public static String playing(String file, int volume) throws java.io.IOException {
        int size = 0;
        java.io.InputStream in = Phone.class.getResourceAsStream(file);
        while (in.read() >= 0) {
            size++;
        }
        return "[media] playing " + size + " bytes of audio/mp3 at volume " + volume;
    }

    public static Form current() {
        return Display.display.current;
    }

    public static String title(Form form) {
        return form.title;
    }

    public static void key(int keyCode) {
        send(access -> access.keyPressed(keyCode));
    }

    /** Presses the key of a game action: Canvas.UP, DOWN, LEFT, RIGHT or FIRE. */
    public static void press(int gameAction) {
        key(Display.display.getKeyCode(gameAction));
    }

    /** Taps the middle of c as laid out on the shown form. */
    public static void tap(Component c) {
        current().focusOrder();
        send(access -> access.pointerPressed(c.x + c.width / 2, c.y + c.height / 2));
    }

    private interface Event {
        void sendTo(DisplayAccess access);
    }

    /** Sends the event, then waits until the event thread has handled it or the MIDlet is gone. */
    private static void send(Event event) {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
        final boolean[] done = {false};
        event.sendTo(access);
        access.getDisplay().callSerially(() -> done[0] = true);
        waitFor(() -> done[0] || MIDletBridge.getCurrentMIDlet() != midlet);
    }

    /** Runs r on the event thread, as the handler of one key press, and waits until it is done. */
    public static void onEventThread(Runnable r) {
        send(access -> access.getDisplay().callSerially(r));
    }

    /** The focusable components of the shown form, top down then left to right. */
    public static Component focusable(int index) {
        return (Component) current().focusOrder().elementAt(index);
    }

    /** The first label or button on the shown form whose text is text, or null. */
    public static Label find(String text) {
        return find(current(), text);
    }

    private static Label find(Container c, String text) {
        for (int i = 0; i < c.components.size(); i++) {
            Object o = c.components.elementAt(i);
            if (o instanceof Label && text.equals(((Label) o).getText())) {
                return (Label) o;
            }
            Label found = o instanceof Container ? find((Container) o, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Image icon(Label label) {
        return label.iconToPaint();
    }

    public interface Condition {
        boolean holds();
    }

    /** Waits up to 10 s for the condition; fails the test when it never holds. */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
