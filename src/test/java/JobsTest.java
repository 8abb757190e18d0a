/*
 * Plays the started game through the phone's own key path, one test for each job. Each test
 * presses keys through Phone, waits for the display thread to handle them, and then reads game
 * fields or the strings a canvas would draw. Several tests set fields such as days, balance, ran
 * or pcredits directly, so that they reach an ending in a few presses. Tune counts play calls, so
 * the sound test can show that nothing plays while sound is off.
 */
import com.nokia.mid.sound.Sound;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One test a job of ../shared/JOBS.md, each driving HotDate as the phone runs it. */
public class JobsTest extends Phone {
    @Test
    public void startLoadsThenShowsTheIntroAndFireOpensTheMenu() throws Exception {
        // The screen is read before the loading count passes 5, so this must run straight after
        // the launch in Phone.start.
        assertEquals(0, game.screen);
        waitFor("loading bar grows", () -> game.count > 5 && game.screen == 0);
        waitFor("intro", () -> game.screen == 1 && game.subIndex == 5);
        press(fire);
        waitFor("intro menu", () -> game.screen == 2);
        assertTrue(text(game.intro).startsWith("Start2play|Game2play|How2play|Sound(on)|About|Exit"));
        // The test expects loadSound to give null both for a missing resource and for an empty
        // one.
        assertNull(HotDate.loadSound(game, "/none.ott", game.soundBuffer));
        assertNull(HotDate.loadSound(game, "/empty.ott", game.soundBuffer));
    }

    @Test
    public void introMenuMovesAndWrapsAndNamesTheGame() throws Exception {
        menu();
        // Up wraps the cursor to item 6 and scrolls the list to offset -10.
        press(up);
        assertEquals(6, game.menuItem);
        assertEquals(-10, game.menuOffset);
        // Down from item 6 lands on item 1, not 0, and the offset goes back to 0.
        press(down);
        assertEquals(1, game.menuItem);
        assertEquals(0, game.menuOffset);
        // Five downs from item 1 reach item 6 and scroll the list again, and five ups bring the
        // offset back to 0.
        press(down, down, down, down, down);
        assertEquals(6, game.menuItem);
        assertEquals(-10, game.menuOffset);
        press(up, up, up, up, up);
        assertEquals(0, game.menuOffset);
        play();
        // Leaving a game that is under way renames the first menu item to Continue2play.
        press(LEFT_SOFT);
        waitFor("intro menu", () -> current() == game.intro);
        assertTrue(text(game.intro).startsWith("Continue2play|"));
    }

    @Test
    public void textPagesShowInAFormAndBackReturnsToTheMenu() throws Exception {
        menu();
        press(down);
        page("Game2play", "Valentine");
        press(down);
        page("How2play", "Press 9 for help");
        // Two downs step over the Sound item to reach About.
        press(down, down);
        page("About", "Copyright");
    }

    /**
     * Opens the highlighted item with fire, checks the Form's title and first StringItem, and then
     * sends cmBack straight to the form's command listener, as the phone would.
     */
    void page(String title, String words) throws Exception {
        press(fire);
        waitFor(title, () -> current() instanceof Form);
        Form form = (Form) current();
        assertEquals(title, form.getTitle());
        assertTrue(((StringItem) form.get(0)).getText().contains(words));
        phone().commandAction(game.cmBack, form);
        waitFor("back to the menu", () -> current() == game.intro && game.screen == 2);
    }

    /**
     * A Sound that counts play calls and plays nothing; one byte of data with FORMAT_TONE is
     * enough for the constructor.
     */
    static class Tune extends Sound {
        int plays;

        Tune() {
            super(new byte[] {1}, FORMAT_TONE);
        }

        public void play(int loops) {
            plays++;
        }
    }

    @Test
    public void soundOffKeepsTheGameAndGameOverQuiet() throws Exception {
        menu();
        // Three downs reach the Sound item, and fire sets sound to 1, which the menu shows as
        // Sound(off).
        press(down, down, down, fire);
        waitFor("sound off", () -> game.sound == 1);
        assertTrue(text(game.intro).contains("|Sound(off)|"));
        Tune tune = new Tune();
        // The same Tune is used for both sounds, so any play of either shows in one count.
        game.introSound = tune;
        game.girlSound = tune;
        press(up, up, up);
        play();
        // Five fires keep the traits and pick Mandy; days is then set to 1, so the next fire ends
        // the game.
        press(fire, fire, fire, fire, fire);
        game.days = 1;
        press(fire);
        waitFor("game over", () -> game.screen == 20);
        assertEquals(0, tune.plays);
        press(fire);
        waitFor("intro menu", () -> current() == game.intro);
        // Selecting Sound again sets sound back to 0.
        press(down, down, down, fire);
        waitFor("sound on", () -> game.sound == 0);
    }

    @Test
    public void exitDestroysTheMidlet() throws Exception {
        menu();
        // Up wraps to Exit. Once the MIDlet is destroyed, the bridge no longer returns this game.
        press(up, fire);
        waitFor("destroyed", () -> MIDletBridge.getCurrentMIDlet() != game);
    }

    @Test
    public void playLeavesAndContinuesTheGameAndPlayAgainStartsAfresh() throws Exception {
        menu();
        play();
        press(fire, fire);
        press(LEFT_SOFT);
        waitFor("intro menu", () -> current() == game.intro && game.screen == 2);
        play();
        // The charm of 26 and the cursor at row 1 from the first session survive Continue.
        assertEquals(26, game.pquality[0]);
        assertEquals(1, game.selopt);
        // A balance, a gift and one day left give the new game something to reset.
        game.balance = 300;
        game.giftList.addElement(game.new Gift(0));
        game.days = 1;
        press(fire);
        waitFor("game over", () -> game.screen == 20);
        press(fire);
        waitFor("intro menu", () -> current() == game.intro);
        // After a game ends, the first item reads Play Again, and choosing it restores 35 days, a
        // balance of 0, no gifts and charm 25.
        assertTrue(text(game.intro).startsWith("Play Again|"));
        play();
        assertEquals(35, game.days);
        assertEquals(0, game.balance);
        assertEquals(0, game.acceptedGifts);
        assertTrue(game.giftList.isEmpty());
        assertEquals(25, game.pquality[0]);
    }

    @Test
    public void gameMenuCursorFollowsTheSteps() throws Exception {
        menu();
        play();
        // Only the rows reached so far can be chosen: down, up, up leaves the cursor on row 0.
        press(down, up, up);
        assertEquals(0, game.selopt);
        press(fire, fire);
        assertEquals(1, game.selopt);
        press(down, down, up);
        assertEquals(1, game.selopt);
        // Once row 2 opens, up from row 2 wraps to row 6 and down from row 6 wraps back to row 2,
        // while four downs from row 2 stop on row 6.
        press(fire, fire, fire);
        assertEquals(2, game.selopt);
        press(up);
        assertEquals(6, game.selopt);
        press(down);
        assertEquals(2, game.selopt);
        press(down, down, down, down);
        assertEquals(6, game.selopt);
    }

    @Test
    public void heldKeysMoveATraitAndBalanceTheOthers() throws Exception {
        menu();
        play();
        press(fire);
        // Each hold tick is 80 ms, and each tick adds 3 to charm, so charm stays between 25 and 50
        // on a step of 3 while the four traits still sum to 100.
        hold(right, 4);
        int charm = game.pquality[0];
        assertTrue(charm > 25 && charm < 50 && (charm - 25) % 3 == 0);
        assertEquals(100, charm + game.pquality[1] + game.pquality[2] + game.pquality[3]);
        // After the key is released and 300 ms pass, charm does not change, so nothing repeats
        // once the key is up.
        Thread.sleep(300);
        assertEquals(charm, game.pquality[0]);
        // The right soft key throws away the edit, sets all four traits back to 25 and returns to
        // scene 0.
        press(RIGHT_SOFT);
        assertArrayEquals(new int[] {25, 25, 25, 25}, game.pquality);
        assertEquals(0, game.scene);
        press(fire, down);
        hold(left, 3);
        int brains = game.pquality[1];
        assertTrue(brains < 25);
        assertEquals(100, brains + game.pquality[0] + game.pquality[2] + game.pquality[3]);
        // Fire keeps the lowered intelligence and moves the cursor on to row 1.
        press(fire);
        assertEquals(brains, game.pquality[1]);
        assertEquals(0, game.scene);
        assertEquals(1, game.selopt);
    }

    @Test
    public void herPageShowsWhatSheSeeksAndFiveOrFourPicksHer() throws Exception {
        // Rows of wants and seeks are indexed by the girl's likes value, so the test checks
        // whichever one the game rolled.
        int[][] wants = {{0, 0, 40}, {60, 0, 0}, {0, 40, 0}};
        String[] seeks = {"Studmuffin", "Bright is", "oodles"};
        menu();
        play();
        press(fire, fire, fire, down, fire);
        assertEquals(22, game.scene);
        String page = text(game.gameCanvas);
        assertTrue(page.contains(seeks[game.likes[1]]));
        assertTrue(page.contains("Date Myra|4 : Yes|6 : No|"));
        // Right leaves her page for scene 2 without picking her.
        press(right);
        assertEquals(2, game.scene);
        // Picking Myra sets chosenGirl to 1 and copies her minimum credits, then returns to the
        // menu with the cursor on row 2.
        press(down, fire, fire);
        assertEquals(1, game.chosenGirl);
        assertArrayEquals(wants[game.likes[1]], game.minCredits);
        assertEquals(0, game.scene);
        assertEquals(2, game.selopt);

        // A second Headless launch replaces game, so the next girl is picked from a fresh start;
        // left takes her straight from her page.
        start();
        menu();
        play();
        press(fire, fire, fire, down, down, fire, left);
        assertEquals(2, game.chosenGirl);
        assertArrayEquals(wants[game.likes[2]], game.minCredits);
        assertEquals(0, game.scene);
        assertEquals(2, game.selopt);
    }

    @Test
    public void collegeSpendsADayForTenCreditsAndEndsTheGameWithNoDaysLeft() throws Exception {
        dating();
        press(fire);
        assertEquals(3, game.scene);
        // Two paints are joined, so the line is found whichever paint draws it.
        assertTrue((text(game.gameCanvas) + text(game.gameCanvas)).contains("Lose a day|"));
        // A college day costs one day (35 to 34), gives 10 credits in that subject and raises the
        // linked trait from 25 to 27.
        press(fire);
        assertEquals(34, game.days);
        assertEquals(10, game.pcredits[0]);
        assertEquals(27, game.pquality[1]);
        assertEquals(0, game.scene);
        press(fire, down, down, fire);
        assertEquals(10, game.pcredits[2]);
        assertEquals(27, game.pquality[2]);
        press(fire);
        game.days = 1;
        press(fire);
        waitFor("game over", () -> game.screen == 20);
    }

    @Test
    public void workNeedsStudyCreditsThenPaysForADay() throws Exception {
        dating();
        press(down, fire, fire);
        // With no study credits, Rock Breaker is refused on scene 41.
        assertEquals(41, game.scene);
        assertTrue(text(game.gameCanvas).contains("enough Credits |to work as |Rock Breaker|"));
        // Three college days raise the first credits to 30 and leave 32 days.
        press(fire, fire, fire, fire, fire, fire, fire);
        assertEquals(30, game.pcredits[0]);
        // The job uses all 30 credits and one day, paying 100: days go from 32 to 31.
        press(down, fire, down, fire);
        assertEquals(31, game.days);
        assertEquals(100, game.balance);
        assertEquals(0, game.pcredits[0]);
    }

    @Test
    public void mallSellsAGiftForHalfADayWhenTheBalanceCoversIt() throws Exception {
        dating();
        press(down, down, fire, fire);
        assertEquals(51, game.scene);
        // With a balance of 0, the Flowers purchase is refused on scene 51.
        assertTrue(text(game.gameCanvas).contains("to buy |Flowers|"));
        // Two paid jobs bring the balance to 40.
        press(fire, fire, fire, fire, fire, down, fire, fire);
        assertEquals(40, game.balance);
        // Flowers cost 20, so the balance drops from 40 to 20. As a half-day, the purchase takes
        // the count to 31 and sets halfd.
        press(down, down, fire, fire);
        assertEquals(1, game.giftList.size());
        assertEquals(20, game.balance);
        assertEquals(31, game.days);
        assertTrue(game.halfd);
    }

    @Test
    public void threeAcceptedGiftsOnDatesWinTheGame() throws Exception {
        dating();
        press(down, down, down, fire, fire);
        assertEquals(61, game.scene);
        assertTrue(text(game.gameCanvas).contains("Don't jump |the horse!|"));
        press(fire);
        // ran always gives 5, so she says yes to every roll, and the copied credits meet her
        // minimums. A balance of 30 pays for three invitations at 10 each.
        game.ran = always(5);
        System.arraycopy(game.minCredits, 0, game.pcredits, 0, 3);
        game.balance = 30;
        for (int i = 0; i < 3; i++) {
            game.giftList.addElement(game.new Gift(0));
        }
        // Each date takes one stored gift, and acceptedGifts counts up to 3; the third one wins
        // the game.
        for (int i = 1; i <= 3; i++) {
            press(down, down, down, fire, fire);
            assertTrue(game.dateAccepted);
            assertTrue(text(game.gameCanvas).contains("Give her a gift :|"));
            press(fire);
            assertEquals(611, game.scene);
            assertEquals(i, game.acceptedGifts);
            assertTrue(text(game.gameCanvas).contains("We must do |this again!|"));
            press(fire);
        }
        waitFor("won", () -> game.screen == 20);
    }

    @Test
    public void statusShowsBalanceTraitsLikingAndDaysOnTwoPages() throws Exception {
        dating();
        // Up from College wraps to the Status row on scene 7.
        press(up, fire);
        assertEquals(7, game.scene);
        assertTrue(text(game.gameCanvas).contains("Your Balance : $ 0|Charm|Intelligence|"));
        // Down shows the second page, and up returns to statsPage 0.
        press(down);
        assertTrue(text(game.gameCanvas).contains("Physique|She Likes You : 0|Days Rem : 35|"));
        press(up);
        assertEquals(0, game.statsPage);
    }

    @Test
    public void nineTogglesHelpUntilTheFirstGameEnds() throws Exception {
        menu();
        play();
        press(fire);
        assertTrue(text(game.gameCanvas).contains("Press '9' For Help|"));
        // Nine opens the help, and the walk below moves it to helpStep 2.
        press(KEY_NINE);
        assertTrue(text(game.gameCanvas).contains("Fix your personality|"));
        press(KEY_NINE, fire, fire, fire, fire, fire, KEY_NINE, down, down, down);
        assertEquals(2, game.helpStep);
        assertTrue(text(game.gameCanvas).contains("for the other 2|"));
        // The right soft key and nine close the help, leaving helpStep at 1 and helpMode at 0.
        press(up, KEY_NINE, RIGHT_SOFT, KEY_NINE);
        assertEquals(1, game.helpStep);
        assertEquals(0, game.helpMode);
        game.days = 1;
        press(fire);
        waitFor("game over", () -> game.screen == 20);
        press(fire);
        waitFor("intro menu", () -> current() == game.intro);
        // Once the first game has ended, the new game no longer shows the help hint.
        play();
        press(fire);
        assertFalse(text(game.gameCanvas).contains("Press '9' For Help|"));
    }

    @Test
    public void lastDayAsksForFiveAndALossOrDaysRunningOutEndTheGame() throws Exception {
        dating();
        game.days = 1;
        // With one day left, the canvas asks for the last date.
        assertTrue(text(game.gameCanvas).contains("Last day Dude! |"));
        press(fire);
        // With no gifts accepted, the last day is a refusal: the date is not accepted and the game
        // over screen shows the rebuff.
        waitFor("settled", () -> current() == game.gameover);
        assertFalse(game.dateAccepted);
        assertEquals("Get off me you twit!|", text(game.gameover));
        press(LEFT_SOFT);
        waitFor("intro menu", () -> current() == game.intro && game.screen == 2);
        play();
        press(fire, fire, fire, fire, fire);
        game.ran = always(5);
        System.arraycopy(game.minCredits, 0, game.pcredits, 0, 3);
        game.balance = 20;
        // With a balance of 20, a date is accepted but ends with no gift, so running out of days
        // still gives the rebuff.
        press(down, down, down, fire, fire, fire, down, down, down, fire, fire, fire);
        assertTrue(game.dateAccepted);
        press(fire);
        game.days = 1;
        press(fire);
        waitFor("time out", () -> game.screen == 20);
        assertEquals("Get off me you twit!|", text(game.gameover));
    }

    @Test
    public void gameOverShowsTheWinAndReturnsToTheMenu() throws Exception {
        dating();
        System.arraycopy(game.minCredits, 0, game.pcredits, 0, 3);
        // Three accepted gifts, every minimum met and a non-negative balance win on the last day.
        game.acceptedGifts = 3;
        game.days = 1;
        press(fire);
        waitFor("won", () -> current() == game.gameover);
        String blink = "";
        // The win screen blinks between frames, so ten paints are joined and both frame sequences
        // are looked for.
        for (int i = 0; i < 10; i++) {
            blink += text(game.gameover);
        }
        assertTrue(blink.contains("Yeah baby|Yeah!|You Scored |With Mandy|"));
        assertTrue(blink.contains("Yeah baby|Yeah!|Yeah baby|"));
        press(fire);
        waitFor("intro menu", () -> current() == game.intro && game.screen == 2);
    }

    @Test
    public void hiddenGamePausesAndTheLeftSoftKeyResumesIt() throws Exception {
        dating();
        // Hiding the canvas behind another Form sets checkPause.
        game.display.setCurrent(new Form("Call"));
        waitFor("paused", () -> game.checkPause);
        game.display.setCurrent(game.gameCanvas);
        waitFor("shown", () -> current() == game.gameCanvas);
        // While paused, the canvas draws only PAUSED. After down, fire and nine, the cursor is on
        // row 2 and the scene is still 0, so no day is spent.
        press(down, fire, KEY_NINE);
        assertEquals("PAUSED|", text(game.gameCanvas));
        assertEquals(2, game.selopt);
        assertEquals(0, game.scene);
        // The left soft key clears the pause, and screen stays at 10.
        press(LEFT_SOFT);
        assertFalse(game.checkPause);
        assertEquals(10, game.screen);
        press(down);
        assertEquals(3, game.selopt);
        assertEquals(35, game.days);
        assertEquals(0, game.chosenGirl);
        press(up, fire, fire);
        // A pause and start cycle from the platform keeps screen 10, the college day taken just
        // before (34 days) and the chosen girl.
        MIDletBridge.getMIDletAccess(game).pauseApp();
        MIDletBridge.getMIDletAccess(game).startApp();
        assertEquals(10, game.screen);
        assertEquals(34, game.days);
        assertEquals(0, game.chosenGirl);
    }

    @Test
    public void parseHexTurnsDigitPairsIntoBytes() {
        // The test expects each pair of hex digits, in either case, to make one byte, with a
        // trailing odd digit dropped: 123 gives 0x12.
        assertArrayEquals(new byte[] {31}, HotDate.parseHex("1F"));
        assertArrayEquals(new byte[] {-1}, HotDate.parseHex("ff"));
        assertArrayEquals(new byte[] {0x12}, HotDate.parseHex("123"));
    }
}
