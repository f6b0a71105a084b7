package main;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * SplashCanvas
 * Menampilkan splash screen dengan efek fade-in menggunakan buffer image.
 */
public final class SplashCanvas extends Canvas implements Runnable {

    private Image splashImage;
    private Image buffer;
    private Graphics bufferGraphics;
    private BrickMIDlet midlet;

    private int fade = 0;               // Tingkat kecerahan (fade progress)
    private int fadeStep = 15;          // Kecepatan fade
    private int width, height;          // Ukuran layar
    private int imageX, imageY;         // Posisi gambar splash

    /**
     * Konstruktor SplashCanvas
     * @param midlet Instance utama MIDlet
     */
    public SplashCanvas(BrickMIDlet midlet) {
        // Full screen is set before getWidth and getHeight, so the buffer matches the whole
        // display.
        setFullScreenMode(true);
        this.midlet = midlet;

        width = getWidth();
        height = getHeight();

        // All drawing goes to this off-screen image, and paint only copies it.
        buffer = Image.createImage(width, height);
        bufferGraphics = buffer.getGraphics();

        try {
            splashImage = Image.createImage("/images/splash.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Centres the image. The offset is negative if the image is larger than the screen.
        imageX = (width - splashImage.getWidth()) / 2;
        imageY = (height - splashImage.getHeight()) / 2;

        // The animation starts as soon as the MIDlet constructs this canvas.
        new Thread(this).start(); // Mulai thread animasi splash
    }

    /**
     * Thread animasi fade-in splash screen.
     * Setelah fade selesai, transisi ke menu utama.
     */
    public final void run() {
        // fade runs 0, 15, ... 255 (17 frames). Because 255 is a multiple of fadeStep, fade
        // reaches exactly 255 and the 500 ms hold below runs once.
        while (fade < 255) {
            // Warna abu-abu dengan tingkat fade tertentu
            bufferGraphics.setColor((fade & 0xFF) << 16 | (fade & 0xFF) << 8 | (fade & 0xFF));
            bufferGraphics.fillRect(0, 0, width, height);

            // Gambar splash image
            bufferGraphics.drawImage(splashImage, imageX, imageY, 0);

            fade += fadeStep; // Tambah tingkat fade
            repaint();
            System.gc();     // Bersihkan memori

            try {
                if (fade == 255) {
                    // Tahan splash screen beberapa saat setelah fade selesai
                    Thread.sleep(500L);
                } else {
                    Thread.sleep(100L); // Delay animasi biasa
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Setelah splash selesai, tampilkan menu utama
        midlet.showMenu();
    }

    /**
     * Paint method untuk canvas
     * Render buffer image ke layar
     * @param g Graphics context
     */
    protected final void paint(Graphics g) {
        g.drawImage(buffer, 0, 0, 0);
    }
}
