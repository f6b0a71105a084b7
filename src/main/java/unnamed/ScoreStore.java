package unnamed;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Kelas ScoreStore
 * Menyimpan skor di record store ponsel dan membacanya kembali sebagai leaderboard.
 */
public final class ScoreStore {

    /**
     * Opened when the MIDlet is built; null while no store is open.
     */
    private static RecordStore store;

    /**
     * Puts the higher score first, reading the number after the record prefix.
     */
    private static final RecordComparator HIGHEST_FIRST = new RecordComparator() {
        public int compare(byte[] rec1, byte[] rec2) {
            int diff = scoreOf(rec1) - scoreOf(rec2);
            return diff > 0 ? PRECEDES : diff < 0 ? FOLLOWS : EQUIVALENT;
        }
    };

    /**
     * Membuka penyimpanan skor
     * @param name Nama record store
     * @param createIfNecessary Buat record store jika belum ada
     */
    public static void open(String name, boolean createIfNecessary) {
        try {
            store = RecordStore.openRecordStore(name, createIfNecessary);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Menyimpan satu rekaman skor
     * @param record Rekaman skor, misalnya "Score: 12"
     * @return true jika tersimpan, false jika store belum dibuka, penuh, atau gagal
     */
    public static boolean saveScore(String record) {
        if (store == null) return false;
        try {
            byte[] data = record.getBytes();
            store.addRecord(data, 0, data.length);
            return true;
        } catch (RecordStoreException e) {
            return false;
        }
    }

    /**
     * Membaca semua skor yang tersimpan, skor tertinggi lebih dulu
     * @param name Nama record store
     * @return Satu StringItem per rekaman; kosong jika belum ada skor
     */
    public static Item[] readRanks(String name) {
        RecordStore ranks = null;
        boolean own = false;
        try {
            // The store opened by open is read as it is: a second open and close would close it
            // on a host that does not count opens.
            own = store != null && name.equals(store.getName());
            ranks = own ? store : RecordStore.openRecordStore(name, false);
            RecordEnumeration records = ranks.enumerateRecords(null, HIGHEST_FIRST, false);
            Item[] items = new Item[records.numRecords()];
            for (int i = 0; i < items.length; i++) {
                items[i] = new StringItem(null, new String(records.nextRecord()));
            }
            records.destroy();
            return items;
        } catch (RecordStoreNotFoundException e) {
            // No score saved yet.
            return new Item[0];
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return new Item[0];
        } finally {
            if (ranks != null && !own) {
                try {
                    ranks.closeRecordStore();
                } catch (RecordStoreException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Menutup penyimpanan skor
     */
    public static void close() {
        if (store == null) return;
        try {
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        store = null;
    }

    /**
     * Mengambil angka skor dari satu rekaman
     * @param record Rekaman skor, misalnya "Score: 12"
     * @return Angka skor
     */
    private static int scoreOf(byte[] record) {
        return Integer.parseInt(new String(record).substring(ScoreText.recordPrefix().length));
    }
}
