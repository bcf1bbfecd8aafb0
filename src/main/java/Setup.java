/*
 * Builds the prank sequence screen, where the user fills up to four sound slots from combo boxes,
 * chooses whether to vibrate and sets the pause between sounds. Setup is not itself a form: it
 * owns frmSetup, and callers show that form through Show(), which clears the slots first. Each
 * combo writes a resource path into its own slot of effects; a slot still holding "0" was never
 * chosen. Yes checks that at least one slot is filled, then hands effects, vibrate and period to a
 * new CountDown form and clears the slots again; otherwise it shows a short dialog. No returns to
 * the caller form.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;

public class Setup {
    private Image imgLogo;
    /**
     * Static, so every Setup instance shares it; the most recent constructor call decides which
     * form No shows.
     */
    private static Form frmCaller=null;
    private Form frmCountDown=null;
    private ComboBox cbOne,cbTwo,cbThree,cbFour;
    /**
     * One entry per combo box; "0" marks a slot with no sound, and any chosen slot holds a path
     * such as "/t11.mp3".
     */
    private String[] effects = new String[]{"0", "0", "0","0"};
    private Image bg=null,imgYes=null,imgSelYes=null,menubg=null,imgNo=null,imgSelNo=null;
    private int btnWid=0;
    private Button btnYes=null,btnNo=null;
    private Form frmSetup=null;
    private Button btnInterval=null,btnVibrate=null;
    private Label lblVibrate,lblInterval;
    private boolean vibrate=false;
    /**
     * Pause between sounds in milliseconds, always the interval button's number times 1000; 1000
     * matches the button's starting text "1".
     */
    private long period=1000;
    /**
     * Largest interval in seconds; pressing at this value wraps back to 1.
     */
    private final int MAX_INTERVAL_PERIOD=30;
    public Setup(Form caller, String[] elements)
        {
            frmSetup=new Form("PRANK SEQUENCE");
            frmCaller=caller;
            // Set before loadImages, which scales the Yes and No images to this width, for example
            // 36 pixels on a 240-pixel form.
            btnWid=(int)(frmSetup.getWidth()*0.15);
            loadImages();

            btnYes=new Button(imgYes);
            btnYes.setIcon(imgYes);
            btnYes.setRolloverIcon(imgSelYes);
            btnYes.setPressedIcon(imgSelYes);
            btnYes.getSelectedStyle().setBgColor(0xFFEEFF);
            btnYes.setFocusable(true);
			btnYes.getStyle().setBorder(null);
            btnYes.getSelectedStyle().setBorder(null);

            btnNo=new Button(imgNo);
            btnNo.setIcon(imgNo);
            btnNo.setRolloverIcon(imgSelNo);
            btnNo.setPressedIcon(imgSelNo);
            btnNo.getSelectedStyle().setBgColor(0xFFEEFF);
            btnNo.setFocusable(true);
			btnNo.getStyle().setBorder(null);
            btnNo.getSelectedStyle().setBorder(null);

            Label picOne=new Label(imgLogo);
            picOne.getStyle().setBgTransparency(0);
            picOne.setAlignment(Component.CENTER);
            picOne.setFocusable(false);

            Container main=new Container();
            main.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

            // All four combos list the same elements, so the same index means the same sound in
            // each slot.
            cbOne=new ComboBox(elements);
            cbTwo=new ComboBox(elements);
            cbThree=new ComboBox(elements);
            cbFour=new ComboBox(elements);

            // Each combo gets its own renderer, because a renderer is a single component whose
            // text and state are rewritten for every row it draws.
            cbOne.setListCellRenderer(new checkBoxRenderer());
            cbTwo.setListCellRenderer(new checkBoxRenderer());
            cbThree.setListCellRenderer(new checkBoxRenderer());
            cbFour.setListCellRenderer(new checkBoxRenderer());

             // Partly transparent in both normal and selected states so the tiled background shows
             // through.
             cbOne.getStyle().setBgTransparency(150);
             cbOne.getSelectedStyle().setBgTransparency(150);
             cbTwo.getStyle().setBgTransparency(150);
             cbTwo.getSelectedStyle().setBgTransparency(150);
             cbThree.getStyle().setBgTransparency(150);
             cbThree.getSelectedStyle().setBgTransparency(150);
             cbFour.getStyle().setBgTransparency(150);
             cbFour.getSelectedStyle().setBgTransparency(150);

            cbOne.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    // Turns the chosen index into a resource path offset by 11, for example index
                    // 0 gives "/t11.mp3" and index 3 gives "/t14.mp3"; choosing any entry, even
                    // the first, fills the slot.
                    effects[0]="/t"+String.valueOf(cbOne.getSelectedIndex()+11)+".mp3";
                }
            });

             cbTwo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    effects[1]="/t"+String.valueOf(cbTwo.getSelectedIndex()+11)+".mp3";
                }
            });

              cbThree.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    effects[2]="/t"+String.valueOf(cbThree.getSelectedIndex()+11)+".mp3";
                }
            });

              cbFour.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    effects[3]="/t"+String.valueOf(cbFour.getSelectedIndex()+11)+".mp3";
                }
            });


           btnYes.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Counts the slots still holding "0"; the dialog
                                                // branch is taken only when the count equals the
                                                // number of slots.
                                                int zeros=0;
                                                for (int i=0; i<=effects.length-1; i++)
                                                {
                                                    if (effects[i].equals("0"))
                                                            zeros++;
                                                }

                                                // This branch runs when at least one slot holds a
                                                // sound path.
                                                if (zeros!=effects.length)
                                                {
                                                    // CountDown gets the current array; the reset below
                                                    // assigns a new array to effects instead of changing
                                                    // this one, so the values passed on are not altered
                                                    // by it.
                                                    frmCountDown=new CountDown(frmSetup,effects,vibrate,period);
                                                    frmCountDown.show();
                                                    // Puts every combo back on its first entry and every
                                                    // slot back to "0", so a later visit starts empty.
                                                    cbOne.setSelectedIndex(0);
                                                    cbTwo.setSelectedIndex(0);
                                                    cbThree.setSelectedIndex(0);
                                                    cbFour.setSelectedIndex(0);
                                                    effects=new String[4];
                                                    effects[0]="0";
                                                    effects[1]="0";
                                                    effects[2]="0";
                                                    effects[3]="0";
                                                }
                                                else
                                                {
                                                    // Reached when all four slots are still "0"; the
                                                    // info dialog closes itself after 3000 ms.
                                                    Dialog d=new Dialog();
                                                        d.setTimeout(3000);
                                                        d.setDialogType(Dialog.TYPE_INFO);
                                                        Label dlbl=new Label("INFO");
                                                        dlbl.getStyle().setFgColor(0x000000);
                                                        dlbl.getStyle().setBgColor(0x91C4F7);
                                                        d.setTitleComponent(dlbl);
                                                        d.getStyle().setBgColor(0x91C4F7);
                                                        d.setScrollableY(true);
                                                        Label lb=new Label ("No Sounds Selected");
                                                        lb.getStyle().setBgTransparency(0);
                                                        lb.setTickerEnabled(false);
                                                        d.addComponent(lb);
                                                        d.showPacked("Center", false) ;
                                                }

                       }});

           btnNo.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Returns to the caller form; the slots keep their
                                                // values until Show() or a successful Yes clears
                                                // them.
                                                frmCaller.show();
                                            }
                                      });

          // Down from the last combo goes to Yes, and down from either button wraps to the first
          // combo.
          cbFour.setNextFocusDown(btnYes);
          btnYes.setNextFocusDown(cbOne);
          btnNo.setNextFocusDown(cbOne);

          // Up from either button goes to the last combo.
          btnYes.setNextFocusUp(cbFour);
          btnNo.setNextFocusUp(cbFour);

          // Right from Yes and left from No stay put, so left and right only move between the two
          // buttons.
          btnYes.setNextFocusRight(btnYes);
          btnYes.setNextFocusLeft(btnNo);
          btnNo.setNextFocusLeft(btnNo);
          btnNo.setNextFocusRight(btnYes);

          lblInterval=new Label("Time between sounds (s)");
          lblInterval.setFocusable(false);
          // The button text is the only place the interval in seconds is kept; its handler parses
          // it back on each press.
          btnInterval=new Button("1");
          btnInterval.setAlignment(Component.CENTER);

          lblVibrate=new Label("Vibrate");
          lblVibrate.setFocusable(false);
          btnVibrate=new Button("No");
          btnVibrate.setAlignment(Component.CENTER);

          btnVibrate.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Toggles between "No" and "Yes" and keeps vibrate
                                                // in step with the text shown.
                                                if (btnVibrate.getText().equals("No"))
                                                {
                                                 btnVibrate.setText("Yes");
                                                 vibrate=true;
                                                }
                                                else
                                                {
                                                    btnVibrate.setText("No");
                                                    vibrate=false;
                                                }
                                            }
                                      });

          btnInterval.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent evt)
                                            {
                                                // Steps 1, 2, ..., 30 and then back to 1; for
                                                // example pressing at "5" shows 6 and sets period to
                                                // 6000 ms.
                                                int interv=Integer.parseInt(btnInterval.getText());

                                                if (interv<MAX_INTERVAL_PERIOD)
                                                  interv++;
                                                else
                                                  interv=1;

                                                btnInterval.setText(String.valueOf(interv));

                                                int multiplier=1000;
                                                period=interv*multiplier;
                                            }
                                      });

            // The screen lists, top to bottom, the logo, the four sound slots, the vibrate control
            // and the interval control.
            main.addComponent(picOne);
            main.addComponent(cbOne);
            main.addComponent(cbTwo);
            main.addComponent(cbThree);
            main.addComponent(cbFour);
            main.addComponent(lblVibrate);
            main.addComponent(btnVibrate);
            main.addComponent(lblInterval);
            main.addComponent(btnInterval);

            Container menu=new Container();
            menu.setLayout(new BorderLayout());
            menu.getStyle().setBgImage(menubg);
            menu.getStyle().setBgTransparency(150);
            menu.getStyle().setPadding(0,0,0,0);
            menu.getStyle().setMargin(0,0,0,0);
            menu.getStyle().setBorder(Border.createRoundBorder(5, 5, false));

            // Yes sits at the right edge and No at the left edge of the bottom bar.
            menu.addComponent(BorderLayout.EAST,btnYes);
            menu.addComponent(BorderLayout.WEST,btnNo);

            frmSetup.setLayout(new BorderLayout());
            frmSetup.addComponent(BorderLayout.SOUTH,menu);
            frmSetup.addComponent(BorderLayout.CENTER, main);
            frmSetup.getStyle().setBgImage(bg);
            frmSetup.getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);
        }

     /**
      * Loads the images from resource paths; an IOException ends the remaining loads and is
      * ignored.
      */
     private void loadImages()
        {
            try
            {
                bg=Image.createImage("/leather.png");
                menubg=Image.createImage("/menubg.png");
                imgLogo=Image.createImage("/speaker.png");
                imgYes=Image.createImage("/imgYes.png");
                imgNo=Image.createImage("/imgNo.png");
                imgSelYes=Image.createImage("/imgSelYes.png");
                imgSelNo=Image.createImage("/imgSelNo.png");
            }
            catch(IOException e){}

            // Only the Yes image's width is checked, but all four button images are then scaled to
            // btnWid with their aspect ratio kept.
            if (imgYes.getWidth()>btnWid)
            {
                imgYes=imgYes.scaledWidth(btnWid);
                imgSelYes=imgSelYes.scaledWidth(btnWid);
                imgNo=imgNo.scaledWidth(btnWid);
                imgSelNo=imgSelNo.scaledWidth(btnWid);
            }
        }

     /**
      * A single CheckBox is reused as the drawing component for every row: each call rewrites its
      * text and checked state and returns the same object.
      */
     private static class checkBoxRenderer extends CheckBox implements ListCellRenderer {

        public checkBoxRenderer() {

            super("");

        }

        public Component getListCellRendererComponent(List list,
                Object value, int index, boolean isSelected) {

            // Shows the element's string form, so any object in elements is drawn with its
            // toString() text.
            setText("" + value);

            // The selected row is drawn focused and checked and every other row unchecked, so the
            // check marks the current choice.
            if (isSelected) {

                setFocus(true);

                setSelected(true);

            } else {

                setFocus(false);

                setSelected(false);

            }

            return this;

        }

        /**
         * Returns the same shared component with empty text, focused and checked.
         */
        public Component getListFocusComponent(List list) {

            setText("");

            setFocus(true);

            setSelected(true);

            return this;

        }
    }

    /**
     * Resets the combos and slots before showing the form, so each visit starts with every slot at
     * "0".
     */
    public void Show()
    {
        cbOne.setSelectedIndex(0);
        cbTwo.setSelectedIndex(0);
        cbThree.setSelectedIndex(0);
        cbFour.setSelectedIndex(0);
        effects=new String[4];
        effects[0]="0";
        effects[1]="0";
        effects[2]="0";
        effects[3]="0";

        frmSetup.show();
    }
}
