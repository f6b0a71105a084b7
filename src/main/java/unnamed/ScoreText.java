package unnamed;

/**
 * Kelas ScoreText
 * Menyiapkan teks skor yang digambar di bagian bawah layar dan awalan untuk rekaman skor.
 */
public final class ScoreText {

    /**
     * "Score: ", written before the number on screen and in each saved record.
     */
    private static final char[] PREFIX = {'S', 'c', 'o', 'r', 'e', ':', ' '};

    /**
     * Filled again on every frame; drawChars reads exactly its 10 chars.
     */
    private static final char[] text = new char[10];

    /**
     * Menyiapkan teks skor untuk game baru (awalan); toChars menulis sisanya
     */
    public static void init() {
        System.arraycopy(PREFIX, 0, text, 0, PREFIX.length);
    }

    /**
     * Menulis skor ke dalam buffer teks
     * @param score Skor player saat ini
     * @return 10 karakter: awalan, angka skor, lalu spasi
     */
    public static char[] toChars(int score) {
        // Counts the digits, then writes them backwards after the prefix. Digits past the 10th
        // char are dropped.
        int digits = 1;
        for (int n = score; n >= 10; n /= 10) digits++;
        int n = score;
        for (int i = PREFIX.length + digits - 1; i >= PREFIX.length; i--, n /= 10) {
            if (i < text.length) text[i] = (char) ('0' + n % 10);
        }
        for (int i = PREFIX.length + digits; i < text.length; i++) text[i] = ' ';
        return text;
    }

    /**
     * Awalan rekaman skor
     * @return Karakter "Score: "
     */
    public static char[] recordPrefix() {
        return PREFIX;
    }
}
