/*
 * Builds a countdown screen with LWUIT and runs it on a java.util.Timer. The constructor loads a
 * two-value settings array from the record store; index 0 is the starting count and index 1 is
 * parsed into the PlayerManager. The current count is kept as the text of the central button, and
 * TTimerTask lowers it once a second. When the count drops below zero, the task turns the button
 * into a scrolling ticker, cancels the timer and queues each sound name other than "0". The back
 * button cancels the timer and shows the caller form again. getSettings must run before btnTimer
 * and pm are built, because both read Settings.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CountDown extends Form{
    /**
     * Static, so every CountDown instance shares it, and the most recently constructed one sets
     * it.
     */
    private static Form frmCaller = null;
    private Button btnTimer;
    private TimerTask task;
    private Timer timer;
    private String[] files;
    private PlayerManager pm;
    private Data dbCenter;
    /**
     * Index 0 is the starting count as text, and index 1 must parse as an int for PlayerManager.
     */
    public String[] Settings = null;
    private Image bg = null;
    private Image lblImage = null;
    private int btnWid = 0;
    private Image menubg = null;
    private Image imgNo = null;
    private Image imgSelNo = null;
    private Button btnNo = null;
  private boolean vibrate;
 /**
  * Passed unchanged to each addtoQueue call when the countdown ends.
  */
 private long period;

    public CountDown(Form f, String[] sounds, boolean vib, long per) {
        super("COUNTDOWN");
        frmCaller = f;
        vibrate = vib;
        period = per;
        // The cap for the bottom icon width is 15% of the form width, so 240 pixels gives 36. It
        // is computed before loadImages because that method compares image widths against it.
        btnWid = (int) (this.getWidth() * 0.15);
        this.loadImages();
        files = sounds;
        dbCenter = new Data();
        this.Settings = null;
        // Runs first because btnTimer reads Settings[0] and pm reads Settings[1] further down.
        this.getSettings();
        timer = new Timer();
       btnNo = new Button(imgNo);
        
        btnNo.setIcon(imgNo);
        btnNo.setRolloverIcon(imgSelNo);
        btnNo.setPressedIcon(imgSelNo);
        btnNo.getSelectedStyle().setBgColor(0xffeeff);
        btnNo.setFocusable(true);
        btnNo.setFocus(false);
        btnNo.getStyle().setBorder(null);
        btnNo.getSelectedStyle().setBorder(null);
        btnNo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Stops further ticks so the task no longer rewrites or plays from a form that has
                // been left.
                timer.cancel();
               frmCaller.show();
            }
        });
        this.getStyle().setBgImage(bg);
        this.getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);
        Label lblPic = new Label(lblImage);
        lblPic.getStyle().setBgTransparency(0);
        lblPic.setAlignment(CENTER);
        lblPic.setFocus(false);
        lblPic.setFocusable(false);
        // The text doubles as the counter state, and each tick parses it back with
        // Integer.parseInt.
        btnTimer = new Button(Settings[0]);
        btnTimer.getStyle().setBgTransparency(0);
        btnTimer.setAlignment(CENTER);
        btnTimer.setTextPosition(Label.BOTTOM);
        btnTimer.setFocus(false);
        btnTimer.setFocusable(false);
        btnTimer.setWidth((int) (this.getWidth() * 0.7));
        btnTimer.setHeight((int) (this.getHeight() * 0.3));
        Container menu = new Container();
        menu.setLayout(new BorderLayout());
        menu.getStyle().setBgImage(menubg);
        menu.getStyle().setBgTransparency(150);
        menu.getStyle().setPadding(0, 0, 0, 0);
        menu.getStyle().setMargin(0, 0, 0, 0);
        menu.getStyle().setBorder(Border.createRoundBorder(5, 5, false));
        menu.addComponent(BorderLayout.WEST, btnNo);
        this.setLayout(new BorderLayout());
        this.addComponent(BorderLayout.NORTH, lblPic);
        this.addComponent(BorderLayout.CENTER, btnTimer);
        this.addComponent(BorderLayout.SOUTH, menu);
        task = new TTimerTask();
        // The first tick comes after 100 ms and the rest follow every 1000 ms at a fixed rate.
        // With the default "3", the text shows 2, 1 and 0 at about 0.1 s, 1.1 s and 2.1 s, and the
        // end branch runs at about 3.1 s.
        timer.scheduleAtFixedRate(task, 100, 1000);
        // Throws NumberFormatException if the stored second setting is not an integer.
        pm = new PlayerManager(Integer.parseInt(Settings[1]));
    }

        /**
         * Loads the five resource images, then narrows the back icons to btnWid. scaledWidth keeps
         * the aspect ratio.
         */
        private void loadImages() {
        try {

            bg = Image.createImage("/leather.png");
            lblImage= Image.createImage("/countdown.png");
            menubg = Image.createImage("/menubg.png");
            imgNo= Image.createImage("/imgNo.png");
            imgSelNo = Image.createImage("/imgSelNo.png");
            

        } catch (IOException ww) {
        }
        // Only imgNo's width is tested, and the selected icon is scaled with it so both states
        // stay the same size.
        if(imgNo.getWidth()>btnWid){
            imgNo = imgNo.scaledWidth(btnWid);
            imgSelNo = imgSelNo.scaledWidth(btnWid);
        }
    }


    /**
     * Reads the "setlkgs" store. readDB returns null when the store cannot be opened or holds no
     * records, and in that case defaults "3" and "40" are written so later runs read them back.
     * The return value is always 1.
     */
    private int getSettings() {
        this.Settings = dbCenter.readDB("setlkgs");
        if (Settings == null) {
            Settings = new String[2];
            this.Settings[0] = "3";
            this.Settings[1] = "40";
            dbCenter.writeDB("setlkgs", this.Settings);
        }
        return 1;
    }

    // Counts the timer button down once per tick; at zero shows the ticker and queues the sounds
    private class TTimerTask extends TimerTask{
        /**
         * Runs on the Timer's background thread.
         */
        public void run() {
            int cur = Integer.parseInt(btnTimer.getText());
            cur--;
            // Using >= 0 means the button shows 0 for one full tick before the end branch runs.
            if (cur >= 0) {
                btnTimer.setText(String.valueOf(cur));

            } else {
                btnTimer.setTickerEnabled(true);
                btnTimer.setText("This is the Lite version, Buy Prankster from Ovi Store to change Volume, add vibration and change activation time");
                btnTimer.startTicker(50, true);
                // Cancelling from inside the task lets this run finish but stops every later one,
                // so the end branch runs once.
                timer.cancel();
               
                for (int j = 0; j <= files.length - 1; j++) {
                    // Entries equal to "0" are treated as empty slots and skipped.
                    if (!files[j].equals("0")) {
                        pm.addtoQueue(files[j], period);
                    }
                }

            }
        }
    
    }
}
