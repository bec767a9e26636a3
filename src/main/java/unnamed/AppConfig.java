package unnamed;

/**
 * The app's settings and the user's current choice, shared by every screen as static fields.
 */
public class AppConfig {

    /** Font file under assets for the screens' titles, read with Typeface.createFromAsset. */
    public static final String fontPath = "fonts/DejaVuSans.ttf";

    /**
     * Chooses the catalogue of grids and frames. The grid chooser and the frame pickers read it
     * under their own names; all three are this one value, so their lists can never disagree.
     */
    public static final boolean extendedGrids = true;
    public static final boolean useAlternateAssets = extendedGrids;
    public static final boolean useRoundFrames = extendedGrids;

    /** True while a texture is still to be chosen; the texture picker clears it. */
    public static boolean textureSelectionPending;

    /** The grid chosen in the grid chooser: its number of photos and its layout in that section. */
    public static int photoCount = 1;
    public static int gridIndex;

    public static final String shareText = "Make photo collages with this app: ";
    public static final String appUrl = "https://play.google.com/store/apps/details?id=com.valvitix.lovephotocollage";
    public static final String moreAppsUrl = "market://search?q=pub:Valvitix";
    /** A placeholder until the policy's address is known. */
    public static final String privacyPolicyUrl = "https://www.example.com/privacy-policy";
}
