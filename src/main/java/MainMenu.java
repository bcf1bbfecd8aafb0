/*
 * Builds the main prank-sound screen: a play button on top, the current sound name in the middle,
 * left and right arrows that step through a fixed list of names, and a bottom bar of four icon
 * buttons that open the setup, settings and help screens or end the app. The constructor reads the
 * stored settings, computes the arrow size, loads and scales the images, then builds and shows the
 * form, in that order because each step uses results of the one before. Pressing play turns the
 * shared selIndex into an MP3 resource name and plays it at the stored volume through a single
 * Player, which is replaced on each press.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MainMenu {
   
    private PranksterLite parent;
    private Button selectedItemButton;
    private Container center;
    /**
     * Only one player is held: getPlayer closes the previous one before creating the next, so a
     * new press cuts off a sound that is still playing.
     */
    public Player player=null;
    private VolumeControl volumeControl;
    /**
     * Set by playSound just before getPlayer reads it.
     */
    private InputStream soundStream;
    private Command cmdPlay;
    private Form frmAbout = null;
    private Form frmHelp = null;
    private Form mainForm;
    private Setup frmSetup = null;
    private Form frmSettings = null;
    private Image bg = null;
    private Image imgSettings = null;
    private Image imgHelp = null;
    private Image imgExit = null;
    private Image imgSetup = null;
    private Image imgSelSetup = null;
    private Image imgSelHelp = null;
    private Image imgSelSettings = null;
    private Image imgSelExit = null;
    private Image menubg = null;  
    private Image imgNorth = null;
    private Button btnNorth = null;
    private Image imgSelNorth = null;
    private Image imgRight = null;
    private Image imgLeft = null;
    private Data dbCenter;
    /**
     * Settings as read by getSettings; index 1 holds the volume level as a decimal string.
     */
    private String[] Settings = null;
    private Button btnSetup;
    private Button btnExit;
    private Button btnSettings;
    private Button btnHelp;
    private Button east;
    private Button west;
    private int sidePaddings;
    private int sideMargins;
    private int menuMargin;
    private int menuWidth;
    /**
     * Set by init when the icons had to be scaled so that the four menu buttons fit the form
     * width; it picks which width rule lays out the bottom bar.
     */
    private boolean menuCompressed=false;
    private int adjustedMenuWidth;
    private int originalImageWidth;
    /**
     * Index into NLISTITEMS of the name shown. The arrow handlers change it, and the play handler
     * turns it into a file name.
     */
    private int selIndex;
    /**
     * Largest width for the arrow images, 15% of the form width; a 240 px form gives 36 px.
     */
    private int btnWid;
    /**
     * Sound names in selection order; position i plays /t(i+11).mp3, so the 22 names map to
     * /t11.mp3 through /t32.mp3.
     */
    private String[] NLISTITEMS = {"APPLAUSE", "BOMB", "FART I", "FART II",
        "FART III", "FART IV", "GIGGLE", "GLASS", "GUNSHOT", "LOVE I",
        "LOVE II", "KISS", "KNOCKING", "MONSTER", "NIGHT", "NO",
        "PUPPY", "SCREAM", "SNORE", "WHISTLE", "ZECTRE", "ZOTRE"};
    
    public MainMenu(PranksterLite parent) {
        
        mainForm = new Form("PRANKS");
        this.parent = parent;
        dbCenter = new Data();       
        getSettings();
        // Computed before loadImages, which scales the arrow images down to this width.
        btnWid = (int)(mainForm.getWidth()*0.15);
        loadImages();
        init(mainForm);
    }    
    
    
    private void loadImages()
    {
        try {
                       
            bg = Image.createImage("/leather.png"); 
            imgNorth = Image.createImage("/idle.png");
            imgSelNorth = Image.createImage("/play.png");
            menubg = Image.createImage("/menubg.png");
            imgRight = Image.createImage("/right.png");
            imgLeft = Image.createImage("/left.png");
            imgSetup = Image.createImage("/imgSetup.png");
            imgSelSetup = Image.createImage("/imgSelSetup.png");
            imgSettings = Image.createImage("/imgSettings.png");
            imgSelSettings = Image.createImage("/imgSelSettings.png");
            imgHelp = Image.createImage("/imgHelp.png");
            imgSelHelp = Image.createImage("/imgSelHelp.png");
            imgExit = Image.createImage("/imgExit.png");
            imgSelExit = Image.createImage("/imgSelExit.png");
            
        } catch (IOException ex) {
        }
        // The play-button images are shrunk to 70% of the form width only when the idle image is
        // wider than the form. Both are scaled alike, so the idle and pressed states keep one
        // size.
        if(imgNorth.getWidth()>mainForm.getWidth())
        {
            imgNorth = imgNorth.scaledWidth((int)(mainForm.getWidth()*0.7));
            imgSelNorth = imgSelNorth.scaledWidth((int)(mainForm.getWidth()*0.7));
        }
        
        // Arrow images are scaled only if wider than btnWid. The left arrow is scaled whenever the
        // right one is, and the test uses only the right one's width.
        if(imgRight.getWidth()>btnWid)
        {
            imgRight = imgRight.scaledWidth(btnWid);
            imgLeft = imgLeft.scaledWidth(btnWid);
        }
    }
    
    /**
     * Releases any earlier player, then creates an MP3 player from soundStream, which the caller
     * must set first. If creation fails, player stays null and playSound skips playback.
     */
    private void getPlayer()
    {
        if(player!=null)
        {
            player.close();
            player=null;
        }        
        try
        {
            player = Manager.createPlayer(soundStream, "audio/mp3");
            
        }catch(Exception ex)
        {
        }
    }
    
    /**
     * Reads the stored settings entry; if none exists, it stores two defaults, the second being a
     * volume of 40. The result is left in Settings, and the return value is always 1.
     */
    private int getSettings() {
        Settings = dbCenter.readDB("setlkgs");
        if (Settings == null) {
            Settings = new String[2]; //numofsettings
            Settings[0] = "3";
            Settings[1] = "40"; //volume
            dbCenter.writeDB("setlkgs", Settings);
        }
        return 1;
    }
    
    /**
     * Opens the named resource and builds a fresh player. It then moves the player through realize
     * and prefetch before start, as MMAPI requires, and sets the volume from the stored settings
     * when the player offers a VolumeControl.
     */
    public void playSound(String fname)
    {
        try {
            soundStream = getClass().getResourceAsStream(fname);

        } catch (Exception ex) {
        }
        
        getPlayer();
        if(player!=null) {
            try {
                // A loop count of 1 plays the clip once.
                player.setLoopCount(1);
                player.realize();
                player.prefetch();           
                volumeControl = null;
                Control[] controls = player.getControls();
                  if (controls != null) {
                    for (int i = 0; i < controls.length; i++) {
                              if (controls[i] instanceof VolumeControl) {
                              volumeControl = (VolumeControl)controls[i];
                      }
                    }
                    // Settings are re-read on every play, so the level used is whatever is stored
                    // at that moment. A non-numeric entry makes parseInt throw, which lands in the
                    // catch below and drops the player.
                    if (volumeControl!=null) {                        
                       getSettings();
                       int preset=Integer.parseInt(Settings[1]);
                       volumeControl.setLevel(preset);
                      }
                  }              
                player.start();            
               
            } catch (Exception e) {
                // Any failure after the player is created closes and forgets it, so the next press
                // starts from a null player.
                soundStream = null;
                player.close();
                player = null;
                volumeControl = null;
            }
            
          }
    }
    
    /**
     * Lays out the form, scales the menu icons if needed, builds every button, wires their focus
     * order and actions, assembles the layout and shows the form. It depends on loadImages having
     * run first, because every icon is read here.
     */
    private void init(final Form form) {
        int numOfButtons = 4;
        double menuAspercentage = 0;
        int expectedWidth=0;
        int prefWidth = 0;
        selIndex = 0; 
        form.setScrollableX(false);
	form.setScrollableY(false);
        form.setLayout(new BorderLayout());
        form.setScrollable(false);
        form.getStyle().setBorder(null);
        form.getStyle().setPadding(0, 0, 0, 0);
        form.getStyle().setMargin(0, 0, 0, 0);
        
        // menuAspercentage is 0, so menuMargin is 0 and the side labels further down are not
        // added.
        menuMargin = (int)(menuAspercentage * form.getWidth());
        originalImageWidth = imgExit.getWidth();
        // All the width math below uses padding 1 and margin 5.
        sidePaddings=1; sideMargins=5;
        int frmWidth=form.getWidth();
        //scale the menu icons down if the buttons don't fit the form width
        menuWidth = menuMargin+numOfButtons*(originalImageWidth + 2 * sidePaddings + 2 * sideMargins);
        if(menuWidth>form.getWidth()) {
            // For the 240 px example: 240/4 - 12 = 48 px per icon.
            expectedWidth = (frmWidth-menuMargin)/numOfButtons-(2 * sidePaddings + 2 * sideMargins);
            imgSetup = imgSetup.scaledWidth(expectedWidth);
            imgSettings = imgSettings.scaledWidth(expectedWidth);
            imgHelp = imgHelp.scaledWidth(expectedWidth);
            imgExit = imgExit.scaledWidth(expectedWidth);            
            imgSelSetup = imgSelSetup.scaledWidth(expectedWidth);
            imgSelSettings = imgSelSettings.scaledWidth(expectedWidth);
            imgSelExit = imgSelExit.scaledWidth(expectedWidth);
            imgSelHelp = imgSelHelp.scaledWidth(expectedWidth);
            menuCompressed = true;
            // Width the bar now needs, taken from the scaled exit icon; with 48 px icons it is 4 *
            // 60 = 240.
            adjustedMenuWidth = (numOfButtons*(imgExit.getWidth() + 2 * sidePaddings + 2 * sideMargins));
        }
        
        cmdPlay = new Command("Play");
        form.getStyle().setBgImage(bg);
        form.getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);       
        
        // Each menu button shows its plain icon normally and the highlighted icon on rollover and
        // press, with borders removed in both the normal and the selected style.
        btnSetup = new Button(imgSetup);
        btnSetup.setRolloverIcon(imgSelSetup);
        btnSetup.setPressedIcon(imgSelSetup);
        btnSetup.getSelectedStyle().setBgColor(0xffeeff); 
        btnSetup.setFocusable(true);
        btnSetup.getStyle().setBorder(null);
        btnSetup.getSelectedStyle().setBorder(null);

        btnSettings = new Button(imgSettings);
        btnSettings.setRolloverIcon(imgSelSettings);
        btnSettings.setPressedIcon(imgSelSettings);
        btnSettings.getSelectedStyle().setBgColor(0xffeeff); 
        btnSettings.setFocusable(true);
        btnSettings.getStyle().setBorder(null);
        btnSettings.getSelectedStyle().setBorder(null); 
        
        btnHelp = new Button(imgHelp);
        btnHelp.setRolloverIcon(imgSelHelp);
        btnHelp.setPressedIcon(imgSelHelp);
        btnHelp.getSelectedStyle().setBgColor(0xffeeff); 
        btnHelp.setFocusable(true);
        btnHelp.getStyle().setBorder(null);
        btnHelp.getSelectedStyle().setBorder(null);
        
        btnExit = new Button(imgExit);
        btnExit.setRolloverIcon(imgSelExit);
        btnExit.setPressedIcon(imgSelExit);
        btnExit.getSelectedStyle().setBgColor(0xffeeff); 
        btnExit.setFocusable(true);
        btnExit.getStyle().setBorder(null);
        btnExit.getSelectedStyle().setBorder(null);
        
        
        east = new Button(imgRight);
        west = new Button(imgLeft);
        east.getStyle().setBorder(null);
        // Both arrows get a fully transparent background, so only their images show over the tiled
        // form background.
        east.getStyle().setBgTransparency(0);
        east.getSelectedStyle().setBgTransparency(0);
        
        west.getStyle().setBorder(null);
        west.getStyle().setBgTransparency(0);
        west.getSelectedStyle().setBgTransparency(0);
        

        east.getSelectedStyle().setBorder(null);
        west.getSelectedStyle().setBorder(null);
               
        btnNorth = new Button(imgNorth);
        btnNorth.setFocusable(true);        
        btnNorth.setIcon(imgNorth);
        btnNorth.setRolloverIcon(imgSelNorth);
        btnNorth.setPressedIcon(imgSelNorth);
        btnNorth.setAlignment(Component.CENTER);
        btnNorth.getStyle().setBgTransparency(100);
        btnNorth.getStyle().setBorder(null);
        btnNorth.getSelectedStyle().setBorder(null);  
        
        selectedItemButton = new Button(NLISTITEMS[selIndex]);
        selectedItemButton.setFocusable(false);
        selectedItemButton.setAlignment(Component.CENTER);
        selectedItemButton.getStyle().setBgTransparency(100);        
        selectedItemButton.setPreferredW((int)(frmWidth*0.7));
        
        // Focus map for keypad navigation. The bottom row moves left and right between its four
        // buttons and stops at each end. Up from any of them goes to the right arrow, and down
        // keeps focus in place.
        btnSetup.setNextFocusLeft(btnSetup);
        btnSetup.setNextFocusRight(btnSettings);
        btnSetup.setNextFocusDown(btnSetup);
        btnSetup.setNextFocusUp(east);
       

        btnSettings.setNextFocusLeft(btnSetup);
        btnSettings.setNextFocusRight(btnHelp);
        btnSettings.setNextFocusDown(btnSettings);
        btnSettings.setNextFocusUp(east);
       
        btnHelp.setNextFocusLeft(btnSettings);
        btnHelp.setNextFocusRight(btnExit);
        btnHelp.setNextFocusDown(btnHelp);
        btnHelp.setNextFocusUp(east);
        
        btnExit.setNextFocusLeft(btnHelp);
        btnExit.setNextFocusRight(btnExit);
        btnExit.setNextFocusDown(btnExit);
        btnExit.setNextFocusUp(east);
        
        // The arrows go down to the first menu button and up to the play button; left and right
        // move between the two arrows, stopping at each end.
        east.setNextFocusLeft(west);
        east.setNextFocusRight(east);
        east.setNextFocusDown(btnSetup);
        east.setNextFocusUp(btnNorth);
        
        west.setNextFocusLeft(west);
        west.setNextFocusRight(east);
        west.setNextFocusDown(btnSetup);
        west.setNextFocusUp(btnNorth);
        
        // From the play button, down goes to the right arrow and up wraps round to the first menu
        // button.
        btnNorth.setNextFocusLeft(btnNorth);
        btnNorth.setNextFocusRight(btnNorth);
        btnNorth.setNextFocusDown(east);
        btnNorth.setNextFocusUp(btnSetup);
        
        
        btnNorth.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                //sound files are numbered from /t11.mp3 on
                int selSound = selIndex + 11;
                // Example: selIndex 3 (FART II) gives /t14.mp3.
                String fname = "/t" + String.valueOf(selSound) + ".mp3";
                playSound(fname);
            }
        });
        
        
        btnSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Each secondary screen is built on the first press, and the same instance is
                // shown again on later presses.
                if (frmSetup == null) {
                    frmSetup = new Setup(mainForm, NLISTITEMS);
                }
                frmSetup.Show();
            }
        });
        
        btnSettings.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (frmSettings == null) {
                    frmSettings = new Settings(mainForm);
                }
                frmSettings.show();
            }
        });
        btnHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (frmHelp == null) {
                    frmHelp = new Help(mainForm, parent);
                }
                frmHelp.show();
                
                
            }
        });
        btnExit.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                   parent.notifyDestroyed(); 
            }
        });   
        
        east.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt)
            {
                // Stepping right past the last name wraps to the first: from ZOTRE (21) to
                // APPLAUSE (0).
                if (selIndex < NLISTITEMS.length - 1) {
                    selIndex = selIndex + 1;
                } else {
                    selIndex = 0;
                }
                selectedItemButton.setText(NLISTITEMS[selIndex]);
            }
        });
        west.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt)
            {
                // Stepping left from the first name wraps to the last: from 0 to 21.
                if (selIndex > 0) {
                    selIndex = selIndex - 1;
                } else {
                    selIndex = NLISTITEMS.length - 1;
                }
                selectedItemButton.setText(NLISTITEMS[selIndex]);
            }
        });
        
        
   
        
        // Bottom bar: the four buttons sit in one row over the menu background image, at
        // transparency 150 and with a rounded border.
        Container menu = new Container(new BoxLayout(BoxLayout.X_AXIS));
        menu.getStyle().setBgImage(menubg);
        menu.getStyle().setBgTransparency(150);
        menu.getStyle().setPadding(0, 0, 0, 0);
        menu.getStyle().setMargin(0, 0, 0, 0);
        menu.getStyle().setBorder(Border.createRoundBorder(5, 5, false));
        

        btnSetup.setAlignment(Component.CENTER);
        btnSettings.setAlignment(Component.CENTER);
        btnHelp.setAlignment(Component.CENTER);
        btnExit.setAlignment(Component.RIGHT);
        menu.addComponent(btnSetup);
        menu.addComponent(btnSettings);
        menu.addComponent(btnHelp);
        menu.addComponent(Component.RIGHT, btnExit);
        
        center = new Container(new BorderLayout()); 
        Label lblWest=new Label();
        Label lblEast=new Label();
        lblWest.getStyle().setBgTransparency(0);
        lblWest.setFocusable(false);
        lblEast.getStyle().setBgTransparency(0);
        lblEast.setFocusable(false);
        // Compressed case: the leftover form width is split evenly between the side labels, and
        // the bar takes exactly adjustedMenuWidth; for a 240 px form with 48 px icons the leftover
        // is 0.
        if(menuCompressed)
        {
            prefWidth = form.getWidth() - adjustedMenuWidth;
            lblWest.setPreferredW(prefWidth/2);
            lblEast.setPreferredW(prefWidth/2);
            lblWest.setAlignment(Component.LEFT);
            lblEast.setAlignment(Component.RIGHT);
            menu.setPreferredW(adjustedMenuWidth);
        }
        else
        {
            // Uncompressed case: the bar takes its natural width minus the margin, which is
            // menuWidth itself while menuMargin is 0.
            prefWidth = menuMargin;
            lblWest.setPreferredW(prefWidth/2); 
            lblEast.setPreferredW(prefWidth/2);
            menu.setPreferredW(menuWidth-menuMargin);
        }
        
        center.addComponent("Center", menu);
        if(menuMargin>0)
        {            
            center.addComponent("West", lblWest);
            center.addComponent("East", lblEast);
        }
        

        // Form regions: the play button is north, the current name is in the centre, the arrows
        // are east and west, and the menu bar is south.
        form.addComponent("North", btnNorth);
        form.addComponent("Center", selectedItemButton);
        form.addComponent("East", east);
        form.addComponent("West", west);
        form.addComponent("South", center);
        form.show();
    }
    
    /**
     * Loads /t(i+11).png, which follows the same numbering as the sounds. If loading fails, it
     * prints the trace and returns null.
     */
    private Image getImg(int i) {
        Image img = null;
        int imageIndex = i + 11;
        String imName = "/t" + String.valueOf(imageIndex) + ".png";
        try {
            img = Image.createImage(imName);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return img;
    }
    
  }
