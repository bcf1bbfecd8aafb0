import java.util.TimerTask;

class SpriteScreenTask extends TimerTask {
    private final SpriteScreen screen;

    SpriteScreenTask(SpriteScreen screen) {
        this.screen = screen;
    }

    /**
     * Runs on the Timer's background thread, not the UI thread.
     */
    public void run() {
        new MainMenu(screen.parent);

    }
}
