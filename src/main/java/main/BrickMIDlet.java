package main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import unnamed.ScoreStore;

/**
 * MIDlet untuk game BRICK
 * Mengatur tampilan Splash Screen, menu utama, high score, dan transisi ke game
 */
public class BrickMIDlet extends MIDlet implements CommandListener {

    /**
     * Assigned in startApp; showMenu and showRank use it, so neither may run before startApp.
     */
    private Display display;                  // Display utama MIDlet
    private GamePlayCanvas gameCanvas;        // Canvas gameplay utama
    private SplashCanvas splash;              // Canvas untuk layar splash
    private List menu;                        // Menu utama (Start / Rank)
    private Form rankForm;                    // Form untuk menampilkan leaderboard
    private Command backCommand;              // Tombol "Back" untuk kembali ke menu
    private Command exitCommand;              // Tombol "Exit" untuk keluar dari game

    /**
     * Konstruktor BrickMIDlet
     * Menyiapkan splash screen, menu utama, command exit, dan membuka penyimpanan skor
     */
    public BrickMIDlet() {
        // Created before the menu is built so it can be attached to it, and compared by identity
        // in commandAction.
        exitCommand = new Command("Exit", Command.EXIT, 0);
        splash = new SplashCanvas(this);

        // IMPLICIT makes choosing an item send List.SELECT_COMMAND to commandAction, which
        // dispatches on the selected index.
        menu = new List("BRICKS", List.IMPLICIT);
        menu.append("Start", null);
        menu.append("Rank", null);

        menu.addCommand(exitCommand);
        menu.setCommandListener(this);

        // Membuka penyimpanan data skor (leaderboard)
        ScoreStore.open("bricks", true);
    }

    /**
     * Dipanggil saat MIDlet dimulai
     * Mengatur canvas gameplay dan menampilkan splash screen
     */
    protected void startApp() {
        // Only the first startApp builds the canvas and shows the splash; on resume the display
        // keeps the screen it had. The splash thread started in the constructor reaches showMenu
        // only after its whole fade, which needs display set here.
        if (display == null) {
            gameCanvas = new GamePlayCanvas(this);
            display = Display.getDisplay(this);
            display.setCurrent(splash); // Menampilkan splash screen
        }
    }

    /**
     * Dipanggil saat MIDlet dihentikan
     * Menutup penyimpanan data skor dan mengakhiri aplikasi
     */
    protected void destroyApp(boolean unconditional) {
        // Closes the store opened in the constructor.
        ScoreStore.close();
        notifyDestroyed();
    }

    /**
     * Tidak melakukan apa-apa saat aplikasi dijeda
     */
    protected void pauseApp() {}

    /**
     * Menampilkan menu utama (Start & Rank)
     */
    public final void showMenu() {
        display.setCurrent(menu);
    }

    /**
     * Menampilkan layar leaderboard (rank)
     * Membaca data skor dari penyimpanan lokal
     */
    public final void showRank() {
        // Rebuilt on every call so the form shows the ranks stored right now, including a score
        // just saved. backCommand is replaced too, and commandAction compares against the newest
        // one.
        rankForm = new Form("Rank", ScoreStore.readRanks("bricks"));
        backCommand = new Command("Back", Command.BACK, 1);
        rankForm.addCommand(backCommand);
        rankForm.setCommandListener(this);
        display.setCurrent(rankForm);
    }

    /**
     * Menangani aksi tombol menu
     * @param command Command yang ditekan (Start, Rank, Back, atau Exit)
     * @param displayable Displayable aktif tempat command ditekan
     */
    public void commandAction(Command command, Displayable displayable) {
        // SELECT_COMMAND comes only from the IMPLICIT menu, so the cast to List holds.
        if (command == List.SELECT_COMMAND) {
            // Indices follow append order: 0 is Start, 1 is Rank.
            switch (((List) displayable).getSelectedIndex()) {
                case 0:
                    // Mulai game baru
                    gameCanvas.startGame();
                    display.setCurrent(gameCanvas);
                    break;
                case 1:
                    // Tampilkan rank
                    showRank();
                    break;
            }
        } else if (command == backCommand) {
            // Kembali ke menu
            showMenu();
        } else if (command == exitCommand) {
            // Keluar dari game
            destroyApp(false);
        }
    }
}
