import com.sun.lwuit.Display;

import java.util.TimerTask;

class SpriteScreenTask extends TimerTask {
    private final SpriteScreen screen;

    SpriteScreenTask(SpriteScreen screen) {
        this.screen = screen;
    }

    /**
     * Runs on the Timer's background thread, so it ends that thread and hands the menu to the UI
     * thread, where a key press that came first has already opened it.
     */
    public void run() {
        screen.timer.cancel();
        Display.getInstance().callSerially(new Runnable() {
            public void run() {
                if (Display.getInstance().getCurrent() == screen)
                    new MainMenu(screen.parent);
            }
        });

    }
}
