import java.awt.Graphics2D;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;
import org.junit.Before;

import static org.junit.Assert.assertTrue;

/**
 * Starts HotDate as MicroEmulator's Headless host starts it and plays it through the phone's
 * keys: each press goes to the screen that is current, as the phone sends it.
 */
public abstract class Phone {
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int KEY_NINE = Canvas.KEY_NUM9;
    HotDate game;
    int up, down, left, right, fire;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "HotDate"});
        game = (HotDate) MIDletBridge.getCurrentMIDlet();
        up = game.intro.getKeyCode(Canvas.UP);
        down = game.intro.getKeyCode(Canvas.DOWN);
        left = game.intro.getKeyCode(Canvas.LEFT);
        right = game.intro.getKeyCode(Canvas.RIGHT);
        fire = game.intro.getKeyCode(Canvas.FIRE);
    }

    DisplayAccess phone() {
        return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
    }

    /** Presses and releases each key, and returns once the phone has handled them. */
    void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            phone().keyPressed(key);
            phone().keyReleased(key);
        }
        handled();
    }

    /** Holds a key down for the given number of timer ticks. */
    void hold(int key, int ticks) throws InterruptedException {
        phone().keyPressed(key);
        handled();
        Thread.sleep(ticks * 80L);
        phone().keyReleased(key);
        handled();
    }

    void handled() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        game.display.callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    Displayable current() {
        return game.display.getCurrent();
    }

    /** From the start through the intro to the intro menu. */
    void menu() throws InterruptedException {
        waitFor("intro", () -> game.subIndex == 5);
        press(fire);
        waitFor("intro menu", () -> game.screen == 2);
    }

    /** From the intro menu into the game, on its first entry. */
    void play() throws InterruptedException {
        press(fire);
        waitFor("game shown", () -> current() == game.gameCanvas && game.gamePaint == 2);
    }

    /** Into the game, traits kept and the first girl, Mandy, chosen: the cursor is on College. */
    void dating() throws InterruptedException {
        menu();
        play();
        press(fire, fire, fire, fire, fire);
    }

    /** A Random whose every nextInt() is n: 5 makes her say yes to every roll. */
    static Random always(final int n) {
        return new Random() {
            public int nextInt() {
                return n;
            }
        };
    }

    /** What a canvas draws on its next paint, its strings one after another. */
    static String text(Canvas canvas) throws Exception {
        final StringBuffer drawn = new StringBuffer();
        J2SEMutableImage screen = new J2SEMutableImage(176, 220);
        Graphics2D awt = (Graphics2D) screen.getImage().getGraphics();
        awt.setClip(0, 0, 176, 220);
        Graphics g = new J2SEDisplayGraphics(awt, screen) {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.append(s).append('|');
                super.drawString(s, x, y, anchor);
            }
        };
        canvas.getClass().getMethod("paint", Graphics.class).invoke(canvas, g);
        return drawn.toString();
    }
}
