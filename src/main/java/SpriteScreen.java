/*
 * Shows a splash form with a title image over a tiled background, then moves on to the main menu.
 * The constructor makes sure the settings record exists and starts a five-second one-shot timer
 * whose task opens the menu. A key or pointer press cancels that timer and opens the menu at once.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SpriteScreen extends Form {

	PranksterLite parent;

	private Graphics g;

	Timer timer;

	private Image title;

	private Data dbCenter;

	private String[] Settings=null;

	private Image bg;

	  public SpriteScreen(PranksterLite parent) {
	    this.parent = parent;

	    dbCenter=new Data();
	    // Runs before the images load, so the "setlkgs" record exists with defaults "3" and "40"
	    // before any later screen reads it.
	    getSettings();
	    try
		    {
		      title=Image.createImage("/title.png");
		      bg=Image.createImage("/leather.png");

		      // Scales the title down to the form width with its aspect ratio kept when it is
		      // wider, and leaves it unchanged otherwise.
		      if (getWidth()<title.getWidth())
		    	  title=title.scaledWidth(getWidth());
		    }
		    catch(IOException e){}

	    getStyle().setBgImage(bg);
	    getStyle().setBackgroundType(Style.BACKGROUND_IMAGE_TILE_BOTH);

	    Button btn=new Button("PranksterLite");
	    btn.setHeight((int)(getHeight()*0.2));
	    btn.setWidth((int)(getWidth()*0.7));
	    btn.getStyle().setBgTransparency(0);
	    btn.setAlignment(Component.CENTER);
	    btn.setFocusable(false);
	    btn.setFocus(false);
	    btn.setPreferredW((int)(getWidth()*0.6));
   	    btn.setPreferredH((int)(getHeight()*0.2));

   	    Label lb=new Label(title);
	    lb.setFocusable(false);
	    lb.setFocus(false);
	    lb.getStyle().setBgTransparency(0);
	    lb.setAlignment(Component.CENTER);

	    setLayout(new BorderLayout());

	    BoxLayout loBox = new BoxLayout(BoxLayout.Y_AXIS);

	    Container cnt=new Container();
	    cnt.setLayout(loBox);
	    cnt.addComponent(lb);
	    cnt.addComponent(btn);
	    this.addComponent(BorderLayout.CENTER, cnt);

	    startTimer();
	   }

	   private void startTimer() {
	        TimerTask task = new SpriteScreenTask(this);
	        timer = new Timer();
	        // Fires once after 5000 ms; the field lets the input handlers cancel it.
	        timer.schedule(task, 5000);
	    }

	    public void keyPressed(int keycode){
	        // Cancelling first stops the pending task from opening the menu a second time.
	        timer.cancel();
	        new MainMenu(parent);
	    }

	    public void pointerPressed(int x, int y){
        	timer.cancel();
        	new MainMenu(parent);
	    }

	    /**
	     * Reads "setlkgs", writes the defaults when the read yields null, and always returns 1.
	     */
	    private int getSettings()
	    {
	        Settings=dbCenter.readDB("setlkgs");

	        if (Settings==null)
	        {
	           Settings=new String[2];
	           Settings[0]="3";
	           Settings[1]="40";
	           dbCenter.writeDB("setlkgs", Settings);
	        }
	        return 1;
	    }
}
