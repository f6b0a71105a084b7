package unnamed;

/**
 * Kelas GameConfig
 * Menyimpan semua konfigurasi global untuk game BRICK.
 * Termasuk ukuran layar, kecepatan, sensitivitas tabrakan, dan palet warna.
 */
public final class GameConfig {

    /**
     * Stay 0 until startGame reads the canvas size.
     */
    public static int screenWidth = 0;       // Lebar layar perangkat
    public static int screenHeight = 0;      // Tinggi layar perangkat
    /**
     * 20 ms per frame is about 50 frames per second.
     */
    public static int frameMillis = 20;      // Delay antar frame dalam milidetik (kontrol kecepatan game loop)

    /**
     * Pixels. BrickGrid uses it to tell a hit on a brick's top or bottom face from a hit on its
     * side.
     */
    public static int hitMargin = 5;         // Toleransi hit untuk deteksi tabrakan bola dan objek

    /**
     * Palet warna untuk brick yang akan digunakan dalam game.
     * Warna-warna ini digunakan secara acak untuk memvisualisasikan brick.
     */
    public static final int[] brickPalette = {
            16707309, // Merah muda
            16764539, // Kuning pucat
            8699798,  // Hijau
            8110058   // Biru muda
    };
}
