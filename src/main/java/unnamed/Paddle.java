package unnamed;

/**
 * Kelas Paddle
 * Merepresentasikan paddle (alat pemukul) dalam game BRICK yang dikendalikan oleh pemain.
 * Paddle hanya bergerak secara horizontal (ke kiri atau kanan).
 */
public final class Paddle extends GameObject {

    /**
     * Konstruktor Paddle
     * Menginisialisasi posisi vertikal, lebar, dan tinggi paddle.
     * Posisi horizontal diatur di sini (x = 30) dan kecepatan gerak paddle = 10.
     *
     * @param x Posisi X awal paddle (diabaikan dan diganti nilai 30)
     * @param y Posisi Y awal paddle
     * @param width Lebar paddle (diabaikan dan diganti nilai 50)
     * @param height Tinggi paddle (diabaikan dan diganti nilai 8)
     */
    public Paddle(int x, int y, int width, int height) {
        // x, width and height are fixed to 30, 50 and 8. Only y comes from the caller.
        super(30, y, 50, 8); // Posisi x awal ditentukan di sini, bukan dari parameter
        // Pixels per move call, in place of the GameObject default of 5.
        speed = 10;          // Set kecepatan gerakan paddle
    }

    /**
     * Menggerakkan paddle ke kiri atau kanan.
     * Paddle tidak akan bergerak jika akan melewati batas layar.
     */
    public final void move() {
        int oldX = x; // Simpan posisi x saat ini
        super.move(); // Panggil method move dari class GameObject

        // Cegah keluar batas layar
        if (x < 0 || x > GameConfig.screenWidth - width) {
            x = oldX; // Kembalikan posisi ke semula jika keluar batas
        }
    }
}
