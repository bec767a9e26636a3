package unnamed;

import com.valvitix.lovephotocollage.R;

/**
 * Attribute ids of the app's declare-styleables (res/values/attrs.xml).
 */
public final class AttrIds {

    public static final class Styleable {
        /** Its first attribute is the name of a font file under assets/fonts. */
        public static final int[] CustomTextView = R.styleable.CustomTextView;
    }
}
