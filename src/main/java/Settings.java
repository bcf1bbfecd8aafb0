/*
 * Builds a settings form where the user picks an activation time and a volume level by pressing
 * buttons that cycle through fixed values. The constructor loads images, makes sure a two-value
 * settings record exists in the store, and lays out the two controls above a bottom bar with Save
 * on the right and No on the left. Each control keeps its own value: the time lives only in the
 * button's text, and the volume lives in selectedIndex, which picks both an icon and a percentage.
 * No shows the form passed in as caller again; Save shows a short info dialog.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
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

public class Settings extends Form {
    private Image imgLogo;
    /**
     * Static, so it is shared by every instance; each new Settings replaces it, and the No handler
     * of any instance shows whichever caller was passed last.
     */
    private static Form frmCaller=null;
    /**
     * Holds two numeric strings, index 0 the time and index 1 the volume, either read from the
     * store or the defaults "3" and "40"; the constructor parses both, so text that is not an
     * integer would throw NumberFormatException there.
     */
    private String [] settingValues=null;
    private Data database;
    private Image bg=null,imgSave=null,imgSelSave=null,menubg=null,imgVol0=null,imgVol1=null,imgVol2=null,imgVol3=null,imgVol4=null,
                         imgVol5=null,imgNo=null,imgSelNo=null;
    /**
     * Target width for the Save and No images, 15 percent of the form width, for example 36 pixels
     * on a 240-pixel form.
     */
    private int btnWid=0;
    private Button btnSave=null,btnNo=null,btnVolume=null,btnTime=null;
    /**
     * imgArr and volArr run in parallel: the same index picks the icon and the percentage, and
     * both have six entries, so selectedIndex stays between 0 and 5.
     */
    private Image [] imgArr=null;
    private int [] volArr=null;
    /**
     * Volume and Time are only changed by the button handlers; their starting values 40 and 3
     * match what the buttons first show.
     */
    private int Volume=40,Time=3,selectedIndex=0;
    /**
     * Upper bound for the time button; once the value reaches it or goes past it, the next press
     * wraps to 0.
     */
    private final int MAX_ACTIVATION_TIME=200;
    public Settings(Form caller)
        {
            super("SETTINGS");
            frmCaller=caller;
            // Must be set before loadImages, because loadImages scales the button images to this
            // width.
            btnWid=(int)(getWidth()*0.15);
            loadImages();
            // Must run before settingValues is parsed further down, since it fills that array.
            initSettings();
            // Built after loadImages so the array holds the loaded images rather than the initial
            // nulls.
            imgArr= new Image[]{imgVol0,imgVol1,imgVol2,imgVol3,imgVol4,imgVol5};
            volArr= new int[]{0,20,40,60,80,100};
           	// Starts at the default volume of 40 percent, so the first press gives 60 percent and the
           	// vol3 icon.
           	selectedIndex=2;

            btnVolume=new Button(imgArr[selectedIndex]);
            btnVolume.getStyle().setBorder(null);
            btnVolume.getSelectedStyle().setBorder(null);
            btnVolume.getStyle().setBgTransparency(0);
            btnVolume.getSelectedStyle().setBgTransparency(0);
            btnVolume.getPressedStyle().setBgTransparency(0);
            btnVolume.getPressedStyle().setBorder(null);
            btnVolume.setAlignment(Component.CENTER);

            // The button text is the only place the current time is kept; the handler parses it
            // back on each press.
            btnTime=new Button("3");
            btnTime.setAlignment(Component.CENTER);
            Container main=new Container();
            main.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

            btnSave= new Button(imgSave);
            // Normal, rollover and pressed icons are set so that focus or a press swaps in the
            // highlighted image.
            btnSave.setIcon(imgSave);
            btnSave.setRolloverIcon(imgSelSave);
            btnSave.setPressedIcon(imgSelSave);
            btnSave.getSelectedStyle().setBgColor(0xFFEEFF);
            btnSave.setFocusable(true);
			btnSave.getStyle().setBorder(null);
            btnSave.getSelectedStyle().setBorder(null);

            btnNo= new Button(imgNo);
            btnNo.setIcon(imgNo);
            btnNo.setRolloverIcon(imgSelNo);
            btnNo.setPressedIcon(imgSelNo);
            btnNo.getSelectedStyle().setBgColor(0xFFEEFF);
            btnNo.setFocusable(true);
			btnNo.getStyle().setBorder(null);
            btnNo.getSelectedStyle().setBorder(null);

            btnNo.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                               // Goes back to the caller form without touching the
                                               // stored record or this form's values.
                                               frmCaller.show();
                                            }
                                      });

            btnTime.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Adds 20 until the value is at least 200, then
                                                // wraps; from the start "3" presses give 23, 43 and
                                                // so on up to 183, then 203, then 0, and after that
                                                // the cycle is 0, 20, ..., 200, 0.
                                                int curVal=Integer.parseInt(btnTime.getText());

                                                if (curVal<MAX_ACTIVATION_TIME)
                                                    curVal+=20;
                                                else
                                                    curVal=0;

                                                btnTime.setText(String.valueOf(curVal));
                                                Time=curVal;
                                            }
                                      });

            btnVolume.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Wraps after the last entry, so presses from the
                                                // start give 60, 80, 100, 0, 20, 40, then 60 percent
                                                // again.
                                                if (selectedIndex==imgArr.length-1)
                                                    selectedIndex=0;
                                                else
                                                    selectedIndex++;

                                                // All three icon states get the same image, so the
                                                // level shown does not change when the button is
                                                // focused or pressed.
                                                btnVolume.setIcon(imgArr[selectedIndex]);
                                                btnVolume.setRolloverIcon(imgArr[selectedIndex]);
                                                btnVolume.setPressedIcon(imgArr[selectedIndex]);
                                                // Looks the percentage up at the same index as the
                                                // icon, for example index 4 gives 80.
                                                Volume=volArr[selectedIndex];
                                            }
                                      });

            btnSave.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                  	    // Shows a timed info dialog that closes itself after
                                                  	    // 3000 ms. Nothing is written to the store here; the
                                                  	    // handler only puts the volume icon back to index 2
                                                  	    // and the time text back to "3".
                                                  	    Dialog d=new Dialog();
                                                        d.setTimeout(3000);
                                                        d.setDialogType(Dialog.TYPE_INFO);
                                                        Label dlbl=new Label("INFO");
                                                        dlbl.getStyle().setFgColor(0x000000);
                                                        dlbl.getStyle().setBgColor(0x91C4F7);
                                                        d.setTitleComponent(dlbl);
                                                        d.getStyle().setBgColor(0x91C4F7);
                                                        d.setScrollableY(true);
                                                        Label lb=new Label ("Buy Prankster");
                                                        btnVolume.setIcon(imgArr[2]);
                                                        btnTime.setText("3");
                                                        lb.getStyle().setBgTransparency(0);
                                                        lb.setTickerEnabled(false);
                                                        d.addComponent(lb);
                                                        d.showPacked("Center", false) ;
                                            }
                                      });

            // Parses the stored time and volume; these two locals are not read again in the
            // constructor.
            int savT=Integer.parseInt(settingValues[0]);
            int savV=Integer.parseInt(settingValues[1]);

            Label lblTime=new Label("Activation Time (s)");
            lblTime.getStyle().setBgTransparency(0);
            Label lblVol=new Label("Volume %");
            lblVol.getStyle().setBgTransparency(0);

            main.addComponent(lblTime);
            main.addComponent(btnTime);
            main.addComponent(lblVol);
            main.addComponent(btnVolume);

            Container menu=new Container();
            menu.setLayout(new BorderLayout());
            // Semi-transparent bar with no padding or margin and rounded corners, holding the two
            // buttons.
            menu.getStyle().setBgImage(menubg);
            menu.getStyle().setBgTransparency(150);
            menu.getStyle().setPadding(0,0,0,0);
            menu.getStyle().setMargin(0,0,0,0);
            menu.getStyle().setBorder(Border.createRoundBorder(5, 5, false));

            // Save sits at the right edge and No at the left edge of the bar.
            menu.addComponent(BorderLayout.EAST,btnSave);
            menu.addComponent(BorderLayout.WEST,btnNo);

            // Tiles the background image across the whole form in both directions.
            this.getStyle().setBgImage(bg);
            this.getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);
            this.setLayout(new BorderLayout());
            this.addComponent(BorderLayout.SOUTH,menu);
            this.addComponent(BorderLayout.CENTER, main);
        }

     /**
      * Loads every image from resource paths. An IOException ends the remaining loads, and the
      * exception is ignored.
      */
     private void loadImages()
        {
            try
            {
                bg=Image.createImage("/leather.png");
                menubg=Image.createImage("/menubg.png");
                imgLogo=Image.createImage("/speaker.png");
                imgSave=Image.createImage("/imgSave.png");
                imgNo=Image.createImage("/imgNo.png");
                imgSelSave=Image.createImage("/imgSelSave.png");
                imgSelNo=Image.createImage("/imgSelNo.png");
                imgVol0=Image.createImage("/vol0.png");
                imgVol1=Image.createImage("/vol1.png");
                imgVol2=Image.createImage("/vol2.png");
                imgVol3=Image.createImage("/vol3.png");
                imgVol4=Image.createImage("/vol4.png");
                imgVol5=Image.createImage("/vol5.png");
            }
            catch(IOException e){}

            // Only the Save image's width is compared, but all four button images are then scaled
            // to btnWid with their aspect ratio kept; for example a 64-pixel-wide image with
            // btnWid 36 becomes 36 wide.
            if (imgSave.getWidth()>btnWid)
            {
                imgSave=imgSave.scaledWidth(btnWid);
                imgSelSave=imgSelSave.scaledWidth(btnWid);
                imgNo=imgNo.scaledWidth(btnWid);
                imgSelNo=imgSelNo.scaledWidth(btnWid);
            }
        }

     /**
      * Reads the "setlkgs" record; when the read yields null it writes the defaults "3" and "40"
      * so later reads find a record. Always returns 1.
      */
     private int initSettings()
     {
         database=new Data();
         settingValues=database.readDB("setlkgs");

         if (settingValues==null)
         {
            settingValues=new String[2];
            settingValues[0]="3";
            settingValues[1]="40";
            database.writeDB("setlkgs", settingValues);
         }
         return 1;
     }
}
