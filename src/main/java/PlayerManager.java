/*
 * Plays queued MP3 resources one after another on background threads, at a volume fixed by the
 * constructor. addtoQueue stores up to four names and starts a playback thread if none is running,
 * and run plays queue[index]. On end of media, playerUpdate either advances index and starts
 * another thread after a pause of period milliseconds, or clears the queue. mediaAvailable counts
 * names added but not yet started, and done marks that no chain is running, so the next add must
 * start one.
 */
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class PlayerManager implements Runnable, PlayerListener {

    private String fname;
    public Player player;
    private VolumeControl volumeControl;
    /**
     * Four fixed slots; an add made while all four are full is ignored.
     */
    private String[] queue;
    private int mediaAvailable;
    private Thread thread;
    private InputStream soundStream;
    private int queueCount;
    private int index;
    public boolean codecFound;
    private boolean done;
    private int volume;
    /**
     * Pause between files. Each addtoQueue call overwrites it, so the latest value applies to
     * every gap.
     */
    private long period;
    private boolean keepalive=true;

    public PlayerManager(int initialVolume) {
        queue = new String[4];
        mediaAvailable = 0;
        queueCount = 0;
        index = 0;       
        done = true;
        codecFound = true;
        volume=initialVolume;
    }   
   
    private void startPlaying()
    {
        // A thread is started only if no chain is running and the last player creation succeeded.
        if(done && codecFound)
        {
            thread = new Thread(this);
            thread.start();
            done=false;
        }
    }
    
    public synchronized void addtoQueue(String fname, long period)
    {
        this.period=period;
        // Once four names are held, further adds are dropped until playerUpdate or a failure in
        // run resets queueCount.
        if(queueCount<=3)
        {
            queue[queueCount]=fname;
            mediaAvailable++;
            queueCount++;
            startPlaying();
        }   
       
    }
    
    
   private void getPlayer()
   {
       try {
           player = Manager.createPlayer(soundStream, "audio/mp3");
           codecFound = true;
       } catch (Exception ex) {
           player = null;
           codecFound = false;
       }
   }
    
    public void run() {  
        this.fname=queue[index];
        try {

            soundStream = getClass().getResourceAsStream(fname);
        } catch (Exception ex) {
        }

        getPlayer();
        if(player!=null) {
            try {
                player.addPlayerListener(this);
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
                    if (volumeControl != null) {
                        volumeControl.setLevel(volume);
                    }
                  }
                
                player.start();          
                // Decremented only after start succeeds, under the same object lock that
                // addtoQueue and playerUpdate hold.
                synchronized (this) { mediaAvailable--; }
            } catch (Exception e) {
                // A failure drops the player and resets the queue, counters and done, so the next
                // addtoQueue starts a new chain from slot 0.
                soundStream = null;
                player.close();
                player = null;
                volumeControl = null;
                queue = new String[4];
                mediaAvailable = 0;
                queueCount = 0;
                index = 0;
                done = true;
                e.printStackTrace();
            }
            
          }
    }

    public synchronized void playerUpdate(Player player, String event, Object eventData)
    {
        if (event.equals(PlayerListener.END_OF_MEDIA))
        {
            // The ended player and its stream are released. At end of a file, the next queued file
            // is played after a pause of period milliseconds; the sleep runs on the thread that
            // delivered this event.
            player.close();
            try { soundStream.close(); } catch (Exception ex) {}
            if (mediaAvailable>0)
            {
                index++;
                if(index<=9)
                {
                    this.thread=new Thread(this);
                    try {Thread.sleep(period);}catch(Exception err){}
                    this.thread.start();
                }
                
            }else{
                // Nothing is left waiting, so the queue is emptied and done is set; the next add
                // then starts playback again.
                queueCount = 0;
                index = 0;
                done = true;
                mediaAvailable=0;
                queue = new String[4];
            }
        }
    }
        
    
}
