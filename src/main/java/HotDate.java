/*
 * Runs a month-long dating game as a MIDlet. A Timer runs FieldMover every 80 ms, and FieldMover
 * calls the scroll method of whichever canvas the shared screen code names; that method repaints
 * the canvas. Every canvas is a nested class with a reference back to the HotDate instance, and
 * all game and menu state lives in that instance's fields. Key handlers only change fields such as
 * scene, selopt, fire or heldKey, and the next paint reads them. Intro shows loading, title and
 * main menu and hands over to GameCanvas or to Text's Forms; the game's outcomes come from
 * chinvitation, chgift and chfinal rolling Random, and End swaps in a fresh Gameover. startApp
 * must run before anything ticks, because it resets state through init and schedules the timer,
 * while the Intro constructor loads the images every other canvas draws.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet instance is the shared model. Its fields are read and written directly by the nested
 * canvases and the timer task, each of which keeps a final host reference back to it, and by the
 * inner Gift objects.
 */
public class HotDate extends MIDlet {
    // basic variables
    Display display;
    /**
     * Built in the constructor. Its constructor loads every image into fields of this class, so it
     * must exist before any canvas paints.
     */
    Intro intro;
    /**
     * Built in the constructor. Its constructor copies its own width and height into canvasWidth
     * and canvasHeight, which Intro and Gameover also use when drawing.
     */
    GameCanvas gameCanvas;
    /**
     * Stays null until End first runs. End replaces it with a new Gameover for every finished
     * game, and FieldMover calls its scroll only while screen is 20.
     */
    Gameover gameover;
    /**
     * Created during field initialisation with this passed in. It reads no fields until run, and
     * run happens only after startApp schedules it on timer.
     */
    FieldMover mover = new FieldMover(this);// create the timer task
    /**
     * Scheduled once in startApp with an 80 ms period and cancelled in destroyApp. Its own thread
     * calls FieldMover.run, apart from the thread that delivers key events.
     */
    Timer timer = new Timer();
    /**
     * Counts game-canvas paints and stops at 2. GameCanvas.scroll takes 2 as proof that the game
     * has been on screen, so a later isShown of false means something has covered it and the game
     * pauses. Entering the game, leaving it with -6 and building a Gameover all set it back to 0.
     */
    public int gamePaint;
    /**
     * Set by GameCanvas.scroll when the game canvas loses the display. While true, the game paints
     * only the PAUSED banner, and its arrow and fire handlers do nothing; the -6 key clears it.
     */
    public boolean checkPause;
    public Image bullet; //images
    public Image menu;
    public Image load;
    public Image m2w;
    /**
     * The Intro constructor assigns it the same image as bg, so the losing screen is drawn over
     * the game background.
     */
    public Image gover;
    public Image gintro;
    public Image bg;
    /**
     * Vertical shift added to every entry of the intro menu. The up and down handlers keep it at 0
     * or -10.
     */
    int menuOffset; //counters and variables
    /**
     * Chooses what FieldMover drives and what Intro paints: 0 loading, 1 title, 2 main menu, 3
     * Game2play, 4 How2play, 5 About, 6 exit, 10 the game canvas, 20 the game-over canvas.
     */
    int screen;
    /**
     * Loading progress. Each Intro paint adds 1, and the loading screen moves on to the title once
     * the count passes 16.
     */
    int count;
    /**
     * Serves two separate uses. The title screen sets it to 5 so that a fire press then moves to
     * the menu, and that move clears it. GameCanvas.scroll also uses it as the loop index when
     * spreading a trait change, which leaves it at 4.
     */
    int subIndex;
    /**
     * selectx, selecty and selectno follow the intro menu cursor beside menuItem, but painting
     * reads none of them.
     */
    int selectx;
    int selecty;
    int selectno;
    int up;
    int down;
    int right;
    int left;
    /**
     * The only flag in this group that anything reads. Intro.keyPressed raises it to 1 on fire or
     * -6, and Intro.scroll acts on it and lowers it.
     */
    int fire;
    /**
     * 0 means sound on and 1 means off. The play calls in GameCanvas and Gameover check for 0
     * first, and the menu's fourth item flips the value.
     */
    int sound = 0;
    /**
     * Filled from the GameCanvas size when that canvas is constructed, and used by every canvas.
     * The width and height fields below stay at a set 96 by 65 instead.
     */
    int canvasWidth; //width and height of canvas
    int canvasHeight;
    /**
     * Blink counter for the title screen's red arrow; its cycle is traced in Intro.paint.
     */
    int introcnt;
    /**
     * Becomes 1 once the game canvas paints unpaused, and returns to 0 when a Gameover is built.
     * While it is 1 the intro menu labels its first row Continue2play.
     */
    int game;
    /**
     * The highlighted intro menu row, 1 to 6, in the order Start or Continue, Game2play, How2play,
     * Sound, About, Exit. Intro.scroll picks the action from it.
     */
    int menuItem;
    /**
     * Page of the stats screen, 0 or 1. Down and up in scene 7 set it, and it goes back to 0
     * whenever scene 7 is entered from the menu.
     */
    int statsPage;
    /**
     * Becomes 1 once a game has finished. When play is next chosen, Intro resets the game through
     * init and sets this back to 0. Because it starts at 0, the first start keeps the state that
     * startApp already reset.
     */
    int gameEnded;
    int score;
    /**
     * Painting scenes 1 and 2 sets traitsOpened and girlsOpened to 1, and drawMenu then greys the
     * first two rows of the main menu. init clears both.
     */
    int traitsOpened;
    int girlsOpened;
    /**
     * 0 shows the normal screen and 1 shows its help text. Key 9 toggles it in scenes 1 to 7.
     * While it is 1, up and down page the help instead of moving the selection.
     */
    int helpMode;
    int helpHint; //counts the frames the "Press '9' For Help" strip is shown
    /**
     * Starts at 0, and the Gameover constructor sets it to 1. init leaves it alone, so the "Press
     * '9' For Help" strip appears only until the first game ends.
     */
    int once;
    /**
     * startApp sets height to 65 and width to 96. They place the help strip and the college help
     * arrows, separate from the real canvas size.
     */
    int height;
    int width;
    /**
     * Page of the college help text, 0 to 2. Up and down move it in help mode, and it resets
     * whenever the main menu paints.
     */
    int helpStep;
    static final String DBNAME = "Test";
    public boolean highscorecheck = true;
    public boolean highscoretext = false;
    Text txt;
    /**
     * One Back command shared by the three text Forms; commandAction recognises it by identity.
     */
    Command cmBack;

    //gameplay variables
    String[] amenu = {"All About You", "Choose ur Muse", "College", "Work", "Mall", "Invite Her", "Your Status"};
    /**
     * Gift names, in step with the prices in pgifts. The mall screen indexes both with selopt, and
     * each Gift keeps the index it was bought with.
     */
    String[] gifts = {"Flowers", "Teddy Bear", "Books", "Cosmetics", "VintageWine", "Perfume", "Jewelry", "Ligerie"};
    int[] pgifts = {20, 50, 70, 80, 100, 120, 180, 250};
    /**
     * Date places, in step with their prices in cplaces. The invitation screen indexes both with
     * selopt, and chinvitation refuses any index at or above placelimit.
     */
    String[] places = {"Breakfast", "Pizza", "Movie", "Discotheque", "RockConcert", "Dinner,Jazz", "WaterSports"};
    int[] cplaces = {10, 30, 40, 80, 100, 150, 250};
    /**
     * Trait names, in step with the values in pquality. Each value is drawn as an orange marker at
     * x 35 plus the value over a 50-pixel track, and init starts all four at 25.
     */
    String[] quality = {"Charm", "Intelligence", "Physique", "Luck"};
    int[] pquality = {50, 50, 50, 50};
    /**
     * Credit totals the chosen girl requires, in college order Study, Charm School, Gym. All stay
     * 0 until a girl is chosen; then one entry becomes 60 or 40, according to her likes code.
     */
    int[] minCredits = {0, 0, 0};
    String[] girls = {"Mandy", "Myra", "Alice"};
    /**
     * Each girl's preference code, 0 to 2, shuffled by init. Choosing her sets a minimum of 40 Gym
     * credits for code 0, 60 Study credits for code 1 and 40 Charm School credits for code 2.
     */
    int[] likes = {-1, -1, -1};
    String[] college = {"Study", "Charm School", "Gym"};
    /**
     * Credits earned in each college course, 10 per day studied. Every job checks the Study total
     * at index 0 and deducts from it.
     */
    int[] pcredits = {0, 0, 0};
    String[] work = {"Rock Breaker", "Library Assistant", "Rock Group Manager"};
    /**
     * Money earned per day at each job, in step with work.
     */
    int[] pay = {40, 100, 200};

    int selopt; // selected option on the current menu
    int scene; // current game screen
    /**
     * 4 while left is held on the traits screen, 6 while right is held, and -1 after release.
     * While it is 4 or 6, GameCanvas.scroll moves the selected trait by 3 on every tick.
     */
    int heldKey;
    int chosenGirl; //girl number chosen by the player
    int balance; //money earned at work
    int days; //days remaining
    /**
     * Invitations made in this game. It is counted at the start of each chinvitation call whatever
     * the outcome. The first three invitations get extra refusal rolls and pacing bonuses, and
     * chgift picks its refusal odds from this count too.
     */
    int inviteno;
    /**
     * The trait last given or taken a point by the spreading loops in GameCanvas.scroll; the next
     * pass skips it. -1 means none yet.
     */
    int lastInc;
    int lastDec;
    int like; //girls liking for the player
    /**
     * Running bonus or penalty that calclike adds to like. It loses 5 for an invitation he can't
     * afford and 2 for a refused gift, and gains 3 for an accepted invitation or gift that fits
     * the current stage.
     */
    int likeAdjustment;
    int cgiftno;
    int acceptedGifts; //number of times she accepted our gift
    /**
     * Places whose index is below this value may be accepted. It starts at 3, and chinvitation
     * raises it to 5 and then 7 on successive accepted invitations.
     */
    int placelimit;
    /**
     * Gift positions below this value may be accepted. It starts at 3, and chgift raises it to 6
     * and then 8 on successive accepted gifts.
     */
    int giftlimit;
    /**
     * Picks the wording of her replies. It comes from ran.nextInt() % 3, which keeps the sign, so
     * it ranges from -2 to 2, and the answer screens treat each negative value like its positive.
     */
    int reaction;
    /**
     * Frame counter for the blinking lines of the winning screen; the Gameover constructor resets
     * it.
     */
    int animCount;
    /**
     * Counts the frames the college warning has shown. Fire on the college screen resets it to 0,
     * and painting scene 3 counts it up to 71, after which the warning stays hidden.
     */
    int flashCount;

    //sounds
    byte[] soundBuffer = new byte[100];
    /**
     * soundBuffer is a 100-byte scratch array shared by both loads. loadSound copies out the bytes
     * it read, so the second load does not overwrite the first tune. A failed load leaves the
     * field null.
     */
    Sound introSound = loadSound(this, "/intro.ott", soundBuffer);
    Sound girlSound = loadSound(this, "/girl.ott", soundBuffer);

    /**
     * Gifts bought at the mall and not yet given, in purchase order. Giving one removes it
     * whatever her answer, and init empties the list.
     */
    Vector giftList = new Vector();
    /**
     * Example: with days 1 and halfd false, buying a gift makes days 0 and halfd true, which still
     * counts as the last day. A second half-day action leaves days 0 with halfd false, which the
     * days check treats as out of time.
     */
    boolean halfd; //half of the current day has already been spent
    /**
     * Her answer to the last invitation. On the last day chfinal overwrites it, and days running
     * out clear it.
     */
    boolean dateAccepted;
    /**
     * Her answer to the last gift. The scene 611 screen reads it to choose between thank-you and
     * refusal wording.
     */
    boolean giftacc;
    /**
     * Every roll takes nextInt() modulo n and flips a negative result, which gives a value from 0
     * to n-1.
     */
    Random ran = new Random();

    //images for our girls
    Image girl1;
    Image girl2;
    Image girl3;
    Image bmv;


    /**
     * Building Intro loads the shared images, and building GameCanvas records the canvas size.
     * Nothing is shown until startApp.
     */
    public HotDate() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        txt = new Text(this);
        cmBack = new Command("BACK", Command.EXIT, 1);
        // initialise screen instance
        display = Display.getDisplay(this);
    }

    /**
     * Builds a new Gameover, whose constructor marks the game as ended and starts the tune, and
     * makes it current. Callers set screen to 20 right after this returns, so when FieldMover
     * dispatches to gameover the field already holds this new instance.
     */
    public void End() {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    /**
     * Turns a hex string into bytes, two characters per byte, high digit first. The string is
     * upper-cased first, so a to f work as well. Example: "1f" becomes "1F", and 1 × 16 + 15 gives
     * 31. With an odd length the last character is ignored, because only length / 2 bytes are
     * decoded.
     */
    public static byte[] parseHex(String hex) { //for the sound
        hex = hex.toUpperCase();
        byte buf[] = new byte[hex.length() / 2];
        int ii = 0;
        int i = 0;
        for (int count = hex.length() / 2; count > 0;
             count--) { // keep decoding until we get to the end.
            // 48 is the code of '0' and 65 the code of 'A', so digits map to 0-9 and letters to 10
            // upward before the multiply by 16 moves the value into the high nibble.
            if (hex.charAt(ii) >= '0' &&
                hex.charAt(ii) <= '9') // This part just checks what the value of the current hex value is and decodes accordingly.
                i = (hex.charAt(ii) - 48) *
                    16; // high nibble
            else // letters A-F
                i = (hex.charAt(ii) - 65 + 10) * 16;
            if (hex.charAt(ii + 1) >= '0' && hex.charAt(ii + 1) <= '9')
                i += hex.charAt(ii + 1) - 48;
            else
                i += hex.charAt(ii + 1) - 65 + 10;
            // The cast wraps values from 128 to 255 to negative bytes with the same bit pattern.
            buf[ii / 2] = (byte) i; // This basically finishes off the encoding to get an 8bit integer.
            ii += 2; // adds 2 because in this format AA is one byte, with the next char being the start of the next one.
        }
        return buf;
    }

    /**
     * Reads one block from the named resource into buffer, copies the bytes actually read into an
     * array of exactly that size, and wraps them as a tone-format Sound. Only what a single read
     * returns is used, at most buffer.length bytes. Any exception is printed and becomes a null
     * return.
     */
    public static Sound loadSound(MIDlet app, String fileName, byte[] buffer) {
        try {
            DataInputStream din =
                new DataInputStream(
                    app.getClass().getResourceAsStream(fileName));
            // For an empty resource, read returns -1, so the array allocation below throws and the
            // catch turns that into null.
            int bytesRead = din.read(buffer);
            byte[] data = new byte[bytesRead];
            System.arraycopy(buffer, 0, data, 0, data.length);
            Sound s = new Sound(data, Sound.FORMAT_TONE);
            din.close(); // note loaded data is still stored in sound object
            return s;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On the first start, resets the intro-menu cursor, clears game state through init and starts
     * the tick that drives every screen. width and height are a fixed 96 × 65 used for the help
     * strip and arrows, separate from the measured canvas size.
     */
    public void startApp() {
        // A resume after pauseApp finds a screen current: the game and its tick carry on.
        if (display.getCurrent() != null) {
            return;
        }
        screen = 0;
        count = 0;
        up = 0;
        down = 0;
        fire = 0;
        sound = 0;
        selectx = 0;
        selecty = 15;
        selectno = 1;
        menuItem = 1;
        width = 96;
        height = 65;
        // init runs before the timer starts, so the first tick already sees a reset game.
        init();
        // The first tick comes at once, then one every 80 ms. Each tick calls a scroll method that
        // repaints, which makes 80 ms the frame period of every screen.
        timer.schedule(mover, 0, 80);
        display.setCurrent(intro);
    }

    public void pauseApp() {
    }

    /**
     * Stops the ticks. The exit path in Intro calls this with false before notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
        timer.cancel();
    }

    /**
     * Resets everything a new game needs. Intro calls it again when play starts after a finished
     * game. It leaves once, sound, screen, flashCount and statsPage alone, so those carry over
     * from one game to the next.
     */
    public void init() {
        //game starts lets init some stuff
        selopt = 0; //selected menu option
        scene = 0;
        chosenGirl = -1;
        balance = 0;
        days = 35; //initialize days to 35
        halfd = false;
        dateAccepted = false;
        inviteno = 0;
        lastInc = -1; //nobody incremented in the adjustment loop
        lastDec = -1; //nobody decremented
        like = 0;
        likeAdjustment = 0;
        cgiftno = -1;
        giftacc = false;
        acceptedGifts = 0;
        giftList.removeAllElements();
        placelimit = 3;
        giftlimit = 3;
        reaction = 0;

        traitsOpened = 0;
        girlsOpened = 0;
        helpMode = 0;
        helpHint = 0;
        helpStep = 0;

        //calc girl likes stuff
        for (int i = 0; i < 4; i++) {
            // 25 serves as a "traits not yet set" marker. While pquality[0] is 25 the main menu
            // keeps the selection on its first row, and confirming the traits screen raises every
            // 25 to 26.
            pquality[i] = 25;
        }
        for (int i = 0; i < 3; i++) {
            minCredits[i] = 0;
            pcredits[i] = 0;
        }

        // After the sign flip, j is 0, 1 or 2 and becomes the first girl's code.
        int j = ran.nextInt() % 3;
        if (j < 0) {
            j = -j;
        }

        // Rotates the three codes so that each girl gets a different one. Example: j = 2 gives
        // likes {2, 0, 1}.
        for (int i = 0; i < 3; i++) {
            likes[i] = j;
            j++;
            if (j >= 3) {
                j = 0;
            }
        }
    }

    /**
     * Decides her answer to an invitation to place selopt, and pays for the date on acceptance.
     * The checks run in a set order: count the invitation, then money, the place limit, her credit
     * minimums, a refusal roll for the first three invitations and a final coin flip. Only an
     * acceptance adds the pacing bonus, recomputes like, charges the price and unlocks pricier
     * places.
     */
    public boolean chinvitation() {
        //check with the random number generator whether she'll actually go out
        boolean succ = true;
        boolean zeroCredit = false;

        // Counted before any check, so refused and unaffordable invitations also move the pacing
        // stage on.
        inviteno++;

        // The money check comes before the place limit, so a locked place that he also can't
        // afford still costs the 5-point penalty.
        if (balance < cplaces[selopt]) {
            //he can't pay for it; she likes him less
            likeAdjustment -= 5;
            return false;
        }

        // With placelimit 3, only Breakfast, Pizza and Movie can succeed; the limit rises when a
        // later acceptance reaches the payment step.
        if (selopt >= placelimit) {
            return false;
        }
        else {
            //compare parameters
            for (int i = 0; i < 3; i++) {
                // A single total below her minimum refuses the invitation with no roll and no
                // recompute of like.
                if (pcredits[i] < minCredits[i]) {
                    succ = false;
                    break;
                }
            }

            if (succ) {
                for (int i = 0; i < 3; i++) {
                    // zeroCredit marks that at least one of the three credit totals is still zero,
                    // which raises the refusal odds below.
                    if (pcredits[i] == 0) {
                        zeroCredit = true;
                        break;
                    }
                }

                // zeroCredit can be set even after the minimums pass. Two of the three minimums
                // are 0, so an unstudied course passes its check but still counts as zero.
                switch (inviteno) {
                    case 1: {
                        // After the sign flip k is spread close to evenly over 0..9. A first
                        // invitation is therefore refused 20% of the time, or 40% when zeroCredit
                        // is set.
                        int k = ran.nextInt() % 10;
                        if (k < 0) {
                            k = -k;
                        }
                        if (k <= 1 && !zeroCredit || k <= 3 && zeroCredit) {
                            return false;
                        }
                        break;
                    }
                    // A second invitation is refused 30% of the time, or 50% with zeroCredit.
                    case 2: {
                        int k = ran.nextInt() % 10;
                        if (k < 0) {
                            k = -k;
                        }
                        if (k <= 2 && !zeroCredit || k <= 4 && zeroCredit) {
                            return false;
                        }
                        break;
                    }
                    // The third invitation has the same odds as the second. From the fourth
                    // invitation on, this switch adds no roll.
                    case 3: {
                        int k = ran.nextInt() % 10;
                        if (k < 0) {
                            k = -k;
                        }
                        if (k <= 2 && !zeroCredit || k <= 4 && zeroCredit) {
                            return false;
                        }
                        break;
                    }
                }
                // want to introduce a realistic factor: even odds she says no
                int i = ran.nextInt() % 2;
                if (i < 0) {
                    i = -i;
                }
                // Together with the roll above, a first invitation with every course studied is
                // accepted 0.8 × 0.5 = 40% of the time; from the fourth invitation on it is 50%.
                if (i == 0) {
                    return false;
                }

                // Pacing bonus of 3 when the place fits the stage: places 0-2 on the first
                // invitation, 3-4 on the second and 5-6 on the third.
                if ((inviteno == 1 && selopt <= 2) ||
                    (inviteno == 2 && (selopt >= 3 && selopt <= 4)) ||
                    inviteno == 3 && selopt >= 5) {
                    likeAdjustment += 3;
                }
                // like is recomputed only here, on an accepted invitation; chgift reads the value
                // left by the last such call.
                calclike();
            }
        }

        // succ is true here only on the acceptance path, because every refusal above has already
        // returned. Example: with balance 100, a Movie at 40 leaves 60, and placelimit 3 becomes
        // 5.
        if (succ) {
            //pay for the date and unlock pricier places
            balance -= cplaces[selopt];
            if (placelimit == 3) {
                placelimit = 5;
            }
            else if (placelimit == 5) {
                placelimit = 7;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * like is 20 for each credit total that reaches minCredits, plus likeAdjustment, clamped to
     * 0..85. Example: minCredits {0, 0, 40}, pcredits {20, 10, 30} and likeAdjustment 3 give 20 +
     * 20 + 0 + 3 = 43.
     */
    public void calclike() {
        //see how many points he got for the like factor
        like = 0;
        for (int i = 0; i < 3; i++) {

            if (pcredits[i] >= minCredits[i]) {
                like += 20;
            }
            else {
                // Below the minimum, partial credit applies only when minCredits is exactly 20
                // (half the credits) or 30 (a third). Example: 14 credits against 20 add 7, and
                // 15 against 30 add 5. Integer division truncates.
                if (minCredits[i] == 20) {
                    like = like + (pcredits[i] / 2);
                }
                if (minCredits[i] == 30) {
                    like = like + (pcredits[i] / 3);
                }
            }
        }

        like = like + likeAdjustment; //factor in any penalty because of his actions

        if (like >= 85) {
            like = 85;
        }
        else if (like <= 0) {
            like = 0;
        }
    }

    /**
     * Decides whether she accepts a gift. It reads selopt, which on the gift screen is the chosen
     * gift's position in giftList, and the limit and pacing checks compare that position. The
     * order is: the gift limit, a like of at least 45, a refusal roll keyed to the invitation
     * count, then a coin flip. Passing all of them adds the pacing bonus, counts the gift and
     * unlocks further positions.
     */
    public boolean chgift() {
        boolean succ = true;
        boolean zeroCredit = false;

        // With giftlimit 3, only the first three positions can be accepted; each acceptance raises
        // the limit.
        if (selopt >= giftlimit) {
            return false;
        }
        else {
            // like starts at 0 and changes only on chinvitation's acceptance path, so she accepts
            // no gift before she has accepted an invitation. Example: with every minimum met,
            // calclike gives 60 plus likeAdjustment, which clears 45 unless penalties have built
            // up.
            if (like < 45) {
                //she doesn't like him enough yet
                return false;
            }
        }

        //check with the random number generator whether she'll actually accept
        for (int i = 0; i < 3; i++) {
            // The same zeroCredit test as in chinvitation; here it only widens the refusal roll
            // below.
            if (pcredits[i] == 0) {
                zeroCredit = true;
                break;
            }
        }
        // For inviteno 1 to 3, a gift is refused 20% of the time, or 30% with zeroCredit. For any
        // other count there is no roll.
        switch (inviteno) {
            case 1: {
                int k = ran.nextInt() % 10;
                if (k < 0) {
                    k = -k;
                }
                if (k <= 1 && !zeroCredit || k <= 2 && zeroCredit) {
                    return false;
                }
                break;
            }
            case 2: {
                int k = ran.nextInt() % 10;
                if (k < 0) {
                    k = -k;
                }
                if (k <= 1 && !zeroCredit || k <= 2 && zeroCredit) {
                    return false;
                }
                break;
            }
            case 3: {
                int k = ran.nextInt() % 10;
                if (k < 0) {
                    k = -k;
                }
                if (k <= 1 && !zeroCredit || k <= 2 && zeroCredit) {
                    return false;
                }
                break;
            }
        }
        // want to introduce a realistic factor .. :)
        int i = ran.nextInt() % 2;
        if (i < 0) {
            i = -i;
        }
        if (i == 0) {
            return false;
        }

        // Pacing bonus for gifts: positions 0-2 after one invitation, 3-5 after two and 6-7 after
        // three.
        if ((inviteno == 1 && selopt <= 2) ||
            (inviteno == 2 && (selopt >= 3 && selopt <= 5)) ||
            inviteno == 3 && selopt >= 6) {
            likeAdjustment += 3;
        }

        if (succ) {
            // Three accepted gifts end the game as a win once her answer screen is left.
            acceptedGifts++;
            System.out.println("me" + acceptedGifts);
            // giftlimit goes from 3 to 6 on the first accepted gift and to 8 on the second, which
            // opens every position.
            if (giftlimit == 3) {
                giftlimit = 6;
            }
            else if (giftlimit == 6) {
                giftlimit = 8;
            }
            return true;
        }
        else {
            return false;
        }
    }

    //Defining a simple yet very powerful menu
    public void drawMenu(Graphics g, String m[], int x, int y, int yselect,
                         int space) {
        // Draws the strings one per row at y + i × space, the yselect row in white and the rest in
        // yellow. Callers scroll long lists by passing a y above the clip. Example: on the main
        // menu, selopt 6 gives y = -5, so row 0 falls outside the clip and row 6 lands at 55.
        for (int i = 0; i < m.length; i++) {
            if (i == yselect) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xFFFFFF);
                g.drawString(m[i], x, y + (i * space), g.TOP | g.LEFT);
            }
            else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xffcc00); //orangish yellow
                // The first two main-menu rows turn grey once their screens have been opened;
                // painting scenes 1 and 2 sets traitsOpened and girlsOpened.
                if (i == 0 && traitsOpened == 1 && scene == 0) {
                    g.setColor(0x999999); //grey
                }
                if (i == 1 && girlsOpened == 1 && scene == 0) {
                    g.setColor(0x999999);
                }
                g.drawString(m[i], x, y + (i * space), g.TOP | g.LEFT);
            }
        }
    }

    /**
     * Draws each number of m right-aligned at x, on row y + i × space, highlighting the yselect
     * row as drawMenu does. The prefix is "Cr " on the college screen and "$ " elsewhere.
     */
    public void drawint(Graphics g, int m[], int x, int y, int yselect,
                        int space) {
        String s;

        if (scene == 3) {
            s = "Cr ";
        }
        else {
            s = "$ ";
        }

        for (int i = 0; i < m.length; i++) {
            if (i == yselect) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xFFFFFF);
                g.drawString(s + m[i], x, y + (i * space), g.TOP | g.RIGHT);
            }
            else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xffcc00); //orangish yellow
                g.drawString(s + m[i], x, y + (i * space), g.TOP | g.RIGHT);
            }
        }
    }

    /**
     * Lists the Gift objects in o as rows numbered from 1, each showing its name from gifts, with
     * the yselect row in white. Every element must be a Gift, or the cast throws.
     */
    public void drawobj(Graphics g, Vector o, int x, int y, int yselect,
                        int space) {
        Gift obj;

        for (int i = 0; i < o.size(); i++) {
            obj = (Gift) o.elementAt(i);
            if (i == yselect) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xFFFFFF);
                g.drawString( (i + 1) + " " + gifts[obj.giftIndex], x,
                             y + (i * space), g.TOP | g.LEFT);
            }
            else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));
                g.setColor(0xffcc00); //orangish yellow
                g.drawString( (i + 1) + " " + gifts[obj.giftIndex], x,
                             y + (i * space), g.TOP | g.LEFT);
            }
        }
    }

    /**
     * The last-day verdict, reached through 5 on the main menu on the last day. Fewer than three
     * accepted gifts always means no. With three or more, meeting every credit minimum with a
     * balance of at least 0 means yes; otherwise she says yes 70% of the time.
     */
    public boolean chfinal() {
        //decide whether the final day result goes in players favour
        boolean check = true;
        for (int i = 0; i < 3; i++) {
            if (pcredits[i] < minCredits[i]) {
                check = false;
            }
        }
        if (balance < 0) {
            check = false;
        }
        if (acceptedGifts < 3) {
            return false;
        }
        if (check) {
            return true;
        }
        else {
            // Example: acceptedGifts 3 and Gym at 30 against a minimum of 40 leave check false; a
            // roll of 0-2 refuses and 3-9 accepts.
            int i = ran.nextInt() % 10;
            if (i < 0) {
                i = -i;
            }
            if (i < 3) {
                return false;
            }
            return true;
        }
    }

    /**
     * Plays the game on the full screen. paint draws the screen that scene selects, and keyPressed
     * moves between scenes and applies each action through the HotDate methods. scroll runs every
     * tick while screen is 10 and handles pausing, held trait keys and the repaint.
     */
    public static class GameCanvas extends FullCanvas {
        private final HotDate host;

        /**
         * The size is read once here and stored on host for every canvas.
         */
        public GameCanvas(HotDate host) {
            this.host = host;
            host.highscorecheck = true;
            host.highscoretext = false;
            host.canvasWidth = getWidth();
            host.canvasHeight = getHeight();

        }

        /**
         * The scene blocks below are separate ifs rather than else-ifs. scene holds one value per
         * paint, so at most one block draws, after the shared background and the out-of-days
         * check.
         */
        public void paint(Graphics g) { //paint the canvas(screen)
            if (host.checkPause) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_MEDIUM));
                g.setColor(0, 0, 0);
                g.fillRect(0, host.canvasHeight / 2 - 5, host.canvasWidth,
                           10);
                g.setColor(255, 255, 255);
                g.drawString("PAUSED", host.canvasWidth / 2,
                             host.canvasHeight / 2 - 5,
                             Graphics.TOP | Graphics.HCENTER);
            }
            else {
                // Marks a game as in progress, which turns the intro menu's first row into
                // Continue2play.
                host.game = 1; //u have already started playing
                //DirectGraphics for the triangles
                DirectGraphics directGraphics = DirectUtils.getDirectGraphics(g);
                //after two paints the game counts as shown, for pause detection

                host.gamePaint++;
                if (host.gamePaint >= 2) {
                    host.gamePaint = 2;
                }
                // Background, colour and font shared by every scene.
                g.setClip(0, 0, host.canvasWidth, host.canvasHeight);
                g.drawImage(host.bg, 0, 0, g.TOP | g.LEFT);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                       Font.SIZE_SMALL));

                //check whether the days ran out
                if ( (host.days == 0 && !host.halfd) || host.days < 0) {
                    // The invitation menu, answer screens and gift screens are exempt, so an
                    // action on the final half-day still shows her reply. Once the player returns
                    // to the main menu, the next paint ends the game. The 611-698 range covers the
                    // gift answer screen.
                    if (host.scene == 6 ||
                        (host.scene > 60 && host.scene < 70) ||
                        (host.scene > 610 && host.scene < 699)) {
                        //trying to invite her again
                    }
                    else {
                        host.dateAccepted = false; // no verdict: an old yes is no win
                        host.gameEnded = 1;
                        // End runs before screen becomes 20, so the timer reaches only the new
                        // gameover. The return skips drawing a canvas that is about to be
                        // replaced.
                        host.End();
                        host.screen = 20;
                        return;
                    }
                }

                //display the canvas
                if (host.scene == 0) {
                    // The last day is days 1 before any half-day action, or days 0 after one. On
                    // this screen, fire calls chfinal instead of opening a row.
                    if ( (host.days == 1 && !host.halfd) ||
                        (host.days == 0 && host.halfd)) {
                        g.drawString("Last day Dude! ", host.canvasWidth / 2, 5,
                                     Graphics.TOP | Graphics.HCENTER);
                        g.drawString("Will you get", host.canvasWidth / 2, 15,
                                     Graphics.TOP | Graphics.HCENTER);
                        g.drawString("lucky tonight?", host.canvasWidth / 2, 25,
                                     Graphics.TOP | Graphics.HCENTER);
                        g.drawString("Be a Man.", host.canvasWidth / 2, 35,
                                     Graphics.TOP | Graphics.HCENTER);
                        g.drawString("Press 5.", host.canvasWidth / 2, 55,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                    else {
                        //Display the Main Menu here
                        g.setClip(0, 4, host.canvasWidth, host.canvasHeight - 4);
                        // Seven rows 10 pixels apart don't fit below a clip starting at 4, so
                        // selecting the last row moves the list up one row.
                        if (host.selopt > 5) {
                            host.drawMenu(g, host.amenu, 8,
                                          5 - 10 * (host.selopt - 5),
                                          host.selopt, 10);
                        }
                        else {
                            host.drawMenu(g, host.amenu, 8, 5, host.selopt, 10);
                        }
                    }

                    // On the main menu the hint counter and the college help page start over, so
                    // the next submenu shows its help strip again.
                    host.helpHint = 0;
                    host.helpStep = 0;
                }
                if (host.scene == 1) {
                    // Painting the traits screen is what greys its row on the main menu.
                    host.traitsOpened = 1;

                    if (host.helpMode == 0) {
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                               Font.SIZE_SMALL));
                        g.setClip(0, 2, host.canvasWidth, host.canvasHeight - 4);

                        //display the personality traits
                        if (host.selopt > 2) {
                            // Selecting Luck, the fourth row, moves the list and the bars up 20
                            // pixels so that it fits. Each track is a black 50-pixel line at y 17
                            // + 20i with an orange marker at x 35 + value; a value of 26 puts the
                            // marker at x 61.
                            host.drawMenu(g, host.quality, 4,
                                          4 - 20 * (host.selopt - 2),
                                          host.selopt, 20);
                            for (int i = 0; i < 4; i++) {
                                g.setColor(0, 0, 0);
                                g.fillRect(35, 17 + 20 * i - 20, 50, 2);

                                g.setColor(0xfe6b00); //orange
                                g.fillRect(35 + host.pquality[i],
                                           17 + 20 * i - 3 - 20, 2, 8);
                            }
                        }
                        else {
                            host.drawMenu(g, host.quality, 4, 4, host.selopt, 20);
                            for (int i = 0; i < 4; i++) {
                                g.setColor(0, 0, 0);
                                g.fillRect(35, 17 + 20 * i, 50, 2);

                                g.setColor(0xfe6b00); //orange
                                g.fillRect(35 + host.pquality[i],
                                           17 + 20 * i - 3, 2, 8);
                            }
                        }
                        // The help strip shows for the first 19 paints after entering the screen,
                        // because the main menu resets helpHint to 0. Its rectangle uses the set
                        // 96 by 65 size.
                        if (host.once == 0) {
                            host.helpHint += 1;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                    }
                    else if (host.helpMode == 1) {
                        // Moving helpHint past 20 keeps the strip hidden after help is closed.
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Fix your personality", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("here to attract your", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("hot date.", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
                if (host.scene == 2) {
                    host.girlsOpened = 1; //opened girl selection option

                    if (host.helpMode == 0) {

                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        //Select your muse
                        g.drawString("Choose ur Muse", host.canvasWidth / 2, 10,
                                     Graphics.TOP | Graphics.HCENTER);

                        //Display the girls
                        host.drawMenu(g, host.girls, 8, 30, host.selopt, 10);

                        // Same help-strip timing as on the traits screen.
                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                    }
                    else if (host.helpMode == 1) {
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Choose the woman", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("you seek & make", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("sure she matches", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("your personality.", 1, 32,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
                // Scenes 21 to 23 are the girls' notes, opened with 5 on the girl list. scene % 10
                // - 1 recovers the girl index, so scene 22 shows girl2 and girls[1].
                if (host.scene > 20 && host.scene < 30) {
                    //read about girl
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, host.canvasWidth, host.canvasHeight);

                    switch (host.scene) {
                        case 21: {
                            g.drawImage(host.girl1, 0, 0, g.TOP | g.LEFT);
                            break;
                        }
                        case 22: {
                            g.drawImage(host.girl2, 0, 0, g.TOP | g.LEFT);
                            break;
                        }
                        case 23: {
                            g.drawImage(host.girl3, 0, 0, g.TOP | g.LEFT);
                            break;
                        }
                    }

                    // Her likes code picks the text. Codes 0, 1 and 2 match the minimums set when
                    // she is chosen: Gym 40, Study 60 and Charm School 40.
                    g.setColor(0xffcc00);

                    //display what she is looking for
                    switch (host.likes[host.scene % 10 - 1]) {
                        case 0: {
                            g.drawString("Looking ", 64, 5,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("for a", 64, 15,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("Studmuffin", 64, 25,
                                         Graphics.TOP | Graphics.HCENTER);
                            break;
                        }
                        case 1: {
                            g.drawString("Bright is", 64, 5,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("Right", 64, 15,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("for Me", 64, 25,
                                         Graphics.TOP | Graphics.HCENTER);
                            break;
                        }
                        case 2: {
                            g.drawString("I luv", 64, 5,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("oodles", 64, 15,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("of Charm ", 64, 25,
                                         Graphics.TOP | Graphics.HCENTER);
                            break;
                        }
                    }

                    //tell the player how to pick her
                    g.setColor(255, 255, 255);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                           Font.SIZE_SMALL));
                    g.drawString("Date " + host.girls[host.scene % 10 - 1],
                                 host.canvasWidth / 2, 45,
                                 Graphics.TOP | Graphics.HCENTER); //display the girl's name
                    // 4 and 6 are the left and right game actions in keyPressed: left chooses her,
                    // right goes back to the list.
                    g.drawString("4 : Yes", 5, 55, Graphics.TOP | Graphics.LEFT);
                    g.drawString("6 : No", host.canvasWidth - 5, 55,
                                 Graphics.TOP | Graphics.RIGHT);
                }
                if (host.scene == 3) {
                    if (host.helpMode == 0) {
                        //college selection
                        host.drawMenu(g, host.college, 4, 5, host.selopt, 20);
                        // Credit totals sit right-aligned at x 92, 10 pixels below each course
                        // name.
                        host.drawint(g, host.pcredits, 92, 15, host.selopt, 20);

                        // The warning blinks during the first 71 paints after studying; frames
                        // where flashCount is a multiple of 10 skip it.
                        if (host.flashCount <= 70) {
                            if (host.flashCount % 10 != 0) {
                                g.fillRect(10, 17, 80, 40);
                                g.setColor(255, 0, 0);
                                g.drawString("Lose a day", host.canvasWidth / 2,
                                             20, Graphics.TOP | Graphics.HCENTER);
                                g.drawString("for attending ",
                                             host.canvasWidth / 2, 30,
                                             Graphics.TOP | Graphics.HCENTER);
                                g.drawString("College", host.canvasWidth / 2, 40,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                            host.flashCount++;
                        }

                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                    }
                    else if (host.helpMode == 1) { //help mode
                        host.helpHint = 25;
                        // Three help pages, 0 to 2, paged with down and up; the white triangles
                        // point to the page below or above.
                        if (host.helpStep == 0) {
                            g.setColor(0xffcc00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                                   Font.STYLE_BOLD,
                                                   Font.SIZE_SMALL));

                            g.drawString("You need to go to", 1, 2,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("college & earn credits", 1, 12,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("before you can get a", 1, 22,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("job. Minimum credits", 1, 32,
                                         Graphics.TOP | Graphics.LEFT);

                            // arrow pointing down: more text follows
                            directGraphics.fillTriangle(host.width / 2,
                                                        50, host.width / 2 - 5,
                                                        45,
                                                        host.width / 2 + 5, 45,
                                                        0xffffffff);
                        }
                        else if (host.helpStep == 1) {
                            // The up arrow at the top marks an earlier page.
                            directGraphics.fillTriangle(host.width / 2,
                                                        2, host.width / 2 - 5,
                                                        7,
                                                        host.width / 2 + 5, 7,
                                                        0xffffffff);
                            g.setColor(0xffcc00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                                   Font.STYLE_BOLD,
                                                   Font.SIZE_SMALL));

                            g.drawString("to secure a date are", 1, 12,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("40 credits for your", 1, 22,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("main trait & 10 each", 1, 32,
                                         Graphics.TOP | Graphics.LEFT);
                            //filled triangle pointing downwards
                            directGraphics.fillTriangle(host.width / 2,
                                                        50, host.width / 2 - 5,
                                                        45,
                                                        host.width / 2 + 5, 45,
                                                        0xffffffff);
                        }
                        else if (host.helpStep == 2) {
                            directGraphics.fillTriangle(host.width / 2,
                                                        2, host.width / 2 - 5,
                                                        7,
                                                        host.width / 2 + 5, 7,
                                                        0xffffffff);
                            g.setColor(0xffcc00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM,
                                                   Font.STYLE_BOLD,
                                                   Font.SIZE_SMALL));

                            g.drawString("for the other 2", 1, 12,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("traits. Lose 1 day", 1, 22,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("time you earn a", 1, 32,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("credit.", 1, 42,
                                         Graphics.TOP | Graphics.LEFT);
                        }
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
                if (host.scene == 4) {
                    if (host.helpMode == 0) {
                        //work selection
                        host.drawMenu(g, host.work, 2, 5, host.selopt, 20);
                        // Daily pay, right-aligned, on the row below each job name.
                        host.drawint(g, host.pay, 92, 15, host.selopt, 20);

                        // Each job's credit requirement is drawn below its name in that row's
                        // colour. These are the Study credits checked when working.
                        if (host.selopt == 0) {
                            g.setColor(255, 255, 255);
                        }
                        else {
                            g.setColor(0xffcc00);
                        }
                        g.drawString("(20 St. Cr.)", 2, 15,
                                     Graphics.TOP | Graphics.LEFT); //display the credits required

                        if (host.selopt == 1) {
                            g.setColor(255, 255, 255);
                        }
                        else {
                            g.setColor(0xffcc00);
                        }
                        g.drawString("(30 St. Cr.)", 2, 35,
                                     Graphics.TOP | Graphics.LEFT); //display the credits required

                        if (host.selopt == 2) {
                            g.setColor(255, 255, 255);
                        }
                        else {
                            g.setColor(0xffcc00);
                        }
                        g.drawString("(50 St. Cr.)", 2, 55,
                                     Graphics.TOP | Graphics.LEFT); //display the credits required

                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                        }
                    }
                    else if (host.helpMode == 1) {
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Earn your moolah", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("to buy your date", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("gifts.", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
                // Scenes 41 to 43 mean a job was refused. scene % 10 - 1 gives the job index, so
                // 42 names the second job, Library Assistant.
                if (host.scene == 41 ||
                    (host.scene == 42 || host.scene == 43)) {
                    //cannot work as this job
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                           Font.SIZE_SMALL));

                    g.setColor(0xffcc00);
                    g.drawString("You dont have ", host.canvasWidth / 2, 5,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.drawString("enough Credits ", host.canvasWidth / 2, 15,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.drawString("to work as ", host.canvasWidth / 2, 25,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                           Font.SIZE_SMALL));
                    g.drawString(host.work[host.scene % 10 - 1], host.canvasWidth / 2, 45,
                                 Graphics.TOP | Graphics.HCENTER);
                }

                if (host.scene == 5) {
                    if (host.helpMode == 0) {
                        //gifts
                        g.setClip(0, 4, host.canvasWidth, host.canvasHeight - 4);
                        // Eight gifts 10 pixels apart overflow the clipped area, so from selopt 6
                        // on the names and prices scroll up together; selopt 7 starts both lists
                        // at y = -15.
                        if (host.selopt > 5) {
                            host.drawMenu(g, host.gifts, 3,
                                          5 - 10 * (host.selopt - 5),
                                          host.selopt, 10);
                            host.drawint(g, host.pgifts, 94,
                                         5 - 10 * (host.selopt - 5),
                                         host.selopt, 10);
                        }
                        else {
                            host.drawMenu(g, host.gifts, 3, 5, host.selopt, 10);
                            host.drawint(g, host.pgifts, 94, 5, host.selopt, 10);
                        }

                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xffcc00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }
                        }

                    }
                    else if (host.helpMode == 1) {
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Don't just buy the", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("most pricey gift.", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Start small & go big.", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);

                    }

                }
                // Scenes 51 to 58 mean a gift he can't afford; scene % 10 - 1 is its index in
                // gifts.
                if (host.scene > 50 && host.scene < 60) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                           Font.SIZE_SMALL));

                    g.setColor(0xffcc00);
                    g.drawString("You dont have ", host.canvasWidth / 2, 5,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.drawString("enough balance", host.canvasWidth / 2, 15,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.drawString("to buy ", host.canvasWidth / 2, 25,
                                 Graphics.TOP | Graphics.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                           Font.SIZE_SMALL));
                    g.drawString(host.gifts[host.scene % 10 - 1], host.canvasWidth / 2, 45,
                                 Graphics.TOP | Graphics.HCENTER);
                }

                if (host.scene == 6) {
                    if (host.helpMode == 0) {
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Ask her out", host.canvasWidth / 2, 5,
                                     Graphics.TOP | Graphics.HCENTER);
                        // Clipping from y 14 keeps the scrolled list of places below the title.
                        g.setClip(0, 14, host.canvasWidth,
                                  host.canvasHeight - 14);
                        //pick  place to take her out to
                        if (host.selopt > 4) {
                            // Seven places 10 pixels apart from y 15. From selopt 5 on, the list
                            // and prices move up one row per step, so selopt 6 starts them at y
                            // -5.
                            host.drawMenu(g, host.places, 3,
                                          15 - 10 * (host.selopt - 4),
                                          host.selopt, 10);
                            host.drawint(g, host.cplaces, 94,
                                         15 - 10 * (host.selopt - 4),
                                         host.selopt, 10);
                        }
                        else {
                            host.drawMenu(g, host.places, 3, 15, host.selopt, 10);
                            host.drawint(g, host.cplaces, 94, 15, host.selopt,
                                         10);

                        }

                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }

                        }

                    }
                    else if (host.helpMode == 1) { //help time
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Take her out on", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("date. Start with", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("simple place &", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("progress to more", 1, 32,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("exciting venues.", 1, 42,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
                // Scenes 61 to 67 show her answer to the place at index scene % 10 - 1, read from
                // the dateAccepted that fire stored.
                if (host.scene > 60 && host.scene < 70) {
                    //her answer to the invitation; on a date, offer her one of the gifts bought
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                           Font.SIZE_SMALL));
                    g.setColor(0xffcc00);

                    //display her response to your budget , liking etc !
                    if (!host.dateAccepted) {
                        // A refusal for lack of money gets its own text. selopt still holds the
                        // place index here, because it is reset only on acceptance.
                        if (host.balance < host.cplaces[host.selopt]) {
                            g.drawString("Don't jump ", host.canvasWidth / 2,
                                         10, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("the horse!", host.canvasWidth / 2, 20,
                                         Graphics.TOP | Graphics.HCENTER);
                            g.drawString("You don't have ", host.canvasWidth / 2,
                                         30, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("enough money!", host.canvasWidth / 2,
                                         40, Graphics.TOP | Graphics.HCENTER);
                        }
                        else {
                            // reaction changes only the wording, not the outcome.
                            switch (host.reaction) {
                                case 2:
                                case -2: {
                                    g.drawString("Date you? Nah!",
                                                 host.canvasWidth / 2, 10,
                                                 Graphics.TOP |
                                                 Graphics.HCENTER);
                                    break;
                                }
                                case 1:
                                case -1: {
                                    g.drawString("First Let's get ",
                                                 host.canvasWidth / 2, 10,
                                                 Graphics.TOP |
                                                 Graphics.HCENTER);
                                    g.drawString("to know each ",
                                                 host.canvasWidth / 2, 25,
                                                 Graphics.TOP |
                                                 Graphics.HCENTER);
                                    g.drawString("other better",
                                                 host.canvasWidth / 2, 40,
                                                 Graphics.TOP |
                                                 Graphics.HCENTER);
                                    break;
                                }
                                case 0: {
                                    g.drawString("Sorry ", host.canvasWidth / 2,
                                                 10, Graphics.TOP | Graphics.HCENTER);
                                    g.drawString("I’m busy",
                                                 host.canvasWidth / 2, 25,
                                                 Graphics.TOP | Graphics.HCENTER);
                                    break;
                                }
                            }
                        }

                    }
                    else {
                        switch (host.reaction) {
                            case 2:
                            case -2: {
                                g.drawString("Let me see... ok!", 4, 5,
                                             Graphics.TOP | Graphics.LEFT);
                                break;
                            }
                            case 1:
                            case 0:
                            case -1: {
                                g.drawString("Sure... why not!", 4, 5,
                                             Graphics.TOP | Graphics.LEFT);
                                break;
                            }
                        }
                        // When he has gifts, selopt moves over giftList on this screen and 5 gives
                        // the highlighted one. With none, 5 just returns to the menu.
                        if (!host.giftList.isEmpty()) {
                            g.drawString("Give her a gift :", 4, 15,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("Scroll to ", 4, host.canvasHeight - 40,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("select Gift and ", 4,
                                         host.canvasHeight - 30,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("5 to give it", 4,
                                         host.canvasHeight - 20,
                                         Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 25, host.canvasWidth, host.canvasHeight - 25);
                            // Four gift rows fit below y 25; from the fifth gift on, the list
                            // moves up one row per step.
                            if (host.selopt > 3) {
                                host.drawobj(g, host.giftList, 4,
                                             25 - 10 * (host.selopt - 3),
                                             host.selopt, 10);
                            }
                            else {
                                host.drawobj(g, host.giftList, 4, 25, host.selopt,
                                             10);
                            }
                        }
                    }
                }
                // Scene 611 shows her answer to the gift. giftacc chooses the accepted or refused
                // wording, and reaction varies it.
                if (host.scene == 611) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                           Font.SIZE_SMALL));
                    g.setColor(0xffcc00);

                    //display her response to the gift
                    if (host.giftacc) {
                        switch (host.reaction) {
                            case 2:
                            case -2: {
                                g.drawString("We must do ", host.canvasWidth / 2,
                                             15, Graphics.TOP | Graphics.HCENTER);
                                g.drawString("this again!", host.canvasWidth / 2,
                                             30, Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                            case 0: {
                                g.drawString("Ooh! You are", host.canvasWidth / 2,
                                             15, Graphics.TOP | Graphics.HCENTER);
                                g.drawString("so CUTE!", host.canvasWidth / 2, 30,
                                             Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                            case 1:
                            case -1: {
                                g.drawString("Thank you,", host.canvasWidth / 2, 15,
                                             Graphics.TOP | Graphics.HCENTER);
                                g.drawString("you’re sweet", host.canvasWidth / 2,
                                             30, Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                        }
                    }
                    else {
                        switch (host.reaction) {
                            case 2:
                            case -2: {
                                g.drawString("This was a ", host.canvasWidth / 2,
                                             15, Graphics.TOP | Graphics.HCENTER);
                                g.drawString("bad idea", host.canvasWidth / 2, 30,
                                             Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                            case 0: {
                                g.drawString("I have a headache.",
                                             host.canvasWidth / 2, 15,
                                             Graphics.TOP | Graphics.HCENTER);
                                g.drawString("Goodbye", host.canvasWidth / 2, 30,
                                             Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                            case 1:
                            case -1: {
                                g.drawString("You could do ", host.canvasWidth / 2,
                                             15, Graphics.TOP | Graphics.HCENTER);
                                g.drawString("better than that", host.canvasWidth / 2,
                                             30, Graphics.TOP | Graphics.HCENTER);
                                break;
                            }
                        }
                    }

                }
                if (host.scene == 7) {
                    if (host.helpMode == 0) {
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                               Font.SIZE_SMALL));
                        g.setColor(0xffcc00);

                        // Stats take two pages, switched by up and down through statsPage.
                        if (host.statsPage == 0) {
                            g.drawString("Your Balance : $ " + host.balance, 3, 5,
                                         Graphics.TOP | Graphics.LEFT);
                            // The first page shows the balance and the first two traits; the
                            // second shows Physique, her liking and the days left.
                            for (int i = 0; i < 2; i++) {
                                g.setColor(0xffcc00);
                                g.drawString(host.quality[i], 8, 15 + (20 * i),
                                             Graphics.TOP | Graphics.LEFT);
                                g.setColor(0, 0, 0);
                                g.fillRect(35, 28 + (20 * i), 50, 2);
                                g.setColor(0xfe6b00);
                                g.fillRect(35 + host.pquality[i], 25 + (20 * i),
                                           2, 10);

                                // The red down arrow at the bottom marks that a second page
                                // exists.
                                directGraphics.fillTriangle(host.canvasWidth / 2,
                                    65, host.canvasWidth / 2 - 4,
                                    60,
                                    host.canvasWidth / 2 + 4,
                                    60, 0xffff0000);
                            }
                        }
                        else if (host.statsPage == 1) {
                            // The red up arrow leads back to the first page.
                            directGraphics.fillTriangle(host.canvasWidth / 2, 5,
                                host.canvasWidth / 2 - 4, 5 + 5,
                                host.canvasWidth / 2 + 4, 5 + 5, 0xffff0000);

                            g.drawString(host.quality[2], 8, 15,
                                         Graphics.TOP | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.fillRect(35, 28, 50, 2);
                            g.setColor(0xfe6b00);
                            g.fillRect(35 + host.pquality[2], 25, 2, 10);

                            g.setColor(0xffcc00);
                            g.drawString("She Likes You : " + host.like, 3, 45,
                                         Graphics.TOP | Graphics.LEFT);
                            g.drawString("Days Rem : " + host.days, 3, 55,
                                         Graphics.TOP | Graphics.LEFT);
                        }

                        // Same help-strip timing as the other submenus.
                        if (host.once == 0) {
                            host.helpHint++;
                            if (host.helpHint < 20) {
                                g.setColor(0xFFCC00);
                                g.fillRect(0, host.height - 13, host.width,
                                           host.height);
                                g.setColor(0);
                                g.drawString("Press '9' For Help",
                                             host.canvasWidth / 2,
                                             host.canvasHeight - 11,
                                             Graphics.TOP | Graphics.HCENTER);
                            }

                        }
                    }
                    else if (host.helpMode == 1) {
                        host.helpHint = 25;
                        g.setColor(0xffcc00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                               Font.SIZE_SMALL));

                        g.drawString("Check where you", 1, 2,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("stand in terms of", 1, 12,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("credits & her liking", 1, 22,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("factor.", 1, 32,
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press '9' To Continue",
                                     host.canvasWidth / 2,
                                     host.canvasHeight - 10,
                                     Graphics.TOP | Graphics.HCENTER);
                    }
                }
            }
        }

        /**
         * Game actions cover the arrow keys and 5. The soft keys, arriving as raw codes -6 and -7,
         * and key 9 are handled by raw code in the default branch.
         */
        public void keyPressed(int keyCode) { //key codes with key presses
            switch (getGameAction(keyCode)) {
                case Canvas.UP: {
                    if (!host.checkPause) { //game is not paused.
                        if (host.helpMode == 0) {
                            // On the stats screen, up only returns to the first page.
                            if (host.scene == 7) {
                                if (host.statsPage == 1) {
                                    host.statsPage = 0;
                                }
                                return;
                            }
                            else if (host.scene > 60 && host.scene < 70) {
                                // The gift selection wraps: from 0 with three gifts it moves to 2.
                                host.selopt = host.selopt <= 0 ?
                                    (host.selopt + (host.giftList.size() - 1)) :
                                    host.selopt - 1;
                                return;
                            }

                            // m is used only for its length; scenes without a list leave it empty.
                            String m[] = new String[0];
                            switch (host.scene) {
                                case 0: {
                                    m = host.amenu;
                                    break;
                                }
                                case 1: {
                                    m = host.quality;
                                    break;
                                }
                                case 2: {
                                    m = host.girls;
                                    break;
                                }
                                case 3: {
                                    m = host.college;
                                    break;
                                }
                                case 4: {
                                    m = host.work;
                                    break;
                                }
                                case 5: {
                                    m = host.gifts;
                                    break;
                                }
                                case 6: {
                                    m = host.places;
                                    break;
                                }
                            }
                            // Main-menu gating: while the traits are untouched the selection stays
                            // on row 0, while no girl is chosen it stays on row 1, and otherwise
                            // it cycles over rows 2 to 6. Up from row 2 gives 2 - 2 + 7 - 1 = 6.
                            if (host.pquality[0] == 25 && host.scene == 0) {
                                host.selopt = 0; //point only to the menu options
                            }
                            else if (host.scene == 0 && host.chosenGirl == -1) {
                                host.selopt = 1; //point only to the menu options
                            }
                            else {
                                if (host.scene == 0) {
                                    host.selopt = host.selopt <= 2 ?
                                        (host.selopt - 2 + m.length - 1) :
                                        host.selopt - 1;
                                }
                                else {
                                    // Other lists wrap from row 0 to their last row.
                                    host.selopt = host.selopt <= 0 ?
                                        (host.selopt + m.length - 1) :
                                        host.selopt - 1;
                                }
                            }
                        }
                        else { //in help mode
                            // In help mode, up and down page the college help between pages 0 and
                            // 2.
                            if (host.helpStep > 0) {
                                host.helpStep--;
                            }
                        }
                    }
                    break;
                }
                case Canvas.LEFT: {
                    if (!host.checkPause) { //game is not paused
                        if (host.helpMode == 0) {
                            if (host.scene > 20 && host.scene < 30) {
                                // 4 on her notes page picks her, sets the credits she expects
                                // as 5 does, and returns to the menu with College selected.
                                host.chosenGirl = host.selopt;
                                // The same minimums as choosing her with 5: code 1 asks for 60
                                // Study credits, code 2 for 40 Charm School and code 0 for 40 Gym.
                                host.minCredits[0] = host.likes[host.scene % 10 - 1] == 1 ? 60 : 0;
                                host.minCredits[1] = host.likes[host.scene % 10 - 1] == 2 ? 40 : 0;
                                host.minCredits[2] = host.likes[host.scene % 10 - 1] == 0 ? 40 : 0;
                                host.scene = 0;
                                host.selopt = 2; // point to College
                            }
                            else if (host.scene == 1) { //quality selection
                                // scroll moves the trait on each tick until keyReleased clears
                                // heldKey.
                                host.heldKey = 4; // keypad 4
                            }
                        }
                    }
                    break;

                }
                case Canvas.RIGHT: {
                    if (!host.checkPause) { //game isnot paused
                        if (host.helpMode == 0) {
                            if (host.scene > 20 && host.scene < 30) {
                                // scene / 10 turns 21-23 back into 2, the girl list.
                                host.scene = host.scene / 10;
                                host.selopt = 0; // back to the first girl
                            }
                            else if (host.scene == 1) { //quality selection
                                host.heldKey = 6; // keypad 6
                            }

                        }
                    }
                    break;

                }
                case Canvas.DOWN: {
                    if (!host.checkPause) { //game is not paused
                        if (host.helpMode == 0) {
                            if (host.scene == 7) {
                                if (host.statsPage == 0) {
                                    host.statsPage = 1;
                                }
                                return;
                            }
                            else if (host.scene > 60 && host.scene < 70) {
                                // Down wraps from the last gift to the first.
                                host.selopt = host.selopt >= host.giftList.size() - 1 ?
                                    0 : (host.selopt + 1);
                                return;
                            }

                            String m[] = new String[0];
                            switch (host.scene) {
                                case 0: {
                                    m = host.amenu;
                                    break;
                                }
                                case 1: {
                                    m = host.quality;
                                    break;
                                }
                                case 2: {
                                    m = host.girls;
                                    break;
                                }
                                case 3: {
                                    m = host.college;
                                    break;
                                }
                                case 4: {
                                    m = host.work;
                                    break;
                                }
                                case 5: {
                                    m = host.gifts;
                                    break;
                                }
                                case 6: {
                                    m = host.places;
                                    break;
                                }

                            }
                            if (host.pquality[0] == 25 && host.scene == 0) {
                                host.selopt = 0; // point to only menu options now
                            }
                            else if (host.scene == 0 && host.chosenGirl == -1) {
                                host.selopt = 1; // point to only menu options now
                            }
                            else {
                                if (host.scene == 0) {
                                    // On the main menu, down wraps from row 6 back to row 2,
                                    // skipping the gated rows.
                                    host.selopt = host.selopt >= m.length - 1 ?
                                        2 : (host.selopt + 1);
                                }
                                else {
                                    host.selopt = host.selopt >= m.length - 1 ?
                                        0 : (host.selopt + 1);
                                }
                            }
                        }
                        else { //in help mode
                            if (host.helpStep < 2) {
                                host.helpStep++;
                            }
                        }
                    }
                    break;
                }

                case Canvas.FIRE: {

                    // While the game is paused, fire does nothing.
                    if (!host.checkPause) {
                        if (host.helpMode == 0) {
                            //game is not paused..
                            // logic for pressing the fire key
                            if ( (host.days == 1 && !host.halfd) ||
                                (host.days == 0 && host.halfd)) {

                                if (host.scene == 0) {
                                    // The game ends here whatever her answer, and Gameover shows
                                    // the win when dateAccepted is true.
                                    host.dateAccepted = host.chfinal();
                                    //play her sound
                                    try {
                                        if (host.sound == 0) {
                                            host.introSound.stop();
                                            host.girlSound.stop();
                                            host.girlSound.play(1);
                                        }
                                    }
                                    catch (Exception e) {
                                    }
                                    host.gameEnded = 1;
                                    host.End();
                                    host.screen = 20;
                                    return;
                                }
                            }

                            if (host.scene == 0) { //code to prevent any other options from being selected inappropriately

                                // Row 0 opens only while the traits are untouched, and while they
                                // are, nothing else opens.
                                if ( (host.pquality[0] != 25 && host.selopt == 0) ||
                                    (host.pquality[0] == 25 && host.selopt != 0)) {
                                    return; //prevent action
                                }
                                else if (host.selopt == 1 && host.chosenGirl != -1) {
                                    return; //prevent user from reselecting girl. He must first finish with current date
                                }
                                else if (host.chosenGirl == -1 && host.selopt != 1 &&
                                         host.selopt != 0) {
                                    return;
                                }

                            }

                            if (host.scene == 1) {
                                //quality rejig
                                for (int i = 0; i < 4; i++) {
                                    // Untouched traits become 26, so pquality[0] no longer reads
                                    // as untouched. Fire then falls through to the return below,
                                    // which selects the girl row.
                                    if (host.pquality[i] == 25) {
                                        host.pquality[i]++; //to activate player quality variables
                                    }
                                }
                            }

                            // Plays her tune, then falls through to the descent at the end. That
                            // opens notes scene 21-23 for the highlighted girl and keeps selopt as
                            // her index.
                            if (host.scene == 2) {
                                try {
                                    if (host.sound == 0) {
                                        host.introSound.stop();
                                        host.girlSound.stop();
                                        host.girlSound.play(1);
                                    }
                                }
                                catch (Exception e) {
                                }
                            }

                            // 5 on her notes chooses her just as 4 does. The acknowledgement block
                            // below then returns to the menu with College selected.
                            if (host.scene > 20 && host.scene < 30) {
                                //girl chosen
                                host.chosenGirl = host.selopt;
                                //set the minimum credits she expects
                                switch (host.likes[host.scene % 10 - 1]) {
                                    case 0: {
                                        host.minCredits[0] = 0;
                                        host.minCredits[1] = 0;
                                        host.minCredits[2] = 40;
                                        break;
                                    }
                                    case 1: {
                                        host.minCredits[0] = 60;
                                        host.minCredits[1] = 0;
                                        host.minCredits[2] = 0;
                                        break;
                                    }
                                    case 2: {
                                        host.minCredits[0] = 0;
                                        host.minCredits[1] = 40;
                                        host.minCredits[2] = 0;
                                        break;
                                    }
                                }
                            }

                            // Each study costs a whole day regardless of halfd, adds 10 credits to
                            // the chosen course and raises its trait by 1, up to 45. Example: Gym
                            // with 30 credits and Physique 44 ends at 40 and 45. The scene-3
                            // branch below then returns to the menu.
                            if (host.scene == 3) { //college go operation
                                host.flashCount = 0;
                                // With days at 0 or below, studying ends the game as a loss
                                // instead.
                                if (host.days > 0) {
                                    host.days--;
                                    host.pcredits[host.selopt] += 10;
                                    switch (host.selopt) {
                                        case 0: { // Study: Intelligence
                                            if (host.pquality[1] < 45) {
                                                host.pquality[1]++;
                                            }
                                            break;
                                        }
                                        case 1: { // Charm School: Charm
                                            if (host.pquality[0] < 45) {
                                                host.pquality[0]++;
                                            }
                                            break;
                                        }
                                        case 2: { // Gym: Physique
                                            if (host.pquality[2] < 45) {
                                                host.pquality[2]++;
                                            }
                                            break;
                                        }
                                    }
                                }
                                else {
                                    host.dateAccepted = false; // no verdict: an old yes is no win
                                    host.gameEnded = 1;
                                    host.End();
                                    host.screen = 20;
                                }
                            }
                            if (host.scene == 4) { //work go operation
                                // Every job checks Study credits, pcredits[0], against 20, 30 or
                                // 50. If he falls short, scene becomes 41-43.
                                if ( (host.selopt == 0 && host.pcredits[0] < 20) ||
                                    (host.selopt == 1 && host.pcredits[0] < 30) ||
                                    (host.selopt == 2 && host.pcredits[0] < 50)) {
                                    host.scene = host.scene * 10 + host.selopt + 1;
                                    return;
                                }

                                if (host.days > 0) {
                                    host.days--;
                                    // Working pays a day's wage and spends the Study credits the
                                    // job required. Example: 30 Study credits at Library Assistant
                                    // give balance + 100 and leave 0 credits, which can drop the
                                    // Study total below her minimum again.
                                    host.balance += host.pay[host.selopt];
                                    if (host.selopt == 0) {
                                        host.pcredits[0] -= 20;
                                    }
                                    if (host.selopt == 1) {
                                        host.pcredits[0] -= 30;
                                    }
                                    if (host.selopt == 2) {
                                        host.pcredits[0] -= 50;
                                    }
                                }
                                else {
                                    host.dateAccepted = false; // no verdict: an old yes is no win
                                    host.gameEnded = 1;
                                    host.End();
                                    host.screen = 20;
                                }
                            }
                            //buying gifts
                            if (host.scene == 5) {
                                //cannot get what u want in mall
                                if (host.pgifts[host.selopt] > host.balance) {
                                    // Scene 51-58 names the gift he can't afford; a price equal to
                                    // the balance is allowed.
                                    host.scene = host.scene * 10 + host.selopt + 1;
                                    return;
                                }
                                // Gift is an inner class, so it is created through the host
                                // instance.
                                host.giftList.addElement(host.new Gift(host.selopt));
                                host.balance -= host.pgifts[host.selopt];
                                // Shopping takes half a day. The first of two half-day actions
                                // takes the day off the count; the second only clears halfd.
                                if (!host.halfd) {
                                    host.days--;
                                    host.halfd = true;
                                }
                                else {
                                    host.halfd = false;
                                }
                            }
                            if (host.scene == 6) {
                                // dateAccepted keeps her answer for the answer screen, the gift
                                // step and the game-over check. scene becomes 61-67 according to
                                // the place.
                                host.dateAccepted = host.chinvitation();
                                host.scene = host.scene * 10 + host.selopt + 1;
                                if (host.dateAccepted) {
                                    host.selopt = 0; // point to the first gift
                                }
                                // Inviting also takes half a day, whether she says yes or no.
                                if (!host.halfd) {
                                    host.days--;
                                    host.halfd = true;
                                }
                                else {
                                    host.halfd = false;
                                }
                                // reaction is rolled after the answer and changes only the
                                // wording.
                                host.reaction = host.ran.nextInt() % 3;
                                return;
                            }
                            // On an accepted date, 5 gives the highlighted gift, or returns to the
                            // menu when none are left.
                            if ( (host.scene > 60 &&
                                  host.scene < 70) &&
                                host.dateAccepted) {

                                if (!host.giftList.isEmpty()) {
                                    //give her the selected gift
                                    host.giftacc = host.chgift();
                                    // A refused gift lowers likeAdjustment by 2, which shows up
                                    // the next time calclike runs.
                                    if (!host.giftacc) {
                                        host.likeAdjustment -= 2;
                                    }
                                    // The gift is used up whatever her answer.
                                    host.giftList.removeElementAt(host.selopt);
                                    host.scene = 611; //her response to the gift
                                    host.reaction = host.ran.nextInt() % 3;
                                    try {
                                        if (host.sound == 0) {
                                            host.introSound.stop();
                                            host.girlSound.stop();
                                            host.girlSound.play(1);
                                        }
                                    }
                                    catch (Exception e) {
                                    }
                                    return;
                                }
                                else {
                                    //return to menu as no gifts left
                                    host.scene = 0;
                                    host.selopt = 2;
                                    return;
                                }
                            }
                            // Screens that only acknowledge something: the girls' notes, job and
                            // gift refusals, gift answers and refused invitations. 5 returns to
                            // the menu with College selected, except after a gift answer with
                            // three accepted gifts, which ends the game as a win.
                            if ( ( (host.scene == 611) ||
                                  (host.scene > 20 && host.scene < 30)) ||
                                (host.scene == 41 || host.scene == 42 ||
                                 host.scene == 43) ||
                                ((host.scene > 50 && host.scene < 60) ||
                                 (host.scene > 60 &&
                                  host.scene < 70 && !host.dateAccepted))) {
                                //girl reading or bypassed some step(college,loafing etc)
                                if (host.scene == 611) {
                                    // acceptedGifts is checked here and on -7, so the third
                                    // accepted gift ends the game as soon as its answer screen is
                                    // left.
                                    if (host.acceptedGifts >= 3) {
                                        //successful: three gifts accepted
                                        host.gameEnded = 1;
                                        host.End();
                                        host.screen = 20;
                                        return;
                                    }
                                }
                                host.scene = 0;
                                host.selopt = 2;
                                return;

                            }
                            // Submenus whose action has run return to the main menu, since scene /
                            // 10 is 0 for scenes 1 to 7. Traits lands on the girl row; the others
                            // land on College.
                            if (host.scene == 7 || host.scene == 1 ||
                                host.scene == 3 ||
                                host.scene == 4 || host.scene == 5) {
                                //normal back to parent menu as it were operations
                                if (host.scene == 1 || host.scene == 2) {
                                    host.selopt = host.scene;
                                }
                                else {
                                    host.selopt = 2;
                                }
                                host.scene = host.scene / 10;
                                return;
                            }
                            // Descend with scene = scene × 10 + selopt + 1. Main-menu row 4 (Mall)
                            // opens scene 5, and girl 1 on the list opens notes scene 22.
                            host.scene = host.scene * 10 + host.selopt + 1;
                            // The notes keep selopt as the girl index; every other new screen
                            // starts on its first row.
                            if (!(host.scene > 20 && host.scene < 30)) {
                                if (host.scene == 0) {
                                    host.selopt = 2;
                                }
                                else {
                                    host.selopt = 0;
                                }
                            }
                            if (host.scene == 7) {
                                host.statsPage = 0;
                            }

                        }
                    }
                    break;
                }
                default: {
                    // -6 leaves the game for the intro menu, or clears the pause when the game is
                    // paused.
                    if (keyCode == -6) { //soft button was pressed
                        if (!host.checkPause) {
                            host.gamePaint = 0; //make game paint next time as the menu may load other things
                            // Screen 2 makes FieldMover drive Intro again, while the game state
                            // stays as it is for Continue2play.
                            host.screen = 2;
                            host.display.setCurrent(host.intro); //home menu
                        }
                        else {
                            host.checkPause = false; //resume; the next tick repaints the game
                        }
                    }
                    // -7 is Back, outside help mode. The notes return to the girl list,
                    // acknowledgement and answer screens return to the menu, and on scene 1 it
                    // discards trait changes by resetting all four to 25.
                    if (keyCode == -7) { //soft button was pressed
                        if (host.helpMode == 0) {
                            // Unlike 5, -7 also leaves the invitation answer screen after an
                            // accepted date, and any gifts not given stay in giftList.
                            if ( ( (host.scene > 20 &&
                                    host.scene < 30) || host.scene == 611) ||
                                (host.scene == 41 || host.scene == 42 ||
                                 host.scene == 43) || (host.scene > 50 &&
                                 host.scene < 60) ||
                                ((host.scene > 60 &&
                                 host.scene < 70))) {
                                // girl reading or bypassed some step(college,loafing etc)

                                if (host.scene == 611) {
                                    if (host.acceptedGifts >= 3) {
                                        //successful: three gifts accepted
                                        host.gameEnded = 1;
                                        host.End();
                                        host.screen = 20;
                                        return;
                                    }

                                }
                                if (host.scene > 20 && host.scene < 30) { //in notes screen
                                    host.scene = 2;
                                    host.selopt = 0;
                                    return;
                                }

                                host.scene = 0;
                                host.selopt = 2;
                                return;

                            }
                            else if (host.scene == 1) { //quality
                                // With all four traits back at 25, the main menu gates to row 0
                                // again.
                                for (int i = 0; i < 4; i++) {
                                    host.pquality[i] = 25;
                                }
                            }
                            // Other screens go up to their parent; from the main menu, scene stays
                            // 0.
                            host.scene = host.scene / 10;

                            // Applies the main-menu gating again, so the selection lands on an
                            // allowed row.
                            if (host.pquality[0] == 25 && host.scene == 0) {
                                host.selopt = 0;
                            }
                            else if (host.scene == 0 && host.chosenGirl == -1) {
                                host.selopt = 1; // point to only menu options now
                            }
                            else if (host.scene == 0) {
                                host.selopt = 2;
                            }
                            else {
                                host.selopt = 0;
                            }
                        }

                    }
                    if (keyCode == Canvas.KEY_NUM9) {
                        //help mode key
                        if (!host.checkPause) {
                            // Help exists only on scenes 1 to 7, and 9 toggles it there.
                            if (host.helpMode == 0 && host.scene > 0 &&
                                host.scene < 8) {
                                host.helpMode = 1;
                            }
                            else if (host.helpMode == 1 && host.scene > 0 &&
                                     host.scene < 8) {
                                host.helpMode = 0;
                            }

                        }
                    }
                    break;
                }
            }
        }

        /**
         * Releasing left or right stops the held trait adjustment.
         */
        public void keyReleased(int keyCode) {
            switch (getGameAction(keyCode)) {

                case LEFT:
                    if (!host.checkPause) {
                        host.heldKey = -1;
                    }
                    break;
                case RIGHT:
                    if (!host.checkPause) {
                        host.heldKey = -1;
                    }
                    break;
            }
        }

        public void scroll() {
            // The game had painted twice and is no longer shown, so another screen has covered it.
            // This branch also skips the repaint.
            if (!isShown() && host.gamePaint == 2) {
                host.checkPause = true;
            }
            else {
                //adjust the selected trait while 4 or 6 is held, balancing the others

                if ( (host.scene == 1) && host.heldKey == 6) {
                    // Holding 6 raises the selected trait by 3 and lowers each of the other three
                    // by 1, which keeps the total. Example: with all four at 25, Charm becomes 28
                    // and the others 24.
                    host.pquality[host.selopt] += 3;
                    if (host.pquality[host.selopt] < 50) {
                        for (int i = 0; i < 4; i++) {
                            if (host.selopt != i) {
                                host.pquality[i]--;
                            }
                            // A trait pushed to 0 or below is set to 0, and further points are
                            // taken from the other traits, skipping the selected one, the emptied
                            // one and the one hit last time.
                            if (host.pquality[i] <= 0) { //redistribute
                                host.pquality[i] = 0;
                                // subIndex is a host field, so this loop leaves it at 4, a value
                                // Intro's fire check ignores.
                                for (host.subIndex = 0; host.subIndex < 4;
                                           host.subIndex++) {
                                    if ( (host.subIndex != host.selopt) &&
                                        (host.subIndex != host.lastDec) &&
                                        (host.subIndex != i)) {
                                        //dont penalise just the last guy
                                        host.pquality[host.subIndex]--;
                                        host.lastDec = host.subIndex;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // At 50 or above, the selected trait is clamped and the others are left
                        // alone on that tick: 48 + 3 = 51 becomes 50.
                        host.pquality[host.selopt] = 50; //u have crossed limit
                    }
                }
                if ( (host.scene == 1) && host.heldKey == 4) {
                    // Holding 4 mirrors the above: the selected trait drops by 3 and each of the
                    // others rises by 1. Any trait reaching 50 is capped there, and the selected
                    // one stops at 0.
                    host.pquality[host.selopt] -= 3;
                    if (host.pquality[host.selopt] > 0) {
                        for (int i = 0; i < 4; i++) {
                            if (host.selopt != i) {
                                host.pquality[i]++;
                            }
                            if (host.pquality[i] >= 50) { //redistribute
                                host.pquality[i] = 50;
                                for (host.subIndex = 0; host.subIndex < 4;
                                           host.subIndex++) {
                                    if ( (host.subIndex != host.selopt) &&
                                        (host.subIndex != host.lastInc) &&
                                        (host.subIndex != i)) {
                                        //dont penalise just the last guy
                                        host.pquality[host.subIndex]++;
                                        host.lastInc = host.subIndex;
                                    }
                                }

                            }
                        }
                    }
                    else {
                        host.pquality[host.selopt] = 0; //u have crossed limit
                    }
                }

                // Repaints on every tick, which moves the trait bars, blinking text and help strip
                // timing along.
                repaint();

            }
        }
    }

    /**
     * Holds the Back handling for the three text pages. Its paint draws nothing, because showPage
     * replaces it with a Form straight away.
     */
    public static class Text extends Canvas implements CommandListener {
        private final HotDate host;

        public Text(HotDate host) {
            this.host = host;
        }

        public void paint(Graphics g) {} // nothing to draw; the text is shown in a Form

        /**
         * Builds a new Form for screen 3, 4 or 5, adds Back and makes the Form current; any other
         * screen value does nothing.
         */
        public void showPage() { //Defines the layout of the text items.
            if (host.screen == 3) {
                Form f = new Form("Game2play");
                f.append(
                    "Valentine’s Day is " +
                    " a Month away and you need a Hot Date. No one wants to sit at home watching " +
                    "soppy soap operas. So get moving, get grooving and sweep the gals off their feet.");
                f.addCommand(host.cmBack);
                host.display.setCurrent(f);
                // Back on this Form reaches commandAction below.
                f.setCommandListener(this); //using Form and listener
            }
            else if (host.screen == 4) {
                Form f = new Form("How2play");
                f.addCommand(host.cmBack);

                f.append(
                    "5 to open a menu and to make a selection. 2, 8, 4 and 6 to navigate the menu. Follow the steps- " +
                    "Fix your traits, choose a gal based on your nature, earn study credits to get a job." + //instructions
                    " Head to the mall and buy her a gift. Take it easy, start with the simple and add to the dimples. Invite her out and " +
                    "again, remember, don't act too fast. If you've played your cards well, she'll dance to your tunes! Keep checking Stats " +
                    "to see how many days you have left and your credit status. Also see how much the girl likes you. "
                    + "Press 9 for help in every section.");

                host.display.setCurrent(f);
                f.setCommandListener(this);

            }
            else if (host.screen == 5) {
                // Same pattern for the About page.
                Form f = new Form("About");
                f.addCommand(host.cmBack);
                f.append(
                    "Copyright © Example Studio Ltd. For any enquiries, send an email to games@studio.example. Visit us at www.studio.example");
                host.display.setCurrent(f);
                f.setCommandListener(this);
            }
        }
        /** Sends the user back to the main page if they would like to return.*/
        public void commandAction(Command c, Displayable d) {
            // Back returns to the intro menu. The intro's scroll acts only on fire, so the menu
            // just redraws.
            if (c == host.cmBack) {
                host.screen = 2;
                host.display.setCurrent(host.intro);
            }
        }
    }

    /**
     * Shows the result of a finished game until 5 or -6 goes back to the intro menu.
     */
    public static class Gameover extends FullCanvas {
        private final HotDate host;

        /**
         * FieldMover calls this on every tick while screen is 20, which drives the winning
         * screen's blink.
         */
        public void scroll() {
            repaint();
        }

        /**
         * Marks the game as over. gameEnded 1 makes the next start call init, game 0 turns the
         * menu's first row into Play Again, gamePaint 0 resets pause detection, and once 1 hides
         * the help strip for the rest of the session.
         */
        public Gameover(HotDate host) { //The game over constructor.
            this.host = host;
            host.gamePaint = 0;
            host.gameEnded = 1;
            host.game = 0;
            host.animCount = 0;
            host.once = 1;

            try { //stop the game sounds and play the intro tune.
                if (host.sound == 0) { //sound is on
                    host.introSound.stop();
                    host.girlSound.stop();
                    host.introSound.play(1);
                }
            }
            catch (Exception e) {
            }
        }

        public void paint(Graphics g) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, host.canvasWidth, host.canvasHeight);
            g.setColor(255, 255, 255);
            // A win is three accepted gifts or a yes at the last-day verdict. The out-of-days
            // paths clear dateAccepted before ending the game.
            if (host.acceptedGifts >= 3 || host.dateAccepted) {
                // The chosen girl's picture goes behind the text.
                switch (host.chosenGirl) {
                    case 0: {
                        g.drawImage(host.girl1, 0, 0, g.TOP | g.LEFT);
                        break;
                    }
                    case 1: {
                        g.drawImage(host.girl2, 0, 0, g.TOP | g.LEFT);
                        break;
                    }
                    case 2: {
                        g.drawImage(host.girl3, 0, 0, g.TOP | g.LEFT);
                        break;
                    }
                }

                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));

                g.drawString("Yeah baby", 40, 5, Graphics.TOP | Graphics.LEFT);
                g.drawString("Yeah!", 45, 15, Graphics.TOP | Graphics.LEFT);
                // The lines are drawn while animCount is below 5 and hidden from 5 up. Reaching 10
                // wraps it to 0 and the increment makes it 1, so after the first pass the lines
                // show for 4 paints and hide for 6.
                if (host.animCount < 5) {
                    //show the animation
                    g.drawString("You Scored ", 40, 25, Graphics.TOP | Graphics.LEFT);
                    g.drawString("With " + host.girls[host.chosenGirl], 40, 35,
                                 Graphics.TOP | Graphics.LEFT);
                }
                else if (host.animCount >= 10) {
                    host.animCount = 0;
                }
                host.animCount++;
            }
            else {
                // A loss shows the background image with the refusal line centred.
                g.drawImage(host.gover, 0, 0, g.TOP | g.LEFT);
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));

                g.drawString("Get off me you twit!", host.canvasWidth / 2,
                             host.canvasHeight / 2,
                             Graphics.TOP | Graphics.HCENTER);
            }
        }

        /**
         * 5 or the -6 soft key returns to the intro menu, whose first row then reads Play Again.
         */
        public void keyPressed(int keyCode) {
            switch (getGameAction(keyCode)) {
                case Canvas.FIRE:
                    host.screen = 2;
                    host.display.setCurrent(host.intro);
                    break;
                default:
                    if (keyCode == -6) { //soft button was pressed
                        host.screen = 2;
                        host.display.setCurrent(host.intro); //home menu

                    }
                    break;
            }
        }
    }

    /**
     * Dispatches each tick to the canvas that screen selects. Every screen value other than 10 and
     * 20 goes to Intro, including the text pages and exit.
     */
    static class FieldMover extends TimerTask { // timer task that drives the current screen
        private final HotDate host;

        FieldMover(HotDate host) {
            this.host = host;
        }

        public void run() {
            if (host.screen == 10) { // host.gameCanvas
                host.gameCanvas.scroll();
            }
            else if (host.screen == 20) { // game over screen
                host.gameover.scroll();
            }
            else { // all other screens
                host.intro.scroll();
            }
        }
    }

    /**
     * Shows loading, the title and the main menu, and opens the text pages, the game and exit. Its
     * keys only move menuItem and raise fire; scroll acts on fire on each tick, and paint carries
     * out the screen change.
     */
    public static class Intro extends FullCanvas {
        private final HotDate host;

        public Intro(HotDate host) { // A new Intro object is created...
            this.host = host;
            // A failed load is swallowed, leaving that image field and every later one still
            // unset.
            try { // Loading the images from the application resources.
                host.gintro = Image.createImage("/intro.png");
                host.load = Image.createImage("/loading.png");
                host.menu = Image.createImage("/menu.png");
                host.bg = Image.createImage("/bg.png");
                host.girl1 = Image.createImage("/girl1.png");
                host.girl2 = Image.createImage("/girl2.png");
                host.girl3 = Image.createImage("/girl3.png");
                host.bmv = Image.createImage("/bmv.png");
                host.gover = host.bg; // the game-over screen reuses the background
            }
            catch (Exception e) {
            }

        }

        public void paint(Graphics g) { // paint method
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // count grows on every Intro paint, but only the loading screen reads it.
            host.count++;
            g.setClip(0, 0, host.canvasWidth, host.canvasHeight);

            if (host.screen == 0) { // screen = 0 is the loading screen
                g.drawImage(host.load, 0, 0, g.TOP | g.LEFT); // drawing the background image of the loading screen
                g.setColor(0, 0, 0);
                // The bar grows 5 pixels per paint. At count 17 it draws 85 pixels, filling the
                // 85-pixel frame just as loading ends.
                g.fillRect(5, 55, host.count * 5, 5); // progress bar grows with count
                g.setColor(255, 180, 0);
                g.drawRect(5, 55, 85, 5);

                if (host.count > 16) { // setting the screen to 1 when the loading is 'done'...
                    host.screen = 1;
                    host.count = 0;
                    host.subIndex = 0;
                    // The title tune starts with the move to screen 1.
                    host.introSound.play(1); //when screen becomes 1, the introduction plays.
                }
            }
            else if (host.screen == 1) { // screen is now 1 - so displaying the introduction screen...
                // introcnt rises by 2 per paint. Of its values 2, 4, 6, 8, 10 and 12, only 10
                // hides the arrow, and after 12 it wraps to 0, so the arrow blinks off one paint
                // in six.
                host.introcnt++;
                g.drawImage(host.gintro, 0, 0, g.TOP | g.LEFT); // drawing the intro image..
                host.introcnt++;
                if (host.introcnt % 5 != 0) { //used for the blinking arrow
                    dg.fillTriangle(10, 63, 5, 58, 15, 58, 0xffff0000); // draw the red triangle
                }
                if (host.introcnt > 10) {
                    host.introcnt = 0;
                }
                // subIndex 5 tells scroll the intro has been shown. A fire press made during
                // loading is kept and acts on the next tick.
                host.subIndex = 5; // lets fire move on to the menu
            }
            else if (host.screen == 2) { // screen = 2 is the menu screen
                // The title art is not needed once the menu shows, so its reference is dropped.
                host.gintro = null;
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, host.canvasWidth, host.canvasHeight);
                g.drawImage(host.menu, 0, 0, g.TOP | g.LEFT); // draws the background image.
                g.setClip(0, 15, host.canvasWidth, host.canvasHeight);
                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                       Font.SIZE_SMALL));

                // Label of the first row: Play Again after a finished game, Continue2play while a
                // game is running, Start2play before any game.
                if (host.gameEnded == 1) {
                    if (host.game == 1) {
                        if (host.menuItem == 1) {
                            g.setColor(0xF30A14); // highlight colour for the selected item
                        }
                        else {
                            g.setColor(0, 0, 0); // black
                        }
                        // menuOffset is 0 or -10. The six entries from 15 to 65 don't all fit, so
                        // with Exit selected the whole list moves up 10 pixels.
                        g.drawString("Continue2play", 20, 15 + host.menuOffset,
                                     g.TOP | g.LEFT);
                    }
                    else {
                        if (host.menuItem == 1) {
                            g.setColor(0xF30A14);
                        }
                        else {
                            g.setColor(0, 0, 0);
                        }
                        g.drawString("Play Again", 20, 15 + host.menuOffset,
                                     g.TOP | g.LEFT);
                    }

                }
                if (host.gameEnded != 1) {
                    if (host.game == 1) {
                        if (host.menuItem == 1) {
                            g.setColor(0xF30A14);
                        }
                        else {
                            g.setColor(0, 0, 0);
                        }
                        g.drawString("Continue2play", 20, 15 + host.menuOffset,
                                     g.TOP | g.LEFT);
                    }
                    else {
                        if (host.menuItem == 1) {
                            g.setColor(0xF30A14);
                        }
                        else {
                            g.setColor(0, 0, 0);
                        }
                        g.drawString("Start2play", 20, 15 + host.menuOffset, g.TOP | g.LEFT);
                    }
                }
                // Rows 2 to 6 sit 10 pixels apart from y 25, shifted by menuOffset, with the
                // selected row in red.
                if (host.menuItem == 2) {
                    g.setColor(0xF30A14);
                    g.drawString("Game2play", 20, 25 + host.menuOffset, g.TOP | g.LEFT);
                }
                else {
                    g.setColor(0, 0, 0);
                    g.drawString("Game2play", 20, 25 + host.menuOffset, g.TOP | g.LEFT);
                }
                if (host.menuItem == 3) {
                    g.setColor(0xF30A14);
                    g.drawString("How2play", 20, 35 + host.menuOffset, g.TOP | g.LEFT);
                }
                else {
                    g.setColor(0, 0, 0);
                    g.drawString("How2play", 20, 35 + host.menuOffset, g.TOP | g.LEFT);
                }
                // The sound row shows the current setting; fire on it toggles sound.
                if (host.menuItem == 4) {
                    g.setColor(0xF30A14);
                    if (host.sound == 0) {
                        g.drawString("Sound(on)", 20, 45 + host.menuOffset, g.TOP | g.LEFT);
                    }
                    else {
                        g.drawString("Sound(off)", 20, 45 + host.menuOffset, g.TOP | g.LEFT);
                    }
                }
                else {
                    g.setColor(0, 0, 0);
                    if (host.sound == 0) {
                        g.drawString("Sound(on)", 20, 45 + host.menuOffset, g.TOP | g.LEFT);
                    }
                    else {
                        g.drawString("Sound(off)", 20, 45 + host.menuOffset, g.TOP | g.LEFT);
                    }
                }
                if (host.menuItem == 5) {
                    g.setColor(0xF30A14);
                    g.drawString("About", 20, 55 + host.menuOffset, g.TOP | g.LEFT);
                }
                else {
                    g.setColor(0, 0, 0);
                    g.drawString("About", 20, 55 + host.menuOffset, g.TOP | g.LEFT);
                }
                if (host.menuItem == 6) {
                    g.setColor(0xF30A14);
                    g.drawString("Exit", 20, 65 + host.menuOffset, g.TOP | g.LEFT);
                }
                else {
                    g.setColor(0, 0, 0);
                    g.drawString("Exit", 20, 65 + host.menuOffset, g.TOP | g.LEFT);
                }
            }
            else if (host.screen == 3) { // Game2play
                // The text canvas becomes current, and showPage then swaps in the Form for this
                // screen.
                host.display.setCurrent(host.txt);
                host.txt.showPage();
            }
            else if (host.screen == 4) { // How2play
                host.display.setCurrent(host.txt);
                host.txt.showPage();
            }
            else if (host.screen == 5) { // Activated if the About button is selected.
                host.display.setCurrent(host.txt);
                host.txt.showPage();
            }
            else if (host.screen == 6) { // Screen = 6 represents the Exit button.
                // Exit: stop the timer, then tell the platform the MIDlet has finished.
                host.destroyApp(false);
                host.notifyDestroyed(); // exits the application
            }
            else if (host.screen == 10) { // screen = 10 is: host.gameCanvas
                // Reset so that the game's pause check waits for two paints of the game canvas,
                // which is not yet shown when the timer first drives it.
                host.gamePaint = 0;
                // A finished game is reset here; a game left with -6 carries on as it was.
                if (host.gameEnded == 1) { // a finished game starts over
                    host.init();
                    host.gameEnded = 0; // game not completed (in the sense above)
                }
                host.display.setCurrent(host.gameCanvas); //current display canvas is set to the the host.gameCanvas
            }
        }

        public void scroll() { // acts on a pending fire press, then repaints
            // Only the first matching branch runs. The title check comes first and ignores screen,
            // so it relies on subIndex 5, which only the title paint sets.
            if (host.fire == 1 && host.subIndex == 5) { // intro shown: go to the menu
                host.screen = 2;
                host.subIndex = 0;
                host.fire = 0; // fire is set when the user presses fire and cleared once handled

            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 1) { // screen = 2 - menu
                // Play: the next Intro paint sees screen 10, resets the game if it had ended, and
                // makes the game canvas current.
                host.screen = 10; // the host.gameCanvas
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 2) {
                host.screen = 3; // the Game2play screen
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 3 && host.menuItem == 2) {
                host.screen = 2; // also sends back to the menu...
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 3) {
                host.screen = 4; // the How2play screen
                host.fire = 0;

            }
            else if (host.fire == 1 && host.screen == 4 && host.menuItem == 3) {
                host.screen = 2; // also sends back to the menu...
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 4 &&
                     host.sound == 0) {
                // Both sound branches clear fire, so one press toggles the setting once.
                host.sound = 1; // sound off
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 4 &&
                     host.sound == 1) {
                host.sound = 0; // sound on
                host.fire = 0;
            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 5) {
                host.screen = 5;
                host.fire = 0;

            }
            else if (host.fire == 1 && host.screen == 5 && host.menuItem == 5) {
                host.screen = 2;
                host.fire = 0;

            }
            else if (host.fire == 1 && host.screen == 2 && host.menuItem == 6) {
                // fire stays raised here; the next paint exits.
                host.screen = 6; // screen 6 means exit - exits, destroys the application.
            }
            repaint();
        }

        /**
         * Up and down act only on the menu screen, and fire and -6 only raise the flag.
         */
        public void keyPressed(int keyCode) { //when any given key is pressed
            switch (getGameAction(keyCode)) { // this built-in command gets the action for keys that are pressed
                case Canvas.UP: { // we declare what happens if the UP key is pressed at this point
                    if (host.screen == 2) { // screen = 2 is the menu screen
                        // selectno and selecty follow the cursor alongside menuItem. The drawing
                        // uses only menuItem and menuOffset.
                        if (host.selectno > 1) {
                            /*if select no is > 1 then we can go to the menu item above*/
                            host.selectno--;
                            host.selecty -= 10;
                        }
                        if (host.selectno <= 1) {
                            host.selectno = 1;
                        }
                        // menuItem wraps from 1 to 6, which also moves the list up 10 so that Exit
                        // fits; climbing back to 1 restores it. In between the shift stays, so
                        // About is still drawn shifted after stepping up from Exit.
                        host.menuItem--;
                        if (host.menuItem < 1) {
                            host.fire = 0;
                            host.selecty = 45;
                            host.selectno = 5;
                            host.menuItem = 6;
                            host.menuOffset = -10;
                        }
                        if (host.menuItem == 1 && host.menuOffset < 0) {
                            host.menuOffset += 10;
                        }
                    }
                    break;
                }

                case Canvas.DOWN: { // and what happens when the DOWN key pressed at this point
                    if (host.screen == 2) { // screen = 2 is the menu screen
                        if (host.selectno <= 4) {
                            host.selectno++;
                            host.selecty += 10;
                        }
                        host.menuItem++;

                        // Down wraps from 6 to 1 and removes the shift; reaching 6 adds it.
                        if (host.menuItem > 6) {
                            host.fire = 0;
                            host.selecty = 15;
                            host.selectno = 1;
                            host.menuItem = 1;
                            host.menuOffset = 0;
                        }
                        if (host.menuItem == 6 && host.menuOffset == 0) {
                            host.menuOffset = -10;
                        }
                    }
                    break;
                }

                case FIRE: { // a built-in command to get the fire key constant
                    // 5 and the -6 soft key only raise the fire flag. scroll carries out the
                    // choice on the next tick.
                    if (host.fire == 0) {
                        host.fire = 1; //set fire to 1
                    }
                    break;
                }
                default: {
                    // -6 acts like fire here.
                    if (keyCode == -6) { //soft button was pressed
                        if (host.fire == 0) {
                            host.fire = 1;

                        }
                    }
                    break;
                }
            }
        }
    }

    // a gift bought at the mall
    class Gift {
        /**
         * Index into gifts and pgifts of the bought item, set at purchase.
         */
        int giftIndex;

        /**
         * Creates the gift at index 0, Flowers.
         */
        public Gift() {
            giftIndex = 0; //start at index 0
        }

        /**
         * Used by the mall with the index of the selected gift.
         */
        public Gift(int gi) {
            giftIndex = gi;
        }
    }
}
