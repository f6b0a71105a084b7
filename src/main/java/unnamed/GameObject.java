package unnamed;

/**
 * Kelas abstrak GameObject sebagai dasar untuk objek game seperti bola dan paddle.
 * Menyediakan fitur posisi, pergerakan sederhana, dan deteksi tabrakan berbasis area.
 */
public abstract class GameObject {

    public int x;                 // Posisi X objek
    public int y;                 // Posisi Y objek
    public int width;             // Lebar objek
    /**
     * Private; only overlaps reads it.
     */
    private int height;           // Tinggi objek
    public int speed = 5;         // Kecepatan gerakan default
    public int direction = 0;     // Arah gerakan (0: diam, 1: kiri, 2: kanan, 3: atas, 4: bawah)

    public static final int MOVE_STILL = 0;
    public static final int MOVE_LEFT = 1;
    public static final int MOVE_RIGHT = 2;
    public static final int MOVE_UP = 3;
    public static final int MOVE_DOWN = 4;

    /**
     * Konstruktor GameObject
     *
     * @param x Posisi X awal
     * @param y Posisi Y awal
     * @param width Lebar objek
     * @param height Tinggi objek
     */
    public GameObject(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Mengecek apakah dua persegi (rectangle) saling tumpang tindih.
     * Ukuran area lain selalu dihitung sebagai 24x16 (ukuran satu brick).
     *
     * @param otherX Posisi X dari area lain
     * @param otherY Posisi Y dari area lain
     * @param otherWidth Lebar dari area lain (tidak dipakai)
     * @param otherHeight Tinggi dari area lain (tidak dipakai)
     * @return true jika area saling tumpang tindih
     */
    public final boolean overlaps(int otherX, int otherY, int otherWidth, int otherHeight) {
        // An object with zero or negative size never overlaps anything.
        if (width <= 0 || height <= 0) return false;

        // The other area is always taken as 24 x 16; otherWidth and otherHeight are not read.
        int otherRight = otherX + 24;
        int otherBottom = otherY + 16;
        int right = x + width;
        int bottom = y + height;

        // The areas are separate when either lies wholly left of or above the other. Touching
        // edges count as separate: a ball at x 0 with width 10 does not overlap a cell at x 10.
        if ((otherRight >= otherX && otherRight <= x) || (otherBottom >= otherY && otherBottom <= y)
                || (right >= x && right <= otherX) || (bottom >= y && bottom <= otherY)) {
            return false;
        }
        return true;
    }

    /**
     * Fungsi untuk menggerakkan objek berdasarkan arah (direction).
     * Mengatur posisi x atau y sesuai kecepatan.
     */
    public void move() {
        // MOVE_STILL and unknown codes leave the position unchanged. Ball overrides this with
        // angle-based motion.
        switch (direction) {
            case MOVE_STILL:
            default:
                break;
            case MOVE_LEFT:
                x -= speed;
                break;
            case MOVE_RIGHT:
                x += speed;
                break;
            case MOVE_UP:
                y -= speed;
                break;
            case MOVE_DOWN:
                y += speed;
                break;
        }
    }
}
