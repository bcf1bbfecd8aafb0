/*
 * Builds a help screen with LWUIT. A logo label with caption sits at the top, a read-only text
 * area with a fixed description fills the centre, and a bottom bar holds two icon buttons. The
 * back button shows the caller form again. The web button asks the MIDlet platform, through the
 * parent's platformRequest, to open a link. Images are loaded and narrowed to 15% of the form
 * width in the same way as the countdown screen.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;

public class Help extends Form {
    /**
     * Kept only so the web button can call platformRequest on the running MIDlet.
     */
    private final PranksterLite parent;
    private Image imgLogo;
    private Command cmdBack;
    /**
     * Static, so all Help instances share it, and the last one constructed sets it.
     */
    private static Form frmCaller = null;
    private Image bg = null;
    private int btnWid = 0;
    private Image menubg = null;
    private Image imgNo = null;
    private Image imgSelNo = null;
    private Image imgWeb = null;
    private Image imgSelWeb = null;
    private Button btnNo = null;
    private Button btnWeb = null;

    public Help(Form f, PranksterLite parent) {
        super("HELP");
        this.parent = parent;
        frmCaller = f;
        // Computed before loadImages because that method compares icon widths against it.
        btnWid = (int) (this.getWidth() * 0.15);
        this.loadImages();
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
                frmCaller.show();
            }
        });



        Label lblLogo = new Label(imgLogo);
        btnWeb = new Button(imgWeb);
        btnWeb.setIcon(imgWeb);
        btnWeb.setRolloverIcon(imgSelWeb);
        btnWeb.setPressedIcon(imgSelWeb);
        btnWeb.getSelectedStyle().setBgColor(0xffeeff);
        btnWeb.setFocusable(true);
        btnWeb.setFocus(false);
        btnWeb.getStyle().setBorder(null);
        btnWeb.getSelectedStyle().setBorder(null);
        // Any failure from the platform request is ignored, so pressing the button may do nothing.
        btnWeb.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try
                {
                   parent.platformRequest("http://m.appmaker.example");
                }
                catch(Exception ij)
                {}
            }
        });



        TextArea txtArea = new TextArea(10, 10);
        String st = "PranksterLite is a light free version of Prankster. Prankster can shock, amuse, embarrass and entertain your friends all at once by playing some really funny sounds. To listen to a sound effect just tap the smiley."
               + "In Lite version volume cannot be modified, activation time is only 3 seconds and time between each sound effect is only one second.Vibration is also not available."
                + "To change the settings and enjoy the full power, consider buying Prankster from Ovi.";
        // Reusing the "Label" UIID gives the text area label styling instead of an editable
        // field's look.
        txtArea.setUIID("Label");
        txtArea.setEditable(false);
        txtArea.setFocus(false);
        txtArea.getStyle().setBgColor(0x000000);
        txtArea.getSelectedStyle().setBgColor(0x0000000);
        txtArea.getStyle().setFgColor(0xffffff);
        txtArea.getSelectedStyle().setFgColor(0xffffff);
        // Lets the area grow in height to fit the wrapped text instead of keeping the 10 rows it
        // was built with.
        txtArea.setGrowByContent(true);
        txtArea.setSingleLineTextArea(false);
        txtArea.setText(st);



        lblLogo.setAlignment(CENTER);
        lblLogo.setText("www.appmaker.example");
        lblLogo.setTextPosition(Label.BOTTOM);
        lblLogo.setFocusable(false);
        lblLogo.setFocus(false);
        lblLogo.getStyle().setBgTransparency(0);




        this.getStyle().setBgImage(bg);
        this.getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);
        Container menu = new Container();
        menu.setLayout(new BorderLayout());
        menu.getStyle().setBgImage(menubg);
        menu.getStyle().setBgTransparency(150);
        menu.getStyle().setPadding(0, 0, 0, 0);
        menu.getStyle().setMargin(0, 0, 0, 0);
        menu.getStyle().setBorder(Border.createRoundBorder(5, 5, false));
        menu.addComponent(BorderLayout.WEST, btnNo);
        menu.addComponent(BorderLayout.EAST, btnWeb);

        this.setLayout(new BorderLayout());
        this.addComponent(BorderLayout.NORTH, lblLogo);
        this.addComponent(BorderLayout.CENTER, txtArea);
        this.addComponent(BorderLayout.SOUTH, menu);
    }   

        /**
         * Loads seven resource images, then scales the bottom-bar icons when needed.
         */
        private void loadImages() {
        try {

            bg = Image.createImage("/leather.png");
            imgWeb = Image.createImage("/imgWeb.png");
            imgSelWeb = Image.createImage("/imgSelWeb.png");
            imgLogo= Image.createImage("/logo.png");
            menubg = Image.createImage("/menubg.png");
            imgNo= Image.createImage("/imgNo.png");
            imgSelNo = Image.createImage("/imgSelNo.png");



        } catch (IOException ww) {
        }
        // Only the back icon's width is tested, but all four bar icons are narrowed to btnWid
        // together so both buttons stay the same size.
        if(imgNo.getWidth()>btnWid){
            imgNo = imgNo.scaledWidth(btnWid);
            imgSelNo = imgSelNo.scaledWidth(btnWid);
            imgSelWeb = imgSelWeb.scaledWidth(btnWid);
            imgWeb = imgWeb.scaledWidth(btnWid);

        }
    }

}
