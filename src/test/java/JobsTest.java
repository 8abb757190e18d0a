import javax.microedition.lcdui.Canvas;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One test a job of ../shared/JOBS.md, each driving HotDate as the phone runs it. */
public class JobsTest extends Phone {
    @Test
    public void startLoadsThenShowsTheIntroAndFireOpensTheMenu() throws Exception {
        assertEquals(0, game.screen);
        waitFor("loading bar grows", () -> game.count > 5 && game.screen == 0);
        waitFor("intro", () -> game.screen == 1 && game.subIndex == 5);
        press(fire);
        waitFor("intro menu", () -> game.screen == 2);
        assertTrue(text(game.intro).startsWith("Start2play|Game2play|How2play|Sound(on)|About|Exit"));
        assertNull(HotDate.loadSound(game, "/none.ott", game.soundBuffer));
        assertNull(HotDate.loadSound(game, "/empty.ott", game.soundBuffer));
    }

    @Test
    public void introMenuMovesAndWrapsAndNamesTheGame() throws Exception {
        menu();
        press(up);
        assertEquals(6, game.menuItem);
        assertEquals(-10, game.add);
        press(down);
        assertEquals(1, game.menuItem);
        assertEquals(0, game.add);
        press(down, down, down, down, down);
        assertEquals(6, game.menuItem);
        assertEquals(-10, game.add);
        press(up, up, up, up, up);
        assertEquals(0, game.add);
        play();
        press(LEFT_SOFT);
        waitFor("intro menu", () -> current() == game.intro);
        assertTrue(text(game.intro).startsWith("Continue2play|"));
    }
}
