package main;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.Ball;
import unnamed.BrickGrid;
import unnamed.GameConfig;
import unnamed.GameObject;
import unnamed.Paddle;
import unnamed.ScoreStore;
import unnamed.ScoreText;

/**
 * Kelas GamePlayCanvas
 * Berfungsi sebagai canvas utama untuk gameplay game BRICK.
 * Mengatur logika permainan, proses render grafik, kontrol player, deteksi tabrakan, dan skor.
 */
public final class GamePlayCanvas extends GameCanvas implements Runnable {

    private BrickMIDlet midlet;
    private Paddle paddle;
    private Ball ball;
    private BrickGrid grid;

    private int paddleOffset = 20;         // Jarak paddle dari bawah layar
    public int score = 0;                  // Skor player saat ini
    /**
     * Indexed [row][col]: 10 rows of 15 columns, shared by reference with BrickGrid.
     */
    private int[][] brickColors = new int[10][15]; // Warna tiap batu bata
    private int[][] brickAlive = new int[10][15];  // Status hidup/mati tiap batu bata

    private boolean gameOver;              // Penanda game selesai
    private Graphics graphics;             // Objek grafik aktif

    /**
     * Konstruktor GamePlayCanvas
     * Mengatur key input dan referensi ke MIDlet utama
     * @param midlet Instance utama MIDlet
     */
    protected GamePlayCanvas(BrickMIDlet midlet) {
        // true suppresses key events for game keys; run polls them with getKeyStates instead.
        super(true);
        this.midlet = midlet;
    }

    /**
     * Memulai permainan baru
     * Menyiapkan semua objek game seperti paddle, bola, brick, dan palet warna
     */
    public final void startGame() {
        // Must be reset before the thread starts, or the loop in run would exit at once after a
        // previous game over.
        gameOver = false;
        score = 0;

        // Inisialisasi semua brick sebagai "alive"
        for (int i = 0; i < brickAlive.length; i++)
            for (int j = 0; j < brickAlive[0].length; j++)
                brickAlive[i][j] = 1;

        // Acak warna tiap brick dari palette
        Random random = new Random();
        for (int i = 0; i < brickColors.length; i++)
            for (int j = 0; j < brickColors[0].length; j++)
                brickColors[i][j] = GameConfig.brickPalette[random.nextInt(GameConfig.brickPalette.length)];

        // Full screen is set before reading the size, so the stored width and height cover the
        // whole display. Paddle.move reads GameConfig.screenWidth for its bounds.
        setFullScreenMode(true);
        GameConfig.screenWidth = getWidth();
        GameConfig.screenHeight = getHeight();
        ScoreText.init();

        graphics = getGraphics();
        ball = new Ball(0, 250, 10, 10);               // Inisialisasi bola
        ball.angle = -45.0F;
        // Paddle top sits 8 px above the boundary line. With height 320, y is 292 and the line is
        // at 300.
        paddle = new Paddle(30, GameConfig.screenHeight - 8 - paddleOffset, 50, 8); // Inisialisasi paddle
        grid = new BrickGrid(brickAlive, brickColors, this);           // Inisialisasi grid brick

        // Each call starts a new loop thread, which ends only when gameOver is set.
        new Thread(this).start(); // Mulai thread game loop
    }

    /**
     * Looping utama game (Game Loop)
     * Ditangani di dalam thread terpisah
     */
    public final void run() {
        while (!gameOver) {
            try {
                long loopStartTime = System.currentTimeMillis();
                int keyState = getKeyStates();

                // Gerakan paddle ke kiri
                if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
                    paddle.direction = GameObject.MOVE_LEFT;
                    paddle.move();
                }

                // Gerakan paddle ke kanan
                if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
                    paddle.direction = GameObject.MOVE_RIGHT;
                    paddle.move();
                }

                // Bersihkan layar (hitam)
                graphics.setColor(0);
                graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

                // Gambar paddle (warna putih)
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(paddle.x, paddle.y, paddle.width, 8);

                // Gambar semua batu bata
                grid.draw(graphics);

                // Gambar bola (warna merah)
                graphics.setColor(0xEF4136);
                graphics.fillRoundRect(ball.x, ball.y, 10, 10, 10, 10);

                // Gambar garis pembatas bawah layar (warna putih)
                graphics.setColor(0xFFFFFF);
                graphics.drawLine(0, GameConfig.screenHeight - paddleOffset,
                        GameConfig.screenWidth, GameConfig.screenHeight - paddleOffset);

                // Tampilkan skor
                graphics.drawChars(ScoreText.toChars(score), 0, 10, 0, GameConfig.screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                // Gerakan bola
                ball.move();

                // Tabrakan dengan tepi layar (mekanika pantul)
                if (ball.x + ball.width > GameConfig.screenWidth || ball.x < 0) {
                    // Mirrors the angle about the vertical axis while keeping its sign. For
                    // example, 30 becomes 150 and -45 becomes -135.
                    if (ball.angle > 0.0F) ball.angle = 180.0F - ball.angle;
                    else ball.angle = -180.0F - ball.angle;
                }

                // Game Over jika jatuh ke bawah
                if (ball.y + ball.width > GameConfig.screenHeight - paddleOffset) {
                    // The frame still finishes after this, and the loop stops before the next one.
                    gameOver = true;
                }

                // Pantul dari atas layar
                if (ball.y < 0) {
                    // Mirrors about the horizontal axis. For example, 45 becomes -45.
                    ball.angle = -ball.angle;
                }

                // Tabrakan dengan paddle
                if (ball.y + ball.width >= paddle.y &&
                        ball.x + ball.width > paddle.x &&
                        ball.x < paddle.x + paddle.width) {
                    ball.angle = -ball.angle;
                }

                // Tabrakan dengan brick
                if (ball.y < 160) {
                    grid.collide(ball);
                }

                // Render frame
                flushGraphics();

                // Delay animasi agar stabil
                long elapsedTime = System.currentTimeMillis() - loopStartTime;
                // Sleeps only for what is left of the frame. With frameMillis 20 and 7 ms of work,
                // it sleeps 13 ms. There is no sleep once the frame has used up its budget.
                if (elapsedTime < 1000L && GameConfig.frameMillis - elapsedTime > 0L) {
                    Thread.sleep(GameConfig.frameMillis - elapsedTime);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Simpan skor, lalu tampilkan rank atau kembali ke menu
        // Runs on the game thread after the loop ends. A true result shows the rank list, and
        // false returns to the menu.
        if (ScoreStore.saveScore(String.valueOf(ScoreText.recordPrefix()) + score)) {
            midlet.showRank();
        } else {
            midlet.showMenu();
        }

        System.gc();
    }
}
