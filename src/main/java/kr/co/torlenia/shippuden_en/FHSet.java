/*
 * Holds static UI state shared across the game: open-overlay flags, settings toggles, a popup id,
 * and the current and previous GameState.
 */
package kr.co.torlenia.shippuden_en;

public class FHSet {
    public static boolean ItemPop = false;
    public static boolean Shop = false;
    public static boolean Set = false;
    public static boolean Set_SOUND = false;
    public static boolean Set_VIBE = false;
    public static boolean Set_PUSH = false;
    public static boolean Set_GPSIGN = false;
    public static boolean Set_Adoff = false;
    public static boolean GameMenu = false;
    public static boolean Buy = false;
    public static boolean showaicard = false;
    public static int[] showy = new int[10];
    public static int Popup = -1;

    enum GameState {Title, MoreGame, Menu, Game, Option}

    public static GameState game;
    public static GameState prevGame;

    /**
     * True only when none of the item popup, game menu, shop or settings overlays is open.
     */
    public static boolean isOk() {
        return !ItemPop && !GameMenu && !Shop && !Set;
    }
}
