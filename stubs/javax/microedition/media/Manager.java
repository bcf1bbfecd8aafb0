/*
 * Stand-in for the phone's media player (MMAPI Manager and its Player). MicroEmulator's own
 * Manager answers null for "audio/mp3" and this machine has no sound device, so this one shadows
 * it on the class path. Its player reads the whole stream, offers a VolumeControl, and on start
 * writes one line that says what plays in place of the speaker; after the clip's length (read
 * from the MP3 frame header's bit rate) it tells its listeners END_OF_MEDIA from its own thread.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

public final class Manager {
    private static final int[] MP3_KBITS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("no stream to play");
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) > 0;) {
            data.write(buffer, 0, n);
        }
        return new SoundPlayer(data.toByteArray(), type);
    }

    private static class SoundPlayer implements Player, VolumeControl {
        private final byte[] data;
        private final String type;
        private final Vector listeners = new Vector();
        private int state = UNREALIZED, level = 100, loops = 1;
        private boolean muted;

        SoundPlayer(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }

        public void realize() {
            state = REALIZED;
        }

        public void prefetch() {
            state = PREFETCHED;
        }

        public synchronized void start() {
            if (state == CLOSED) {
                throw new IllegalStateException("closed");
            }
            state = STARTED;
            System.out.println("[media] playing " + data.length + " bytes of " + type + " at volume " + level);
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(getDuration() / 1000);
                    } catch (InterruptedException e) {
                    }
                    synchronized (SoundPlayer.this) {
                        if (state != STARTED) {
                            return;
                        }
                        state = PREFETCHED;
                    }
                    for (int i = 0; i < listeners.size(); i++) {
                        ((PlayerListener) listeners.elementAt(i)).playerUpdate(SoundPlayer.this, PlayerListener.END_OF_MEDIA, null);
                    }
                }
            }.start();
        }

        public synchronized void stop() {
            state = PREFETCHED;
        }

        public void deallocate() {
        }

        public synchronized void close() {
            state = CLOSED;
        }

        public long setMediaTime(long now) {
            return 0;
        }

        public long getMediaTime() {
            return TIME_UNKNOWN;
        }

        public int getState() {
            return state;
        }

        /** Microseconds: the bytes at the bit rate of the first MP3 frame header, times the loops. */
        public long getDuration() {
            int kbits = data.length > 2 && (data[0] & 0xff) == 0xff ? MP3_KBITS[(data[2] >> 4) & 0x0f] : 0;
            return kbits == 0 ? TIME_UNKNOWN : data.length * 8000L / kbits * loops;
        }

        public String getContentType() {
            return type;
        }

        public void setLoopCount(int count) {
            loops = count;
        }

        public void addPlayerListener(PlayerListener l) {
            listeners.addElement(l);
        }

        public void removePlayerListener(PlayerListener l) {
            listeners.removeElement(l);
        }

        public Control[] getControls() {
            return new Control[] {this};
        }

        public Control getControl(String name) {
            return name.endsWith("VolumeControl") ? this : null;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }

        public void setMute(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }
    }
}
