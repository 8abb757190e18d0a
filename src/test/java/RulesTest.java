/*
 * Calls the game's rule methods directly on a game that Phone.start has just launched, setting
 * only the fields each rule reads. The tests cover invitation, liking, gifts, the last day, held
 * trait keys, half-day costs, and which menu rows act and where Back puts the cursor. Results are
 * read back from game fields after each call.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, called on the started game as its screens call them. */
public class RulesTest extends Phone {
    @Test
    public void invitationIsRefusedWhenTooDearLockedOrShortOfHerMinimum() {
        // With a balance of 0, the cheapest place is refused and likeAdjustment falls to -5.
        game.selopt = 0;
        assertFalse(game.chinvitation());
        assertEquals(-5, game.likeAdjustment);
        game.balance = 1000;
        // Row 3 is refused even with 1000 on hand, and likeAdjustment stays at -5.
        game.selopt = 3;
        assertFalse(game.chinvitation());
        assertEquals(-5, game.likeAdjustment);
        // A third credit below her minimum of 40 is refused before any money is taken.
        game.minCredits[2] = 40;
        game.pcredits[2] = 30;
        game.selopt = 0;
        assertFalse(game.chinvitation());
        assertEquals(1000, game.balance);
        game.pcredits[2] = 40;
        // Accepted invitations cost 10 at row 0 (1000 to 990) and 100 at row 4 (990 to 890),
        // setting placelimit to 5 and then 7.
        game.ran = always(5);
        assertTrue(game.chinvitation());
        assertEquals(990, game.balance);
        assertEquals(5, game.placelimit);
        game.selopt = 4;
        assertTrue(game.chinvitation());
        assertEquals(890, game.balance);
        assertEquals(7, game.placelimit);
        assertEquals(5, game.inviteno);
    }

    @Test
    public void likingCountsMetMinimumsAndPartialCreditWithin0To85() {
        // Credits {20,10,30} against minimums {0,0,40}, plus an adjustment of 3, give 43.
        game.minCredits = new int[] {0, 0, 40};
        game.pcredits = new int[] {20, 10, 30};
        game.likeAdjustment = 3;
        game.calclike();
        assertEquals(43, game.like);
        // Partial credits 14 of 20 and 15 of 30 count 7 and 5, and the met minimum of 0 counts 20.
        game.minCredits = new int[] {20, 30, 0};
        game.pcredits = new int[] {14, 15, 0};
        game.likeAdjustment = 0;
        game.calclike();
        assertEquals(7 + 5 + 20, game.like);
        // Adjustments of 100 and -100 pin liking at 85 and 0.
        game.likeAdjustment = 100;
        game.calclike();
        assertEquals(85, game.like);
        game.likeAdjustment = -100;
        game.calclike();
        assertEquals(0, game.like);
    }

    @Test
    public void giftIsRefusedPastTheLimitOrWhileSheLikesHimLittle() {
        game.ran = always(5);
        game.like = 60;
        // Row 3 is refused even at liking 60, which is the limit named in the test.
        game.selopt = 3;
        assertFalse(game.chgift());
        game.selopt = 0;
        // 44 is refused and 45 is accepted; each accepted gift raises giftlimit by one, from 6 to
        // 8 after three gifts.
        game.like = 44;
        assertFalse(game.chgift());
        game.like = 45;
        assertTrue(game.chgift());
        assertEquals(6, game.giftlimit);
        assertTrue(game.chgift());
        assertTrue(game.chgift());
        assertEquals(3, game.acceptedGifts);
        assertEquals(8, game.giftlimit);
    }

    @Test
    public void lastDayNeedsThreeGiftsAndWinsWithEveryMinimumMetAndNoDebt() {
        // With ran giving 0, two gifts lose and three win, but a balance of -1 loses even with
        // three.
        game.ran = always(0);
        game.acceptedGifts = 2;
        assertFalse(game.chfinal());
        game.acceptedGifts = 3;
        assertTrue(game.chfinal());
        game.balance = -1;
        assertFalse(game.chfinal());
    }

    @Test
    public void heldTraitKeyBalancesTheOthersAndStopsAt0And50() {
        game.scene = 1;
        // With heldKey 6, charm gains 3 and each other trait loses 1, from 25 to {28,24,24,24}.
        game.heldKey = 6;
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {28, 24, 24, 24}, game.pquality);
        // The trait at 1 can give only 1 before reaching 0, so the other two give 2 each.
        game.pquality = new int[] {40, 1, 30, 29};
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {43, 0, 28, 27}, game.pquality);
        // Charm stops at 50 and the others stay as they were.
        game.pquality = new int[] {48, 20, 16, 16};
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {50, 20, 16, 16}, game.pquality);
        // With heldKey 4, charm loses 3 and the others gain 1 each; the trait at 49 stops at 50,
        // so the rest take 2 each.
        game.heldKey = 4;
        game.pquality = new int[] {25, 25, 25, 25};
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {22, 26, 26, 26}, game.pquality);
        game.pquality = new int[] {10, 49, 20, 21};
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {7, 50, 22, 23}, game.pquality);
        // Charm stops at 0 and the others stay as they were.
        game.pquality = new int[] {2, 30, 34, 34};
        game.gameCanvas.scroll();
        assertArrayEquals(new int[] {0, 30, 34, 34}, game.pquality);
    }

    @Test
    public void mallAndInvitationEachTakeHalfADay() {
        // The first half-day takes a whole day (35 to 34) and sets halfd, the second clears halfd
        // without taking a day, and the third takes day 33.
        game.balance = 100;
        game.scene = 5;
        game.selopt = 0;
        game.gameCanvas.keyPressed(fire);
        assertEquals(34, game.days);
        assertTrue(game.halfd);
        game.scene = 6;
        game.selopt = 0;
        game.gameCanvas.keyPressed(fire);
        assertEquals(34, game.days);
        assertFalse(game.halfd);
        game.scene = 5;
        game.selopt = 0;
        game.gameCanvas.keyPressed(fire);
        assertEquals(33, game.days);
        assertTrue(game.halfd);
    }

    @Test
    public void menuRowsActOnlyInTheirTurnAndBackPlacesTheCursor() {
        // Row 2 does nothing before its turn. Row 0 does nothing once charm has changed, and rows
        // 3 and 1 do nothing while no girl is chosen.
        game.selopt = 2;
        game.gameCanvas.keyPressed(fire);
        assertEquals(0, game.scene);
        game.pquality[0] = 26;
        game.selopt = 0;
        game.gameCanvas.keyPressed(fire);
        assertEquals(0, game.scene);
        game.selopt = 3;
        game.gameCanvas.keyPressed(fire);
        assertEquals(0, game.scene);
        game.chosenGirl = 0;
        game.selopt = 1;
        game.gameCanvas.keyPressed(fire);
        assertEquals(0, game.scene);
        // With a girl chosen, row 3 opens scene 4, and Back from it puts the cursor on row 2.
        game.selopt = 3;
        game.gameCanvas.keyPressed(fire);
        assertEquals(4, game.scene);
        game.gameCanvas.keyPressed(RIGHT_SOFT);
        assertEquals(0, game.scene);
        assertEquals(2, game.selopt);
        // Back from scene 3 puts the cursor on row 1. Back from scene 1 resets the traits to 25
        // and puts the cursor on row 0.
        game.chosenGirl = -1;
        game.scene = 3;
        game.gameCanvas.keyPressed(RIGHT_SOFT);
        assertEquals(1, game.selopt);
        game.scene = 1;
        game.gameCanvas.keyPressed(RIGHT_SOFT);
        assertArrayEquals(new int[] {25, 25, 25, 25}, game.pquality);
        assertEquals(0, game.selopt);
    }
}
