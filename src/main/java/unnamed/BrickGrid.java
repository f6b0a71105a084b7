package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GamePlayCanvas;

/**
 * Kelas BrickGrid
 * Merepresentasikan kumpulan brick (bata) dalam game BRICK.
 * Menangani tabrakan antara bola dan brick, serta menggambar semua brick.
 */
public final class BrickGrid {

    /**
     * Same arrays as in GamePlayCanvas; startGame refills them for each new game.
     */
    private int[][] alive;   // Status tiap brick (1 = hidup, 0 = hancur)
    private int[][] colors;  // Warna masing-masing brick
    private GamePlayCanvas game; // Referensi ke GamePlayCanvas (untuk update skor)

    /**
     * Konstruktor BrickGrid
     * Menginisialisasi array status hidup dan warna brick
     *
     * @param alive Status hidup tiap brick
     * @param colors Warna tiap brick
     * @param game Referensi canvas permainan
     */
    public BrickGrid(int[][] alive, int[][] colors, GamePlayCanvas game) {
        this.alive = alive;
        this.colors = colors;
        this.game = game;
    }

    /**
     * Deteksi tabrakan antara bola dan brick.
     * Jika tabrakan terjadi, bola akan berubah arah dan brick hancur (alive = 0)
     *
     * @param ball Objek bola yang bergerak
     */
    public final void collide(Ball ball) {
        int ballX = ball.x;
        int ballY = ball.y;

        // Menentukan arah gerakan bola berdasarkan sudut angle bola
        // (0: bawah kiri, 1: bawah kanan, 2: atas kanan, 3: atas kiri)
        int direction = 3;

        if (ball.angle < -90.0F) {
            direction = 0;
            ballY = ball.y + 10; // bagian bawah kiri
        } else if (ball.angle < 0.0F) {
            direction = 1;
            ballY = ball.y + 10; // bagian bawah kanan
            ballX = ball.x + 10;
        } else if (ball.angle < 90.0F) {
            direction = 2;
            ballX = ball.x + 10; // bagian atas kanan
        }

        // Konversi posisi bola ke koordinat grid
        int col = ballX / 24;
        int row = ballY / 16;

        // Pastikan koordinat masih dalam batas grid
        if (row > 9) row = 9;
        if (col > 14) col = 14;

        boolean collided = false;

        // Cek tabrakan dengan brick di posisi utama dan sekitarnya
        if (alive[row][col] == 1 && ball.overlaps(col * 24, row << 4, 24, 16)) {
            alive[row][col] = 0;
            collided = true;
            game.score++;
        }
        if (!collided && row - 1 >= 0 && alive[row - 1][col] == 1 &&
                ball.overlaps(col * 24, (row - 1) << 4, 24, 16)) {
            alive[row - 1][col] = 0;
            collided = true;
            game.score++;
        }
        if (!collided && col + 1 < 10 && alive[row][col + 1] == 1 &&
                ball.overlaps((col + 1) * 24, row << 4, 24, 16)) {
            alive[row][col + 1] = 0;
            collided = true;
            game.score++;
        }
        if (!collided && col - 1 >= 0 && alive[row][col - 1] == 1 &&
                ball.overlaps((col - 1) * 24, row << 4, 24, 16)) {
            alive[row][col - 1] = 0;
            collided = true;
            game.score++;
        }
        if (!collided && row + 1 < 10 && alive[row + 1][col] == 1 &&
                ball.overlaps(col * 24, (row + 1) << 4, 24, 16)) {
            alive[row + 1][col] = 0;
            collided = true;
            game.score++;
        }

        // Jika terjadi tabrakan, ubah arah bola
        if (collided) {
            // If the leading edge is within hitMargin of the cell boundary, the hit is treated as
            // top or bottom and the angle is negated. Otherwise it is a side hit and the angle is
            // mirrored. Bottom edge at y 33 in row 2 gives a difference of 1, so -45 becomes 45.
            if (direction == 0) { // Bawah kiri
                int edgeDistance = Math.abs((row << 4) - ballY);
                if (edgeDistance < GameConfig.hitMargin) ball.angle = -ball.angle;
                else ball.angle = -180.0F - ball.angle;
            } else if (direction == 1) { // Bawah kanan
                int edgeDistance = Math.abs((row << 4) - ballY);
                if (edgeDistance < GameConfig.hitMargin) ball.angle = -ball.angle;
                else ball.angle = -180.0F - ball.angle;
            } else if (direction == 2) { // Atas kanan
                int edgeDistance = Math.abs(((row + 1) << 4) - ballY);
                if (edgeDistance < GameConfig.hitMargin) ball.angle = -ball.angle;
                else ball.angle = 180.0F - ball.angle;
            } else { // Atas kiri
                int edgeDistance = Math.abs(((row + 1) << 4) - ballY);
                if (edgeDistance < GameConfig.hitMargin) ball.angle = -ball.angle;
                else ball.angle = 180.0F - ball.angle;
            }
        }
    }

    /**
     * Menggambar semua brick di canvas.
     * Hanya brick dengan status alive = 1 yang akan digambar.
     *
     * @param g Objek Graphics untuk menggambar
     */
    public final void draw(Graphics g) {
        // Draws 10 rows and 10 columns. The fill is inset 2 px, leaving a 20 x 12 block inside
        // each black border.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                int x = j * 24;
                int y = i << 4;
                g.setColor(0);
                g.drawRect(x, y, 24, 16); // Gambar border brick
                if (alive[i][j] == 1) {
                    g.setColor(colors[i][j]);
                    g.fillRect(x + 2, y + 2, 20, 12); // Isi brick
                }
            }
        }
    }
}
