/*
 * Stores and reads strings in MIDP RMS record stores. Most public methods open the named store,
 * creating it if needed, call a private helper on the shared recordStore field, and close it
 * again, so the helpers only work between openDB and closeDB. Each record holds the
 * default-charset bytes of one String, and record IDs 1..n map to array indexes 0..n-1. Most
 * errors are swallowed and show up as null, 0 or false. checkReg works on a separate store, named
 * by dbNamed, that holds a device string, a status and a version.
 */
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class Data {

    private RecordStore recordStore = null;   //Record Store object for all operations
    private RecordStore recSt = null; //Record Store for registration only
    private Displayable disp = null;    //To give Displayable instance, to show alerts
    public String classID;
    public String dbNamed;
    private String att;
    private int rand;

    /**
     * Sets dbNamed first so checkReg has a store name to open.
     */
    public Data() {
        getWMA();
        att = "1";
    }

    public void setAlertDisplayable(Displayable disp) {
        this.disp = disp;
    }

    /**
     * create=true means a missing store is created. AUTHMODE_PRIVATE with writable=false keeps
     * other suites from opening it. An RMS error or an invalid name returns false.
     */
    private boolean openDB(String dbName) {
        boolean success = false;
        try {
            recordStore = RecordStore.openRecordStore(dbName, true, 
                    RecordStore.AUTHMODE_PRIVATE, false);
            success = true;
        } catch (RecordStoreException rse) {
            success = false;
        } catch (IllegalArgumentException rs) {
            success = false;
        }
        return success;
    }

    /**
     * RMS keeps a count of opens, so each openDB needs one closeDB before the store is really
     * closed.
     */
    private boolean closeDB() {
        boolean success = false;
        try {
            recordStore.closeRecordStore();
            success = true;
        } catch (RecordStoreException rse) {
            success = false;
        }
        return success;
    }

    public boolean removeDB(String dbName) {
        boolean success = false;
        try {
            RecordStore.deleteRecordStore(dbName);
            success = true;
        } catch (RecordStoreNotFoundException rse) {
            success = false;
        } catch (RecordStoreException rse) {
            success = false;

        }
        return success;
    }

    /**
     * Returns the new record ID, or 0 when the add fails, since RMS IDs start at 1.
     */
    private synchronized int addData(String Data1) {
        int ID = 0;
        byte[] bytesOut = Data1.getBytes();
        try {
            ID = recordStore.addRecord(bytesOut, 0,
                    bytesOut.length);
        } catch (RecordStoreFullException g) {
        } catch (RecordStoreException rse) {
        }
        return ID;
    }
    
    /**
     * Appends the entries in array order and returns the ID of the last one, or 0 for an empty
     * array. In a fresh store the IDs come out as 1..n.
     */
    private int writeDB(String[] data) {
        int Total = 0;
        int len = data.length - 1;
        for (int j = 0; j <= len; j++) {
            Total = addData(data[j]);
        }
        return Total;
    }

    /**
     * Treats record IDs as running from 1 to the record count, the layout writeDB gives a new
     * store. An empty store returns null. An exception partway through leaves the remaining slots
     * null.
     */
    private String[] readDB() {
        String[] result = null;
        try {
            int numRec = recordStore.getNumRecords();

            if (numRec != 0) {
                result = new String[numRec];
                byte[] byteIn = new byte[1];
                int length = 0;
                for (int i = 1; i <= numRec; i++) {

                    // The buffer only grows, so it is reused across records. With sizes 5 then 3,
                    // the 5-byte buffer is kept and the second String is built from the 3 bytes
                    // that getRecord reports.
                    if (recordStore.getRecordSize(i) > byteIn.length) {
                        byteIn = new byte[recordStore.getRecordSize(i)];
                    }

                    length = recordStore.getRecord(i, byteIn, 0);

                    result[i - 1] = new String(byteIn, 0, length);
                }
            }
        } catch (Exception rse) {
        }
        return result;
    }
    // Reads a record

    private String readRecord(int ID) {
        // Returns null for an unknown ID or any other RMS error.
        String result = null;
        try {


            byte[] byteIn = new byte[1];
            int length = 0;


            if (recordStore.getRecordSize(ID) > byteIn.length) {
                byteIn = new byte[recordStore.getRecordSize(ID)];
            }

            length = recordStore.getRecord(ID, byteIn, 0);

            result = new String(byteIn, 0, length);

        } catch (Exception rse) {
        }
        return result;
    }

    /**
     * Replaces the bytes of an existing record. Store-full and other RMS errors leave the record
     * unchanged without notice.
     */
    private void updateARecord(int RecID, String Data1) {

        byte[] bytesOut = Data1.getBytes();
        try {
            recordStore.setRecord(RecID, bytesOut, 0, bytesOut.length);
        } catch (RecordStoreFullException g) {
        } catch (RecordStoreException rse) {
        }
    }

    /**
     * The result reflects only closeDB, because the openDB result is overwritten.
     */
    public boolean writeRecord(String dbName, String data) {
        boolean operation = false;
        operation = openDB(dbName);
        addData(data);
        operation = closeDB();
        return operation;
    }

    public boolean updateRecord(String dbName, String data, int recID) {
        boolean operation = false;
        operation = openDB(dbName);
        updateARecord(recID, data);
        operation = closeDB();
        return operation;
    }

    /**
     * Overwrites record j with data[j-1] for j = 1..length. No records are added, so entries
     * beyond the existing IDs are lost without notice.
     */
    public boolean updateDB(String dbName, String[] data) {
        boolean operation = false;
        operation = openDB(dbName);
        for (int j = 1; j <= data.length; j++) {
            updateARecord(j, data[j - 1]);
        }
        operation = closeDB();
        return operation;
    }

    public String readRecord(String dbName, int recID) {
        String recData = null;
        boolean operation = false;
        operation = openDB(dbName);
        recData = readRecord(recID);
        operation = closeDB();
        return recData;
    }

    /**
     * Opens the store without creating it and reads records 1 to 3. It returns true only when
     * record 1 equals the current device string and record 2 is "Registered". If the store is
     * missing, it creates it, writes the device string, "Nopes" and a version, and returns false.
     */
    public boolean checkReg() {
        // This function checks for registration
        String[] result = new String[3];
        boolean registered = false;
        try {
            recSt = RecordStore.openRecordStore(dbNamed, false);
            int ID = 1;
            try {
                for (; ID <= 3; ID++) {


                    byte[] byteIn = new byte[1];
                    int length = 0;


                    if (recSt.getRecordSize(ID) > byteIn.length) {
                        byteIn = new byte[recSt.getRecordSize(ID)];
                    }

                    length = recSt.getRecord(ID, byteIn, 0);

                    result[ID - 1] = new String(byteIn, 0, length);
                }
                String status = result[1];
                String mob = getMobileModel();
                if (mob.compareTo(result[0]) == 0) {
                    if (status.equals("Registered")) {
                        registered = true;
                    }
                } else {
                    registered = false;
                }
            } catch (Exception rse) {
            }
        } catch (RecordStoreNotFoundException Ex) {
            try {

                recSt = RecordStore.openRecordStore(dbNamed, true);
            } catch (RecordStoreException rse) {
            } catch (IllegalArgumentException rs) {
            }
            result[0] = getMobileModel();
            result[1] = "Nopes";
            result[2] = "Version 1.0";
            int IDS = 0;
            for (int cnt = 0; cnt <= 2; cnt++) {
                byte[] bytesOut = result[cnt].getBytes();
                try {
                    IDS = recSt.addRecord(bytesOut, 0,
                            bytesOut.length);
                } catch (RecordStoreFullException vw) {
                }
                catch (RecordStoreException qx) {
                }
            }
            registered = false;
        } catch (RecordStoreFullException rsEx) {
        } catch (IllegalArgumentException rsExc) {
        } catch (RecordStoreException rsExcep) {
        }
        try {
            recSt.closeRecordStore();
        } catch (RecordStoreException rse) {
        }

        return registered;
    }

    /**
     * Joins four system properties. A property the device does not define is null and is appended
     * as the text "null".
     */
    private String getMobileModel() {
        String model = System.getProperty("microedition.platform");
        model = model + System.getProperty("microedition.hostname");
        model = model + System.getProperty("com.nokia.mid.imei");
        model = model + System.getProperty("com.sonyericsson.imei");
        return model;
    }

    /**
     * Returns 0 if the count cannot be read.
     */
    public int numRec(String dbName) {
        int Records = 0;
        boolean res = openDB(dbName);
        try {
            Records = recordStore.getNumRecords();
        } catch (Exception g) {
        }
        res = closeDB();
        return Records;
    }

    /**
     * Rebuilds the store without one record. It reads everything, removes index recID-1, deletes
     * the store and writes the rest back, so later records move down one ID. For example, A,B,C
     * with recID 2 becomes A,C under IDs 1 and 2. A missing store or an out-of-range ID ends in
     * false.
     */
    public boolean deleteRecord(String dbName, int recID) {
        String[] DB = null;
        boolean operation = false;
        int rec = 0;
        try {
            DB = readDB(dbName);
            int len = DB.length - 1;
            Vector vec = new Vector();
            for (int j = 0; j <= len; j++) {
                vec.addElement(DB[j]);
            }
            vec.removeElementAt(recID - 1);
            len = vec.size();
            DB = new String[len];
            // The store is deleted before reopening so that writeDB numbers the remaining records
            // from 1 again.
            RecordStore.deleteRecordStore(dbName);

            for (int h = 0; h <= len - 1; h++) {
                DB[h] = (String) vec.elementAt(h);
            }
            operation = openDB(dbName);
            this.writeDB(DB);
            operation = closeDB();
        } catch (Exception y) {
            operation = false;
        }
        return operation;
    }

    /**
     * Appends after any existing records rather than replacing them, and only writes when the open
     * succeeded.
     */
    public boolean writeDB(String dbname, String[] data) {
        boolean operation = false;
        operation = openDB(dbname);
        if (operation) {
            this.writeDB(data);
        }
        operation = closeDB();
        return operation;
    }

    /**
     * Returns null when the open fails or the store is empty.
     */
    public String[] readDB(String dbName) {
        String[] result = null;
        boolean operation = false;
        operation = openDB(dbName);
        if (operation) {
            result = readDB();
            operation = closeDB();
        }
        return result;
    }

    /**
     * Values at or below 31876 are first raised by 31876 and then made positive. For example, 100
     * becomes 31976, -5 becomes 31871, and 40000 stays 40000.
     */
    private void getRand() {

        Random random = new Random();
        int l = random.nextInt();
        if (l <= 31876) {
            l = l + 31876;
        }
        l = Math.abs(l);
        this.rand = l;
    }

    /**
     * Any exception, such as a missing store, gives false.
     */
    public boolean deleteDB(String dbName) {
        boolean operation = false;
        try {
            RecordStore.deleteRecordStore(dbName);
            operation = true;
        } catch (Exception g) {
            operation = false;
        }
        return operation;
    }

    /**
     * Reads the resource as characters in 32-char chunks and appends each chunk until read returns
     * -1.
     */
    private void getClassID() {
        StringBuffer stringbuffer = null;
        try {
            InputStream inputstream;
            inputstream = getClass().getResourceAsStream("/system/classid.png");
            InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
            char ac[] = new char[32];
            stringbuffer = new StringBuffer();
            int l;
            while ((l = inputstreamreader.read(ac, 0, ac.length)) > -1) {
                stringbuffer.append(ac, 0, l);
            }
        } catch (Exception exception) {
        }
        this.classID = stringbuffer.toString();
    }

    private void getWMA() {
        this.dbNamed = "NXCVGT29JOK";
    }

    /**
     * Index 0 holds the bytes used and index 1 the bytes still available. Both stay 0 if reading
     * fails.
     */
    public int[] memFind(String dbName) {
        boolean operation = false;
        int[] result = new int[2];
        operation = openDB(dbName);
        try {
            result[0] = recordStore.getSize();
            result[1] = recordStore.getSizeAvailable();
        } catch (Exception g) {
        }
        operation = closeDB();
        return result;
    }

    /**
     * Opening with create=true and then closing makes sure the store exists.
     */
    public boolean newDB(String dbName) {
        boolean operation = false;
        operation = openDB(dbName);
        operation = closeDB();
        return operation;
    }
}
