package unnamed;

/**
 * Kelas Ball
 * Merepresentasikan bola dalam game BRICK yang bergerak secara miring berdasarkan sudut (angle).
 * Menggunakan rumus trigonometri untuk arah gerakan.
 */
public final class Ball extends GameObject {

    /**
     * Pixels travelled per frame along the angle. The int casts in move drop the fraction, so at
     * 45 degrees a step of 2.83 becomes 2.
     */
    private int stepSize = 4;    // Kecepatan pergerakan bola (jumlah pixel per frame)
    /**
     * Degrees: 0 points right, 90 up, negative values move down the screen.
     */
    public float angle = 30.0F;  // Arah gerak bola (dalam derajat)

    /**
     * Konstruktor Ball
     * Parameter diabaikan; bola selalu dimulai di (0, 250) dengan ukuran 10x10.
     *
     * @param x Posisi X awal bola (diabaikan)
     * @param y Posisi Y awal bola (diabaikan)
     * @param width Lebar bola (diabaikan)
     * @param height Tinggi bola (diabaikan)
     */
    public Ball(int x, int y, int width, int height) {
        // All arguments are ignored.
        super(0, 250, 10, 10); // Posisi dan ukuran tetap, parameter tidak dipakai
    }

    /**
     * Menggerakkan bola miring sesuai arah sudut (angle).
     * Arah pergerakan dihitung menggunakan trigonometri:
     * - Posisi X berubah berdasarkan kosinus sudut
     * - Posisi Y berubah berdasarkan sinus sudut (dibalik karena orientasi layar)
     */
    public final void move() {
        float radians = (float) Math.toRadians(angle);
        float dx = (float) Math.cos(radians) * stepSize;
        // Screen y grows downward, so a positive angle must decrease y.
        float dy = -(float) Math.sin(radians) * stepSize; // '-' karena koordinat Y layar terbalik
        x = (int) (x + dx);
        y = (int) (y + dy);
    }
}
